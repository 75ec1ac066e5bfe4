/*
 * Runs the wallpaper through its service and engine callbacks under Robolectric and checks the
 * scene it builds. The checks cover the camera, how many lone and grouped balloons there are, how
 * fast they rise and how they wrap from the top to below. They also cover how a surface change
 * scales the scene, and that preferences and visibility take effect only on the next show. Each
 * test starts a fresh wallpaper with StartWallpaper.start and moves time by idling the paused main
 * looper, which runs the frames posted there. StartWallpaper.balloons filters the scene's children
 * by z-index.
 */
package uk.co.fenviria.balloonslivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.fenviria.balloonslivewallpaper.StartWallpaper.balloons;
import static uk.co.fenviria.balloonslivewallpaper.StartWallpaper.scene;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;

import org.andengine.b.a_2;
import org.andengine.b.c.f;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.fenviria.balloonslivewallpaper.entity.Balloon;
import uk.co.fenviria.balloonslivewallpaper.manager.ResourceManager;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

    /**
     * Advances the main looper's clock, running every frame posted within that span.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void setPreference(int key, int value) {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before the test goes on.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(key), value).commit();
    }

    private static void hideAndShow(WallpaperService.Engine engine) {
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
    }

    @Test
    public void startBuildsTheSkyElevenBalloonsAndOneGroupOfEachSize() {
        StartWallpaper.start(320, 470);
        a_2 engine = ResourceManager.getInstance().engine;

        assertTrue(engine instanceof org.andengine.b.b_2);
        assertEquals(f.PORTRAIT_SENSOR, engine.d().orientation);
        // The camera is 800 by 480 whatever the 320 by 470 surface passed in.
        assertEquals(800f, engine.d().camera.e(), 0);
        assertEquals(480f, engine.d().camera.f(), 0);
        assertEquals(250f, ResourceManager.getInstance().balloonRegion.height, 0);
        assertNotNull(scene().background);
        // Lone balloons have z-index -1; the groups use 750, 350 and 175 by size, six balloons
        // each.
        assertEquals(11, balloons(-1).size());
        assertEquals(6, balloons(750).size());
        assertEquals(6, balloons(350).size());
        assertEquals(6, balloons(175).size());
        assertEquals(11 + 3 * 6, scene().children.size());
    }

    @Test
    public void framesRaiseEachBalloonByItsVelocity() {
        StartWallpaper.start(320, 470);
        Balloon lowest = balloons(-1).stream().min((a, b) -> Float.compare(a.y, b.y)).get();
        Balloon grouped = balloons(750).get(0);
        float loneY = lowest.y, groupY = grouped.y;

        idle(1000);

        // Velocity is scale times the speed setting times 4, with speed 10 here, as the resume
        // test shows by raising it to 20; a balloon of the 750 group rises at 0.75 * 10 * 4 = 30 a
        // second.
        assertEquals(lowest.m() * 10 * 4, lowest.getBody().vy, 1e-4);
        assertEquals(0.75f * 10 * 4, grouped.getBody().vy, 1e-4);
        // Over one second the rise should match the velocity; the 10% tolerance covers frames that
        // land at the edges of the idled span.
        assertEquals(lowest.getBody().vy, lowest.y - loneY, lowest.getBody().vy * 0.1);
        assertEquals(grouped.getBody().vy, grouped.y - groupY, grouped.getBody().vy * 0.1);
    }

    @Test
    public void balloonsPastTheTopComeBackBelow() {
        StartWallpaper.start(320, 470);
        Balloon lone = balloons(-1).get(0);
        // 600 is above the 480-high camera, so within 250 ms this lone balloon wraps below the
        // bottom with a new x inside the 800 width.
        lone.b(100, 600);
        Balloon groupBalloon1 = balloons(175).get(1);
        groupBalloon1.b(100, 1000);

        idle(250);
        assertTrue(lone.y < 0);
        assertTrue(lone.x >= 0 && lone.x <= 800);
        // A small group's balloon at 1000 stays within 10 of it for the first 250 ms and is below
        // zero only by 500 ms.
        assertEquals(1000, groupBalloon1.y, 10);

        idle(250);
        assertTrue(groupBalloon1.y < 0);
    }

    @Test
    public void surfaceChangeScalesAndMovesTheScene() {
        WallpaperService.Engine engine = StartWallpaper.start(320, 470);

        // 1000 x 480 fits 800 x 480 with 100 px on each side: design scale {0.8, 1}.
        engine.onSurfaceChanged(null, 0, 1000, 480);
        assertEquals(0.8f, scene().scaleX, 1e-4);
        assertEquals(1f, scene().scaleY, 1e-4);
        // The scene's x is the 100 px left margin in scene units: -100 * 0.8 = -80.
        assertEquals(-100 * 0.8f, scene().x, 1e-3);
        assertEquals(0, scene().y, 1e-3);
        Balloon lone = balloons(-1).get(0);
        assertEquals(lone.getScale(), lone.m(), 1e-6);

        // Portrait: 1080 x 1920 fits 1080 x 648, 636 px above and below.
        engine.onSurfaceChanged(null, 0, 1080, 1920);
        // 648 / 1920 = 0.3375, so the expected y offset is -636 * 0.3375 = -214.65.
        assertEquals(648f / 1920, scene().scaleY, 1e-4);
        assertEquals(-636 * 648f / 1920, scene().y, 1e-2);
    }

    @Test
    public void preferenceChangesApplyOnTheNextResume() {
        WallpaperService.Engine engine = StartWallpaper.start(320, 470);
        Balloon lone = balloons(-1).get(0);

        setPreference(R.string.preferences_typebackground_key, 3);
        setPreference(R.string.preferences_typesmall_key, 6);
        setPreference(R.string.preferences_speed_key, 20);
        // Written preferences change nothing yet: still 11 lone balloons and speed 10.
        assertEquals(11, balloons(-1).size());
        assertEquals(lone.m() * 10 * 4, lone.getBody().vy, 1e-4);

        // After hiding and showing: 3 lone balloons, 6 small groups of 6, double the velocity, and
        // children sorted with z-index -1 first and 750 last.
        hideAndShow(engine);
        assertEquals(3, balloons(-1).size());
        assertEquals(6 * 6, balloons(175).size());
        assertEquals(lone.m() * 20 * 4, lone.getBody().vy, 1e-4);
        assertEquals(-1, scene().b(0).zIndex);
        assertEquals(750, scene().b(scene().children.size() - 1).zIndex);
    }

    @Test
    public void groupCountsOfZeroAndAboveTheGroupsMade() {
        WallpaperService.Engine engine = StartWallpaper.start(320, 470);

        setPreference(R.string.preferences_typesmall_key, 0);
        setPreference(R.string.preferences_typemedium_key, 9);
        hideAndShow(engine);

        // A count of zero leaves no small group, while asking for 9 medium groups yields only 4,
        // that is 24 balloons.
        assertEquals(0, balloons(175).size());
        assertEquals(4 * 6, balloons(350).size());
    }

    @Test
    public void hiddenNothingMovesOrRecycles() {
        WallpaperService.Engine engine = StartWallpaper.start(320, 470);
        Balloon lone = balloons(-1).get(0);
        Balloon other = balloons(-1).get(1);
        lone.b(100, 600);
        float otherY = other.y;

        // While hidden no frames run, so even the balloon above the top is not wrapped.
        engine.onVisibilityChanged(false);
        idle(2000);
        assertEquals(600, lone.y, 0);
        assertEquals(otherY, other.y, 0);

        engine.onVisibilityChanged(true);
        // Once shown, frames resume: the balloon at 600 wraps and the other rises.
        idle(300);
        assertTrue(lone.y < 0);
        assertTrue(other.y > otherY);
    }
}
