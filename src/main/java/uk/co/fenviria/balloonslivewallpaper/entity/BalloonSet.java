/*
 * Builds a cluster of six balloons, each with its own colour and a string, and keeps them arranged
 * around a centre point. The constructor fixes sizeScale through setSize, then initialise creates
 * the balloons, applies their scales and positions them, in that order. Each balloon stores a base
 * scale derived from sizeScale; applyScale multiplies it by the shared scaleFactor. Later calls
 * only re-scale or re-position the existing balloons and never recreate them.
 */
package uk.co.fenviria.balloonslivewallpaper.entity;

import java.util.ArrayList;
import java.util.List;

import uk.co.fenviria.balloonslivewallpaper.manager.ResourceManager;

public class BalloonSet {
    private int size;
    private int verticalSpeed;
    private float sizeScale;
    private float scaleFactor;
    private float centerX;
    private float centerY;
    private Balloon[] balloons;
    /**
     * There must be at least six entries, one per balloon, and they must be distinct under equals,
     * because the shuffle only ends once every entry is in the list.
     */
    private org.andengine.g.a.a.a[] colours = new org.andengine.g.a.a.a[] {
            org.andengine.g.a.a.b.a(0xFFFF9900), org.andengine.g.a.a.b.a(0xFF2980B9),
            org.andengine.g.a.a.b.a(0xFFF22613), org.andengine.g.a.a.a.f,
            org.andengine.g.a.a.b.a(0xFFF7CA19), org.andengine.g.a.a.b.a(0xFF8E44AD),
    };

    public BalloonSet() {
        this(0);
    }

    public BalloonSet(int size) {
        this(0,0,size);
    }

    public BalloonSet(float centerX, float centerY, int size) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.scaleFactor = 1.0f;
        // This must come before initialise, because createBalloons reads sizeScale.
        setSize(size);
        initialise();
    }

    private void initialise() {
        createBalloons();
        applyScale();
        positionBalloons();
    }

    private void createBalloons() {
        // Six balloons are fixed here. positionBalloons and the scale list address each index by
        // hand.
        balloons = new Balloon[6];
        org.andengine.g.a.a.a temp;
        List<org.andengine.g.a.a.a> colours = new ArrayList<>();

        // Take the colours in a random order
        while(colours.size() < this.colours.length) {
            // Draws indices until an unused colour turns up, so the list ends as a permutation of
            // the array with each colour once.
            do {
                int random = org.andengine.g.f.b.a(0, this.colours.length - 1);
                temp = this.colours[random];
                if(!colours.contains(temp))
                    colours.add(temp);
            } while(!colours.contains(temp));
        }

        for(int i = 0; i < balloons.length; i++) {
            balloons[i] = new Balloon(0,0,ResourceManager.getInstance().vertexBufferManager);
            balloons[i].a(colours.get(i));
            balloons[i].d(0.75f);
            // The value tracks size, for example 1000 × 0.75 gives 750 for size 0 and 1000 × 0.175
            // gives 175 for size 2.
            balloons[i].a((int)(1000*sizeScale));
            balloons[i].getBody().a(0f, verticalSpeed * sizeScale);
            balloons[i].a(balloons[i].getBody());

            // Both x arguments are half the balloon's h(), and the y arguments are 0 and -100; the
            // result is attached to the balloon with b.
            org.andengine.c.b.b string = new org.andengine.c.b.b(balloons[i].h()/2, 0, balloons[i].h()/2,-100, ResourceManager.getInstance().vertexBufferManager);
            string.d(0.75f);
            balloons[i].b(string);
        }

        // The base scales are relative to sizeScale; for size 0, balloon 0 gets 0.5625 and balloon
        // 5 gets 0.8625.
        balloons[0].setScale(sizeScale * 0.75f);
        balloons[1].setScale(sizeScale * 0.85f);
        balloons[2].setScale(sizeScale * 0.85f);
        balloons[3].setScale(sizeScale * 0.9f);
        balloons[4].setScale(sizeScale * 1f);
        balloons[5].setScale(sizeScale * 1.15f);
    }

    /**
     * Balloon 0 sits on the centre, and each other balloon is offset by fixed fractions of its own
     * i() and k(); for example, balloon 1 sits 1.75 × k() below centerY.
     */
    private void positionBalloons() {
        balloons[0].b(centerX, centerY);
        balloons[1].b(centerX, centerY - (1.75f * balloons[1].k()));
        balloons[2].b(centerX + (0.5f * balloons[2].i()), centerY - (0.6f * balloons[2].k()));
        balloons[3].b(centerX - (0.5f * balloons[3].i()), centerY - (1f * balloons[3].k()));
        balloons[4].b(centerX - (0.25f * balloons[4].i()), centerY - (0.4f * balloons[4].k()));
        balloons[5].b(centerX + (0.4f * balloons[5].i()), centerY - (0.9f * balloons[5].k()));
    }

    private void applyScale() {
        for(int i = 0; i < balloons.length; i++) {
            // With a scaleFactor of 2 and size 0, balloon 4 receives 2 × 0.75 = 1.5.
            balloons[i].c(scaleFactor * balloons[i].getScale());
        }
    }

    /**
     * The stored base scales are left untouched, so repeated calls do not compound.
     */
    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
        applyScale();
        positionBalloons();
    }

    /**
     * Only positions change here; scales are kept.
     */
    public void setPosition(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
        positionBalloons();
    }

    /**
     * After construction this changes only size and sizeScale; the balloons keep the scales they
     * were built with.
     */
    public void setSize(int size) {
        this.size = size;
        switch(size) {
            case 0:
                sizeScale = 0.75f;
                break;
            case 1:
                sizeScale = 0.35f;
                break;
            case 2:
                sizeScale = 0.175f;
                break;
            // Other values keep the previous sizeScale, which during construction is the default
            // 0, so every balloon's scale becomes 0.
            default:
                break;
        }
    }

    /**
     * Returns the internal array itself, not a copy.
     */
    public Balloon[] getBalloons() {
        return balloons;
    }

    public int getSize() {
        return size;
    }

    public float getSizeScale() {
        return sizeScale;
    }
}
