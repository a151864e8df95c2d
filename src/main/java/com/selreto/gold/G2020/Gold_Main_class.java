/*
 * Turns magnetometer readings into a field-strength display, a needle angle, a beep and a banner
 * message, and shows one native banner ad. onCreate looks up the views, builds the beep player and
 * the shared two-decimal format, and gets the sensor manager. The listener is registered in
 * onResume and removed in onPause, so readings only arrive while the screen is in the foreground.
 * Each reading in onSensorChanged computes the field magnitude and updates the texts. It then
 * animates the needle from lastAngle, starts or releases the shared player by range, and picks the
 * banner text. onDestroy frees the ad and the player.
 */
package com.selreto.gold.G2020;

import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.selreto.gold.detector.goldfinder.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Gold_Main_class extends AppCompatActivity
        implements SensorEventListener {

    private TextView valueText;
    private TextView smallValueText;
    /**
     * Rotation in degrees that the last animation left the needle at; each new animation starts
     * here, so the needle turns from its current pose instead of jumping from zero.
     */
    private float lastAngle = 0;

    private NativeBannerAd nativeAd;
    
    private SensorManager sensorManager;
    ImageView needle;

    private TextView bannerText;
    /**
     * Beep player shared by onCreate, onSensorChanged and onDestroy; it is set to null after
     * release and recreated lazily when the beep range is reached again.
     */
    MediaPlayer player;
    int[] soundIds={R.raw.beep};

    public static DecimalFormat decimalFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        loadNativeAd();


        needle = findViewById(R.id.image_needle);
        valueText = findViewById(R.id.value);

        final Typeface typeface = Typeface.createFromAsset(getAssets(), "dottext.ttf");
        valueText.setTypeface(typeface);

        smallValueText =  findViewById(R.id.value_small);
        bannerText =  findViewById(R.id.banner_txt);




        player = new MediaPlayer();
        player.release();
        player = MediaPlayer.create(this,R.raw.beep);
        player.release();

        // Creating media player
        player = MediaPlayer.create(this, soundIds[0]);

        // US symbols with a dot separator keep the decimal point a dot on devices whose locale
        // uses a comma.
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        otherSymbols.setDecimalSeparator('.');
        // The pattern #.00 always gives two decimals and no leading zero: 100 / 3 prints as 33.33
        // and 0.5 as .50.
        decimalFormat = new DecimalFormat("#.00", otherSymbols);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }



    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        // The player is released only if it still exists, since onSensorChanged may already have
        // released it and set it to null.
        nativeAd.destroy();
        if (player != null)
            player.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so each return to the screen resumes readings.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Euclidean length of the three-axis field vector in microtesla; for example, values
            // 30, 40 and 0 give 50.
            double magnitude = Math.sqrt(x * x + y * y + z * z);
            // The needle angle in degrees equals the magnitude, so a 50 µT reading turns the
            // needle to 50 degrees.
            float angle = (float) magnitude;

            // Truncated toward zero, so any magnitude below 1 gives 0 and is reported as a missing
            // sensor.
            int value = (int) magnitude;
            smallValueText.setText(decimalFormat.format(magnitude / 2));
            if (value == 0) {
                smallValueText.setText("Sensor Not Found!");
                smallValueText.setTextColor(Color.WHITE);
                smallValueText.setTextSize(15);
            } else {
                // Shows a third of the magnitude; for example, a magnitude of 100 shows 33.33.
                smallValueText.setText(decimalFormat.format(magnitude / 3));
                valueText.setTextColor(Color.BLACK);
                smallValueText.setTextSize(25);
            }

            String valueString = String.valueOf(value);
            if (valueString != null) {
                valueText.setTextColor(Color.WHITE);
                valueText.setTextSize(40);
                valueText.setTextColor(Color.BLACK);
                // For example, a magnitude of 100.7 shows 100 followed by the unit string.
                valueText.setText(valueString + " " + this.getResources().getString(R.string.unit_microtesla));
            }

            // The needle pivots on its own center, which is 0.5, 0.5 relative to the image.
            RotateAnimation r = new RotateAnimation(lastAngle, angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            r.setDuration(210);
            // Keeps the end rotation after the 210 ms animation; without it the needle would snap
            // back to its layout pose.
            r.setFillAfter(true);
            needle.startAnimation(r);

            lastAngle = angle;


                // Beeps only while the magnitude is strictly between 70 and 140; from above 60 up
                // to 70 the player is neither started nor released, so it keeps its current state.
                if(magnitude >70.0 && magnitude< 140.0)
                {
                    // Creating instance of MediaPlayer player
                    if (player == null)
                        player = MediaPlayer.create(Gold_Main_class.this, soundIds[0]);

                    // Starting the sound
                    player.start();
                }




            // Released and cleared, because a stopped player cannot start again; the branch
            // above creates a new one.
            if(magnitude<=60.0 || magnitude >=140){
                if (player != null) {
                    player.stop();
                    player.release();
                    player = null;
                }
            }


            // SHOW BANNER TEXT
                if (magnitude < 45) {
                    bannerText.setText(this.getResources().getString(R.string.no_metal_detected));


                } else if (magnitude >= 45 && magnitude <= 60) {
                    bannerText.setText("WEAK METAL DETECTED");


                } else if (magnitude > 70 && magnitude <= 120) {
                    // Reached only above 70; a magnitude above 60 and up to 70 matches no branch,
                    // so the banner keeps whatever it last showed.
                    bannerText.setText("POTENTIAL METAL DETECTED");

                } else if (magnitude > 120 && magnitude <= 140) {
                    bannerText.setText("HIGH POTENTIAL METAL DETECTED");


                } else if (magnitude > 140) {
                    bannerText.setText("EXTREMELY HIGH METAL DETECTED");

                }

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void loadNativeAd() {
        // The ad unit id comes from a string resource; the listener is attached through the load
        // config below.
        nativeAd = new NativeBannerAd(this, getString(R.string.fb_native_small_ad_id));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) { // Native ad finished downloading all assets.

            }

            // A failed load is ignored, so the container stays empty.
            @Override
            public void onError(Ad ad, AdError adError) { // Native ad failed to load.

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Inflate Native Banner Ad into Container

                View adView = NativeBannerAdView.render(Gold_Main_class.this, nativeAd, NativeBannerAdView.Type.HEIGHT_120);

                // Runs only after the ad has loaded; the rendered HEIGHT_120 banner view is
                // appended to the layout's container.
                LinearLayout nativeAdContainer = findViewById(R.id.native_banner_ad_container);

                nativeAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) { // Native ad impression

            }
        };
        // Request an ad
        NativeBannerAd.LoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
        // The request is asynchronous; the listener above reports the outcome later.
        nativeAd.loadAd(loadAdConfig);
    }


}
