/* Stand-in for the 2D engine (see README): random numbers. */
package org.andengine.g.f;

import java.util.Random;

public class b {
    private static final Random RANDOM = new Random();

    /** A random int from min to max, both included. */
    public static int a(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
