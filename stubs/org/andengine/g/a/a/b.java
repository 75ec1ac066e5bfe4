/* Stand-in for the 2D engine (see README): colour helpers. */
package org.andengine.g.a.a;

public class b {
    /** The colour of an ARGB int such as 0xFFFF9900. */
    public static a a(int argb) {
        return new a((argb >> 16 & 0xFF) / 255f, (argb >> 8 & 0xFF) / 255f, (argb & 0xFF) / 255f, (argb >>> 24) / 255f);
    }
}
