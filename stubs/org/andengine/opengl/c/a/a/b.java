/* Stand-in for the 2D engine (see README): makes texture regions from asset images. */
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class b {
    private static String basePath = "";

    public static void a(String path) {
        basePath = path;
    }

    /** A region as large as the asset image. */
    public static org.andengine.opengl.c.c.b a(a_2 atlas, Context context, String name, int x, int y) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(basePath + name)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            throw new IllegalArgumentException("Missing asset: " + basePath + name, e);
        }
        return new org.andengine.opengl.c.c.b(bounds.outWidth, bounds.outHeight);
    }
}
