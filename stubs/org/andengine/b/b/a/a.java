/* Stand-in for the 2D engine (see README): moves its entity by its velocity on each update. */
package org.andengine.b.b.a;

public class a implements org.andengine.b.b.b {
    private final org.andengine.c.a entity;
    public float vx, vy;

    public a(org.andengine.c.a entity) {
        this.entity = entity;
    }

    public void a(float vx, float vy) {
        this.vx = vx;
        this.vy = vy;
    }

    @Override
    public void a(float seconds) {
        entity.b(entity.x + vx * seconds, entity.y + vy * seconds);
    }
}
