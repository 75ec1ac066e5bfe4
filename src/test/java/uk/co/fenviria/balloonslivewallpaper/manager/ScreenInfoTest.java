/*
 * Checks ScreenInfo's orientation, scale and offsets as its screen and design sizes change.
 */
package uk.co.fenviria.balloonslivewallpaper.manager;

import static org.junit.Assert.assertEquals;

import android.view.WindowManager;

import org.andengine.b.c.f;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenInfoTest {

    @Test
    public void offsetsScaleAndOrientationFollowTheSizes() {
        // 480 by 800 is taller than wide, so portrait.
        ScreenInfo info = new ScreenInfo(480, 800, RuntimeEnvironment.getApplication().getSystemService(WindowManager.class));
        assertEquals(f.PORTRAIT_SENSOR, info.getOrientation());

        info.setScreenSize(1080, 1920);
        info.setDesignSize(720, 1280);
        // With these sizes scaleX is 720 / 1080, about 0.667.
        assertEquals(0.667f, info.getScaleX(), 1e-3);
        assertEquals(-120, info.getLeftOffset());
        assertEquals(600, info.getRightOffset());

        info.setScreenSize(1920, 1080);
        assertEquals(f.LANDSCAPE_SENSOR, info.getOrientation());
        // A square screen reports portrait, not landscape.
        info.setScreenSize(1000, 1000);
        assertEquals(f.PORTRAIT_SENSOR, info.getOrientation());
    }
}
