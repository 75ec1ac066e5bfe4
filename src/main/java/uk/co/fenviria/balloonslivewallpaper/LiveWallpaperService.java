/*
 * Runs a balloon live wallpaper on the engine, with 21 loose balloons and 12 balloon groups. m()
 * builds the screen info, resolution policy and camera; scene creation then loads resources, adds
 * the background, builds the balloons and groups, and applies the preferences. Two Handler
 * runnables repost themselves, each moving at most one balloon or group that has risen past the
 * camera height back to the bottom. c() starts both loops and f() removes them. A preference
 * change only sets a flag, and the new settings are applied on the next c() call.
 */
package uk.co.fenviria.balloonslivewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.b.b_2;
import org.andengine.c.c.e;
import org.andengine.opengl.util.d;

import uk.co.fenviria.balloonslivewallpaper.entity.Balloon;
import uk.co.fenviria.balloonslivewallpaper.entity.BalloonSet;
import uk.co.fenviria.balloonslivewallpaper.manager.ResourceManager;
import uk.co.fenviria.balloonslivewallpaper.manager.ScreenInfo;

public class LiveWallpaperService extends org.andengine.d.b.a.a
        implements SharedPreferences.OnSharedPreferenceChangeListener, org.andengine.b.c.a.c.a, org.andengine.c.c.c {

    /**
     * Set by onSharedPreferenceChanged and cleared in c(), so a changed setting takes effect only
     * when c() next runs, not when it changes.
     */
    private boolean settingsChanged = false;
    private org.andengine.b.c.a.b resolutionPolicy;
    private org.andengine.b.a.a_2 camera;
    private ScreenInfo screenMetrics;
    private ResourceManager resourceManager;
    private e scene;
    private Resources resources;
    private SharedPreferences preferences;
    /**
     * Allocated with 21 empty slots in onCreate and filled by initBalloons.
     * updateBackgroundBalloons and updateSpeed read every slot, so all entries must be built
     * before either runs.
     */
    private Balloon[] balloons;

    /**
     * Filled by createBalloonGroups with 2 large, 4 medium and 6 small groups, while allGroups
     * holds all 12. updateGroupTypes indexes the lists with fixed bounds of 6, 4 and 2, so the
     * counts must stay in step.
     */
    private List<BalloonSet> largeGroups;
    private List<BalloonSet> mediumGroups;
    private List<BalloonSet> smallGroups;
    private List<BalloonSet> allGroups;

    private long balloonDelay = 250;
    private Handler balloonHandler = new Handler();
    /**
     * Reposts itself after each run, so once started it repeats every balloonDelay ms until f()
     * removes it.
     */
    private Runnable balloonRunnable = new Runnable() {
        public void run() {
            recycleBalloon();
            balloonHandler.postDelayed(this, balloonDelay);
        }
    };

    private long groupDelay = 500;
    private Handler groupHandler = new Handler();
    private Runnable groupRunnable = new Runnable() {
        public void run() {
            recycleBalloonGroup();
            groupHandler.postDelayed(this, groupDelay);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d("LiveWallpaperService", "onCreate");

        this.resources = this.getResources();
        
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        this.preferences.registerOnSharedPreferenceChangeListener(this);
        
        // Create the array of balloon sprites
        this.balloons = new Balloon[21];
    }

    @Override
    public org.andengine.b.a_2 a(org.andengine.b.c.c pEngineOptions) {
        return new b_2(pEngineOptions, 16);
    }

    @Override
    public void a(int pWidth, int pHeight) {
        Log.d("LiveWallpaperService", String.format("onResolutionChanged(Width=%s,  Height=%s)", pWidth, pHeight));
        
        // screenMetrics is assigned in m(), so m() must have run before this.
        this.screenMetrics.setDesignSize(pWidth, pHeight);
        
        this.scaleScene();
        
        this.positionScene();
        
        float[] scale = this.screenMetrics.getScale();
        // Uses the inverse of the larger axis scale: with scale {2, 1.5} the factor is 1 / 2 =
        // 0.5.
        float scaleToUse = 1f / Math.max(scale[0], scale[1]);
                
        // scaleBalloons multiplies each balloon's current scale rather than setting a fixed value,
        // so each resolution change applies its factor on top of the previous ones.
        this.scaleBalloons(this.balloons, scaleToUse);

        // Depends on allGroups having been built by createBalloonGroups during scene creation.
        for(BalloonSet thisGroup : this.allGroups) {
            thisGroup.setScaleFactor(scaleToUse);
        }
    }

    @Override
    public void a(e pScene, org.andengine.f.a.c pOnPopulateSceneCallback) {
        pOnPopulateSceneCallback.a();
    }

    @Override
    public void a(org.andengine.f.a.a_2 pOnCreateResourcesCallback) {
        ResourceManager.initialise(this.b_3, this, this.j());
        this.resourceManager = ResourceManager.getInstance();

        pOnCreateResourcesCallback.a();
    }

    @Override
    public void a(org.andengine.f.a.b pOnCreateSceneCallback) {
        // Create the scene
    	this.scene = new e();

        // Resources are loaded before any balloon, tether or background is built below.
        this.resourceManager.loadResources();

        // Register an update handler on the engine
    	this.b_3.a(new org.andengine.c.f.c());

        // Add background
        addBackground(new org.andengine.g.a.a.a(0.39f,0.75f,1f,1f));

        // Initialise and show balloons
        this.initBalloons();
        // Must follow initBalloons because it uses every array entry. In the same way,
        // createBalloonGroups must precede updateGroupTypes and updateSpeed, which iterate the
        // group lists.
        this.updateBackgroundBalloons();

        // Create the groups of balloons
        this.createBalloonGroups();
        this.updateGroupTypes();

        this.updateSpeed();

        // Set the scene
        pOnCreateSceneCallback.a(this.scene);
    }

    @Override
    public boolean a(e pScene, org.andengine.e.b.a_2 pSceneTouchEvent) {
        // Touch events are not handled
        return false;
    }

    @Override
    public void a(d pGLState, int pWidth, int pHeight) {
        super.a(pGLState, pWidth, pHeight);

        Log.d("LiveWallpaperService", String.format("onSurfaceChanged(Width=%s,  Height=%s)", pWidth, pHeight));

        // The screen size is stored before the resolution policy runs with the same dimensions.
        this.screenMetrics.setScreenSize(pWidth, pHeight);

        // Both dimensions are wrapped as EXACTLY measure specs, giving the resolution policy fixed
        // sizes rather than upper bounds.
        int width = View.MeasureSpec.makeMeasureSpec(pWidth, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(pHeight, View.MeasureSpec.EXACTLY);
        
        this.resolutionPolicy.a(this, width, height);
    }
    
    @Override
    protected void c() {
        // Both loops are posted on every c() call, and f() removes them.
        this.balloonHandler.postDelayed(this.balloonRunnable, this.balloonDelay);
        this.groupHandler.postDelayed(this.groupRunnable, this.groupDelay);
        
        if(this.settingsChanged) {
            // The flag is cleared before the settings are reapplied. Group visibility, background
            // balloon count and speed are all read again from preferences.
            this.settingsChanged = false;

            this.updateGroupTypes();
            this.updateBackgroundBalloons();
            this.updateSpeed();
            
            this.scene.t();
        }
        
        super.c();
    }

    @Override
    protected void f() {
        // Because the runnables repost themselves, removing their callbacks is the only thing that
        // stops the loops.
        this.balloonHandler.removeCallbacks(this.balloonRunnable);
        this.groupHandler.removeCallbacks(this.groupRunnable);
        super.f();
    }
	
	@Override
	public org.andengine.b.c.c m() {
        Log.d("LiveWallpaperService", "onCreateEngineOptions");
        
        WindowManager window = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // The camera size used below comes from this ScreenInfo, which is built from 800, 480 and
        // the window manager.
        this.screenMetrics = new ScreenInfo(800, 480, window);
        
        int cameraWidth = this.screenMetrics.getCameraWidth();
        int cameraHeight = this.screenMetrics.getCameraHeight();
        
        this.resolutionPolicy = new org.andengine.b.c.a.b(cameraWidth, cameraHeight);
        this.camera = new org.andengine.b.a.a_2(0, 0, cameraWidth, cameraHeight);
        
        // The engine options carry the screen orientation, this resolution policy and this camera.
        final org.andengine.b.c.c engineOptions = new org.andengine.b.c.c(true, this.screenMetrics.getOrientation(), this.resolutionPolicy, this.camera);
        
        engineOptions.e().a(true);
        
        return engineOptions;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.d("LiveWallpaperService", "Renderer Preference changed : " + key);
        
        // Any key sets the same flag, so one change reapplies all the preference-driven settings.
        this.settingsChanged = true;
    }

    /**
     * Creates or resets the balloon and places it at a random position
     *
     * @param index
     * The index of the balloon in the balloon array
     */
    private void initBalloon(int index) {
        int sceneWidth = this.screenMetrics.getCameraWidth();
        int sceneHeight = this.screenMetrics.getCameraHeight();
        
        // if balloon exists then reset, otherwise create balloon
        if (this.balloons[index] == null) {
            // A new balloon starts at (0, 0); an existing one has W() called before it is scaled
            // and moved again.
            balloons[index] = new Balloon(0f, 0f, this.j());
        } else {
            this.balloons[index].W();
        }

        // get new scale, set it and update the body scale
        float scale = (float)(0.25 * (org.andengine.g.f.b.a(0, 2) + 1));
        
        // The scale is halved before it is passed to both c() and setScale, so the two always
        // receive the same value.
        this.balloons[index].c(scale / 2);
        this.balloons[index].setScale(scale / 2);

        // position balloons randomly along the screen
        float x = org.andengine.g.f.b.a(0, sceneWidth);
        float y = org.andengine.g.f.b.a(0, sceneHeight);

        this.balloons[index].b(x, y);
        this.balloons[index].d(0.5f);
        this.balloons[index].a(-1);

        // add string to balloon
        org.andengine.c.b.b tether = new org.andengine.c.b.b(
                this.balloons[index].h() / 2f,
                0,
                this.balloons[index].h() / 2f,
                -100,
                this.j());
        tether.d(0.5f);

        this.balloons[index].b(tether);

        // The balloon's own body is passed back to its a() method once the tether is attached.
        this.balloons[index].a(this.balloons[index].getBody());
    }

    /**
     * Adds a background filling the camera area in the given color
     */
    private void addBackground(org.andengine.g.a.a.a pColor) {
    	org.andengine.c.b.a_2 background = new org.andengine.c.b.a_2(
                this.camera.e()/2f,
                this.camera.f()/2f,
                this.camera.e(),
                this.camera.f(),
                this.j());

        background.a(pColor,pColor,0f,-1f);
        this.scene.a(new org.andengine.c.c.a.b(background));
    }

    private void showGroup(BalloonSet group) {
        this.showBalloons(group.getBalloons());
    }

    /**
     * Attaches the balloons that are not yet attached to the scene
     */
    private void showBalloons(Balloon[] group) {
        for(Balloon balloon : group) {
            if(!balloon.c()) {
                // Only balloons for which c() is false are attached, so showing a group again does
                // not attach a balloon twice.
                this.scene.b(balloon);
            }
        }
    }

    private void scaleBalloons(Balloon[] pBalloons, float scaleFactor) {
        for(Balloon balloon : pBalloons) {
            balloon.c(balloon.getScale() * scaleFactor);
        }
    }

    private void hideGroup(BalloonSet group) {
        this.hideBalloons(group.getBalloons());
    }

    private void hideBalloons(Balloon[] group) {
        for(Balloon balloon : group) {
            // Each balloon has s() called, whether or not it is currently attached.
            balloon.s();
        }
    }

    /**
     * Builds a list of balloons
     */
    private void initBalloons() {
        for(int i = 0; i < this.balloons.length; ++i) {
            initBalloon(i);
        }
    }

    /**
     * Creates 2 large, 4 medium and 6 small balloon groups at random positions
     */
    private void createBalloonGroups() {
        int sceneWidth = this.screenMetrics.getCameraWidth();
        int sceneHeight = this.screenMetrics.getCameraHeight();

        // We now need to create the BalloonSet objects
        this.largeGroups = new ArrayList<BalloonSet>();
        this.mediumGroups = new ArrayList<BalloonSet>();
        this.smallGroups = new ArrayList<BalloonSet>();
        this.allGroups = new ArrayList<BalloonSet>();

        BalloonSet group;
        // The index selects the size: i = 0..1 gives size 0, i = 2..5 gives size 1 and i = 6..11
        // gives size 2; for example, i = 5 is medium.
        for(int i = 0; i < 12; i++) {
            if(i < 2) {
                group = new BalloonSet(0);
            } else if(i < 6) {
                group = new BalloonSet(1);
            } else {
                group = new BalloonSet(2);
            }
            
            group.setPosition(
                    org.andengine.g.f.b.a(0, sceneWidth),
                    org.andengine.g.f.b.a(0, sceneHeight));

            // A group whose getSize() is not 0, 1 or 2 is added to none of the lists.
            switch(group.getSize()) {
                case 0:
                    this.largeGroups.add(group);
                    this.allGroups.add(group);
                    break;
                case 1:
                    this.mediumGroups.add(group);
                    this.allGroups.add(group);
                    break;
                case 2:
                    this.smallGroups.add(group);
                    this.allGroups.add(group);
                    break;
            }
        }
    }

    /**
     * Moves the first attached group that has passed the scene height back below the scene
     */
    private void recycleBalloonGroup() {
        // Re-cycle balloons
        int sceneHeight = this.screenMetrics.getCameraHeight();
        
        for(BalloonSet group : this.allGroups) {
            Balloon[] balloons = group.getBalloons();
                
            // Groups whose first balloon returns null from d() are skipped, the same test
            // recycleBalloon applies to single balloons.
            if(balloons[0].d() == null) {
                continue;
            } else {
                // The check reads balloon 1 of the group and the offset uses balloon 5, so every
                // group must hold at least six balloons.
                org.andengine.c.b.b tether = (org.andengine.c.b.b)balloons[1].b(0);
                float[] position = balloons[1].f(0, tether.T());
                
                // position[1] is compared with the camera height; once it is greater, the group is
                // moved to a random x between the screen offsets.
                if(position[1] > sceneHeight) {
                    // The new y is negative, at minus twice balloon 5's k() value.
                    float yOffset = -2 * balloons[5].k();
                    float x = org.andengine.g.f.b.a(this.screenMetrics.getLeftOffset(), this.screenMetrics.getRightOffset());

                    group.setPosition(x, yOffset);
        
                    // Only one group is moved per run, so with groupDelay at 500 ms at most two
                    // groups move each second.
                    break;
                }
            }
        }        
    }

    /**
     * Moves the first attached balloon that has passed the scene height back below the scene
     */
    private void recycleBalloon() {
        // Re-cycle balloons
        int sceneHeight = this.screenMetrics.getCameraHeight();

        for(int i = 0; i < this.balloons.length; ++i) {
            if(this.balloons[i].d() == null) {
                continue;
            } else {
                org.andengine.c.b.b tether = (org.andengine.c.b.b)balloons[i].b(0);
                float[] position = balloons[i].f(0, tether.T());
                // A balloon is moved only once position[1] reaches the camera height; at most one
                // balloon moves per 250 ms run.
                if(position[1] < sceneHeight) {
                    continue;
                } else {
                    float x = org.andengine.g.f.b.a(this.screenMetrics.getLeftOffset(), this.screenMetrics.getRightOffset());
                    // The new y is minus half the balloon's k() value.
                    float y = 0f - (balloons[i].k() / 2f);
                    
                    balloons[i].b(x, y);
                    break;
                }
            }
        }
    }

    private void positionScene() {

        float[] scale = this.screenMetrics.getScale();
        
        // The offset is the negated policy value times the scale: with a() = 10 and scale[0] = 2,
        // x is -20.
        this.scene.b(
                0 - (this.resolutionPolicy.a() * scale[0]),
                0 - (this.resolutionPolicy.b() * scale[1]));
    }

    /**
     * Passes the screen scale factors to the scene.
     */
    private void scaleScene() {
        float[] scale = this.screenMetrics.getScale();
        
        this.scene.e(scale[0], scale[1]);
    }

    /**
     * Shows/hides balloons based on preferences
     */
    private void updateBackgroundBalloons() {
        // The default shows 11 of the 21 balloons. A value of 21 or more shows them all, and 0 or
        // less hides them all.
        int backgroundAmount = this.preferences.getInt(this.resources.getString(R.string.preferences_typebackground_key), 11);

        for(int i = 0; i < this.balloons.length; ++i) {
            if(i < backgroundAmount) {
                // Each balloon is wrapped in a one-element array so it can reuse showBalloons and
                // hideBalloons.
                this.showBalloons(new Balloon[] { this.balloons[i] });
            } else {
                this.hideBalloons(new Balloon[] { this.balloons[i] });
            }
        }
    }

    /**
     * Shows/hides groups of balloons based on preferences
     */
    private void updateGroupTypes() {
        // Small groups
        int smallAmount = this.preferences.getInt(this.resources.getString(R.string.preferences_typesmall_key), 1);
        // The fixed bound keeps the index inside the 6 small groups, so an amount above 6 simply
        // shows all of them; the medium and large loops do the same with 4 and 2.
        for(int i = 0; i < 6; ++i) {
            if(i < smallAmount) {
                this.showGroup(this.smallGroups.get(i));
            } else {
                this.hideGroup(this.smallGroups.get(i));
            }
        }

        // Medium groups
        int mediumAmount = this.preferences.getInt(this.resources.getString(R.string.preferences_typemedium_key), 1);
        for(int i = 0; i < 4; ++i) {
            if(i < mediumAmount) {
                this.showGroup(this.mediumGroups.get(i));
            } else {
                this.hideGroup(this.mediumGroups.get(i));
            }
        }

        // Large groups
        int largeAmount = this.preferences.getInt(this.resources.getString(R.string.preferences_typelarge_key), 1);
        for(int i = 0; i < 2; ++i) {
            if(i < largeAmount) {
                this.showGroup(this.largeGroups.get(i));
            } else {
                this.hideGroup(this.largeGroups.get(i));
            }
        }
    }

    /**
     * Applies the speed preference to all balloons
     */
    private void updateSpeed() {
        // Update individual balloons
        int speed = this.preferences.getInt(this.resources.getString(R.string.preferences_speed_key), 10) * 4;
        
        for(Balloon balloon : this.balloons) {
            // Each loose balloon's body gets 0 and its m() value times speed. For group members
            // below, the second value is speed times the group's size scale instead.
            balloon.getBody().a(0, balloon.m() * speed);
        }

        // Update groups of balloons
        for(BalloonSet group : this.allGroups) {
            Balloon[] thisGroup = group.getBalloons();
            for(Balloon thisBalloon : thisGroup) {
                thisBalloon.getBody().a(0, speed * group.getSizeScale());
            }
        }
    }
}
