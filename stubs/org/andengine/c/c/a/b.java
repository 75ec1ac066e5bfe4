/* Stand-in for the 2D engine (see README): a background that shows an entity. */
package org.andengine.c.c.a;

public class b {
    public final org.andengine.c.a entity;

    public b(org.andengine.c.a entity) {
        this.entity = entity;
    }
}
