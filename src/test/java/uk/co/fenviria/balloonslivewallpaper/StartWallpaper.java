package uk.co.fenviria.balloonslivewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.andengine.c.c.e;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import uk.co.fenviria.balloonslivewallpaper.entity.Balloon;
import uk.co.fenviria.balloonslivewallpaper.manager.ResourceManager;

/**
 * Starts the wallpaper in its host, Robolectric, and lets a minute of frames pass, or opens its
 * settings screen (README's start commands). Not a test: surefire runs it only when named with -Dtest.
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

    /** Opens the settings activity that the wallpaper's meta-data names, as the wallpaper's Settings does. */
    public static Activity openSettings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo service = context.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
        String settings = new WallpaperInfo(context, service).getSettingsActivity();
        Intent intent = new Intent().setClassName(context, settings);
        return Robolectric.buildActivity(Class.forName(settings).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void settings() throws Exception {
        Activity settings = openSettings();
        System.out.println(((TextView) settings.findViewById(R.id.state)).getText());
        settings.findViewById(R.id.about).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment about = (DialogFragment) settings.getFragmentManager().findFragmentByTag("dialog_about");
        System.out.println(((TextView) about.getDialog().findViewById(R.id.text1)).getText());
    }

    @Test
    public void wallpaper() {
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
