/*
 * Robolectric tests that feed made-up magnetometer readings to the sub-menu, the meter and the
 * digital search screens, then check the text they show. setUp registers one shadow magnetometer
 * and a media info provider before each test. send() builds an event from three axis values and
 * delivers it to whatever listeners are registered at that moment. Ad callbacks are posted to the
 * main looper, so the tests idle it before they check the banner container or the screen opened
 * after an interstitial.
 */
package com.selreto.gold.G2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selreto.gold.detector.goldfinder.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.Locale;

/** The sub-menu, the meter and the digital search, fed through Robolectric's magnetometer. */
@RunWith(RobolectricTestRunner.class)
public class DetectorTest {
    private ShadowSensorManager sensors;
    private Sensor magnetometer;

    @Before
    public void setUp() {
        SensorManager sensorManager = (SensorManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(sensorManager);
        magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(magnetometer);
        // Any media source reports a 200 ms duration and no preparation delay, so the meter's beep
        // player can prepare and play without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /**
     * Only activities that are resumed, and so registered, receive the event; a paused one keeps
     * its old text.
     */
    private void send(float x, float y, float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[] {x, y, z}).build());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void subMenuButtonsOpenTheirScreensAfterTheInterstitial() {
        Activity subMenu = Robolectric.buildActivity(Gold_sub_menue.class).setup().get();
        // Runs the posted native banner callback, which adds one rendered view to the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) subMenu.findViewById(R.id.native_banner_ad_container)).getChildCount());

        subMenu.findViewById(R.id.radiation_btn).performClick();
        // The click only shows the interstitial; the next screen starts once its posted dismiss
        // callback runs during idle.
        assertNull("the interstitial comes first", shadowOf(subMenu).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Gold_Main_class.class.getName(),
                shadowOf(subMenu).getNextStartedActivity().getComponent().getClassName());

        subMenu.findViewById(R.id.infrared_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Gold_Digital_searching.class.getName(),
                shadowOf(subMenu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void meterShowsReadingsAndBeepsBetween70And140() {
        ActivityController<Gold_Main_class> controller = Robolectric.buildActivity(Gold_Main_class.class).setup();
        Gold_Main_class meter = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) meter.findViewById(R.id.native_banner_ad_container)).getChildCount());

        // A magnitude of 50 is below the 60 named in the assertion, so no player should exist.
        send(30, 40, 0);
        assertEquals("50 µT", text(meter, R.id.value));
        assertEquals("16.67", text(meter, R.id.value_small));
        assertEquals("WEAK METAL DETECTED", text(meter, R.id.banner_txt));
        assertNull("stopped and released below 60", meter.player);

        // A magnitude of 0.5 makes the small field report a missing sensor.
        send(0, 0.5f, 0);
        assertEquals("Sensor Not Found!", text(meter, R.id.value_small));

        // A magnitude of 100 lies between 70 and 140, so the beep plays.
        send(0, 0, 100);
        assertTrue(meter.player.isPlaying());

        // After pause the activity is unregistered, so the 50 reading never arrives and the 100
        // from before stays.
        controller.pause();
        send(30, 40, 0);
        assertEquals("100 µT", text(meter, R.id.value));
    }

    @Test
    public void meterBannerFollowsTheRanges() {
        Gold_Main_class meter = Robolectric.buildActivity(Gold_Main_class.class).setup().get();
        // 65 matches no range, so the banner keeps the text of the reading before it.
        float[] readings = {10, 45, 65, 100, 130, 150};
        String[] banners = {"NO METAL DETECTED", "WEAK METAL DETECTED", "WEAK METAL DETECTED",
                "POTENTIAL METAL DETECTED", "HIGH POTENTIAL METAL DETECTED", "EXTREMELY HIGH METAL DETECTED"};
        for (int i = 0; i < readings.length; i++) {
            // The value goes on the x axis alone, so each magnitude equals the reading itself.
            send(readings[i], 0, 0);
            assertEquals("reading " + readings[i], banners[i], text(meter, R.id.banner_txt));
        }
    }

    @Test
    public void digitalSearchShowsEachReading() {
        // The default locale is restored in finally, so the German setting cannot leak into other
        // tests.
        Locale locale = Locale.getDefault();
        try {
            Activity search = Robolectric.buildActivity(Gold_Digital_searching.class).setup().get();
            send(3, 4, 0);
            assertEquals("5.00 µT", text(search, R.id.digital_value));

            // German formatting would use a comma, while the asserted text keeps the dot.
            Locale.setDefault(Locale.GERMANY);
            send(0, 0, 47.5f);
            assertEquals("47.50 µT", text(search, R.id.digital_value));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
