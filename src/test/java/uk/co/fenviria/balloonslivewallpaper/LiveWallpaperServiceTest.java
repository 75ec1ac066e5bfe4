package uk.co.fenviria.balloonslivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static uk.co.fenviria.balloonslivewallpaper.StartWallpaper.attached;
import static uk.co.fenviria.balloonslivewallpaper.StartWallpaper.scene;

import org.andengine.b.a_2;
import org.andengine.b.c.f;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.fenviria.balloonslivewallpaper.manager.ResourceManager;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

    @Test
    public void startBuildsTheSkyElevenBalloonsAndOneGroupOfEachSize() {
        StartWallpaper.start(320, 470);
        a_2 engine = ResourceManager.getInstance().engine;

        assertTrue(engine instanceof org.andengine.b.b_2);
        assertEquals(f.PORTRAIT_SENSOR, engine.d().orientation);
        assertEquals(250f, ResourceManager.getInstance().balloonRegion.height, 0);
        assertNotNull(scene().background);
        assertEquals(11, attached(true));
        assertEquals(3 * 6, attached(false));
        assertEquals(11 + 3 * 6, scene().children.size());
    }
}
