/* Stand-in for the 2D engine (see README): the config chooser options. */
package org.andengine.b.c;

public class d {
    private boolean multiSampling;

    /** Whether multisampling was asked for. */
    public boolean a() {
        return multiSampling;
    }
}
