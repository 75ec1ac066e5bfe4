/* Stand-in for the 2D engine (see README): told when the resources are created. */
package org.andengine.f.a;

public interface a_2 {
    void a();
}
