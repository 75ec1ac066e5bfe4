package uk.co.fenviria.balloonslivewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.andengine.c.c.e;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import uk.co.fenviria.balloonslivewallpaper.entity.Balloon;
import uk.co.fenviria.balloonslivewallpaper.manager.ResourceManager;

/**
 * Starts the wallpaper in its host, Robolectric, and lets a minute of frames pass (README's start
 * command). Not a test: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartWallpaper {

    /** Does the host's part: creates the service and its wallpaper engine, gives it a surface and shows it. */
    public static WallpaperService.Engine start(int width, int height) {
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(null);
        engine.onSurfaceCreated(null);
        engine.onSurfaceChanged(null, 0, width, height);
        engine.onVisibilityChanged(true);
        return engine;
    }

    public static e scene() {
        return ResourceManager.getInstance().engine.scene;
    }

    /** The attached balloons of a z-index: -1 for lone ones, 750, 350 or 175 for a large, medium or small group's. */
    public static List<Balloon> balloons(int zIndex) {
        return scene().children.stream().filter(c -> c.zIndex == zIndex).map(c -> (Balloon) c).collect(Collectors.toList());
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        start(1080, 1920);
        for (int second = 10; second <= 60; second += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            StringBuilder ys = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                ys.append(String.format(" %.0f", scene().b(i).y));
            }
            System.out.printf("%ds: %d lone balloons, %d groups attached; first y:%s%n",
                    second, balloons(-1).size(), (scene().children.size() - balloons(-1).size()) / 6, ys);
        }
    }
}
