/* Stand-in for the 2D engine (see README): an update handler, run with the seconds since the last update. */
package org.andengine.b.b;

public interface b {
    void a(float seconds);
}
