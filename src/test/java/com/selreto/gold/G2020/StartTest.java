/*
 * Starts the app the way a launcher does and checks that the splash reaches the main menu. It also
 * checks that a splash that is rotated or left early opens the menu only once. The first test
 * resolves the single launcher activity from the manifest and loads its class by name. It then
 * alternates sleeping and idling the main looper until the splash finishes, so that work from the
 * splash's own threads gets to run.
 */
package com.selreto.gold.G2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ProgressBar;

import com.selreto.gold.detector.goldfinder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * Starts the app as a phone's launcher does and reports the screen that the splash reaches. The
 * README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherSplashReachesMainMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, launchers.size());
        ActivityInfo launcher = launchers.get(0).activityInfo;
        // Making the intent explicit lets the activity be built with the same intent a launcher
        // would send.
        launch.setClassName(launcher.packageName, launcher.name);

        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcherClass = (Class<? extends Activity>) Class.forName(launcher.name);
        Activity splash = Robolectric.buildActivity(launcherClass, launch).setup().get();

        // The splash fills its bar on its own threads for about 2.5 s, then opens the menu and
        // finishes.
        for (int waited = 0; !splash.isFinishing() && waited < 10_000; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opened no screen", next);
        // The bar is expected to stop at 99 when the splash moves on.
        assertEquals(99, ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress());

        // Building the menu from the splash's own intent checks that this intent can start it.
        Activity reached = Robolectric.buildActivity(Gold_Main_Menue.class, next).setup().get();
        assertEquals(Gold_Main_Menue.class.getName(), next.getComponent().getClassName());
        System.out.println("Launcher " + launcher.name + " reached " + reached.getClass().getSimpleName());
    }

    @Test
    public void splashLeftOrRecreatedOpensTheMenuOnce() throws Exception {
        ActivityController<splash_activity> rotated = Robolectric.buildActivity(splash_activity.class).setup();
        rotated.recreate();
        ActivityController<splash_activity> left = Robolectric.buildActivity(splash_activity.class).setup();
        // This splash is backed out of and destroyed before its bar fills; the assertion allows
        // only the recreated one to open the menu.
        left.get().onBackPressed();
        left.pause().stop().destroy();

        int opened = 0;
        for (int waited = 0; waited < 5_000; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // Drains every queued start, so repeated starts are each counted.
            while (shadowOf(rotated.get()).getNextStartedActivity() != null) {
                opened++;
            }
        }
        assertEquals("only the recreated splash opens the menu", 1, opened);
    }
}
