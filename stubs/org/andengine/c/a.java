/* Stand-in for the 2D engine (see README): an entity: a node of the scene tree. Positions are x right, y up. */
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

public class a {
    public float x, y;
    public float scaleX = 1, scaleY = 1;
    public float alpha = 1;
    public int zIndex;
    public org.andengine.g.a.a.a color;
    protected float width, height;
    private a parent;
    public final List<a> children = new ArrayList<>();
    private final List<org.andengine.b.b.b> handlers = new ArrayList<>();

    public a(float x, float y) {
        b(x, y);
    }

    public void b(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void c(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    public float m() {
        return scaleX;
    }

    public void d(float alpha) {
        this.alpha = alpha;
    }

    public void a(int zIndex) {
        this.zIndex = zIndex;
    }

    public void a(org.andengine.g.a.a.a color) {
        this.color = color;
    }

    public float h() {
        return width;
    }

    public float i() {
        return width * scaleX;
    }

    public float k() {
        return height * scaleY;
    }

    public void b(a child) {
        child.parent = this;
        children.add(child);
    }

    public a b(int index) {
        return children.get(index);
    }

    public boolean c() {
        return parent != null;
    }

    public a d() {
        return parent;
    }

    public void s() {
        if (parent != null) {
            parent.children.remove(this);
            parent = null;
        }
    }

    /** A point of this entity in the scene's coordinates: through each transform below the root. */
    public float[] f(float px, float py) {
        float[] point = { px, py };
        for (a node = this; node.parent != null; node = node.parent) {
            point[0] = node.x + point[0] * node.scaleX;
            point[1] = node.y + point[1] * node.scaleY;
        }
        return point;
    }

    public void a(org.andengine.b.b.b handler) {
        handlers.add(handler);
    }

    public void v() {
        handlers.clear();
    }

    public void u() {
        handlers.clear();
    }

    /** Resets scale, alpha and tint, and drops children and update handlers. */
    public void W() {
        c(1);
        alpha = 1;
        color = null;
        while (!children.isEmpty()) {
            children.get(0).s();
        }
        v();
    }

    /** One update: this entity's handlers first, then its children. */
    public void g(float seconds) {
        for (org.andengine.b.b.b handler : handlers) {
            handler.a(seconds);
        }
        for (a child : children) {
            child.g(seconds);
        }
    }
}
