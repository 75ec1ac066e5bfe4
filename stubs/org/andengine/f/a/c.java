/* Stand-in for the 2D engine (see README): told when the scene is populated. */
package org.andengine.f.a;

public interface c {
    void a();
}
