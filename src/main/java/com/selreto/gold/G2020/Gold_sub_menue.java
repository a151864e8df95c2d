/*
 * Sub-menu with two image buttons: radiation_btn opens Gold_Main_class and infrared_btn opens
 * Gold_Digital_searching, each gated by a full-screen interstitial ad, plus a native banner ad. A
 * click shows the interstitial when one is loaded and waits. Otherwise it starts the target screen
 * and requests another ad. Each click stores its button in pendingButton, and the interstitial's
 * dismissal callback replays it with performClick, then requests a fresh ad. onDestroy destroys
 * both ads.
 */
package com.selreto.gold.G2020;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.selreto.gold.detector.goldfinder.R;

public class Gold_sub_menue extends AppCompatActivity{
    ImageView radiationButton;
    ImageView infraredButton;

    private final String tag = Gold_Main_Menue.class.getSimpleName();
    InterstitialAd interstitialAd;
    /**
     * Button whose click was last handled; the dismissal callback replays it and then clears it.
     */
    private ImageView pendingButton;
    private NativeBannerAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub__menu);

        loadNativeAd();


        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_full_ad_id));

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(tag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // The replayed click sets pendingButton to the same view again, so it is set to
                // null after performClick to clear that value.
                if (pendingButton != null) {
                    pendingButton.performClick();
                    pendingButton = null;
                }

                // Load a new interstitial ad
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Only logs the error; the next request comes from a button click or a dismissal.
                Log.e(tag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(tag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(tag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(tag, "Interstitial ad impression logged!");
            }
        });

        // First request; until it loads, clicks start the target screen directly and request
        // again.
        interstitialAd.loadAd();

        radiationButton = findViewById(R.id.radiation_btn);
        infraredButton = findViewById(R.id.infrared_btn);

        // Opens the magnetometer screen, Gold_Main_class, behind the interstitial gate.
        radiationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Check if interstitialAd has been loaded successfully
                if (interstitialAd.isAdLoaded() || interstitialAd == null ) {
                    // The target screen opens later, when the dismissal callback replays this
                    // click.
                    interstitialAd.show();
                }
                else{
                    // Load the next Activity
                    Intent intent = new Intent(Gold_sub_menue.this, Gold_Main_class.class);
                    startActivity(intent);

                    // Load a new interstitial ad
                    interstitialAd.loadAd();
                }

                // Set on both paths, so after a direct start the field still holds this button
                // until a later dismissal replays the latest click.
                pendingButton = (ImageView)view;
            }
        });
        // Same gating as the radiation button, with Gold_Digital_searching as the target.
        infraredButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Check if interstitialAd has been loaded successfully
                if (interstitialAd.isAdLoaded() || interstitialAd == null ) {
                    interstitialAd.show();
                }
                else{
                    // Load the next Activity
                    Intent intent = new Intent(Gold_sub_menue.this, Gold_Digital_searching.class);
                    startActivity(intent);

                    // Load a new interstitial ad
                    interstitialAd.loadAd();
                }

                pendingButton = (ImageView)view;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The ads' pending callbacks would otherwise still reach this screen.
        interstitialAd.destroy();
        nativeAd.destroy();
        super.onDestroy();
    }

    /**
     * Requests one native banner ad; when it loads, it is rendered with the HEIGHT_120 type into
     * native_banner_ad_container, and a failed load leaves the container empty.
     */
    private void loadNativeAd() {

        nativeAd = new NativeBannerAd(this, getString(R.string.fb_native_small_ad_id));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) { // Native ad finished downloading all assets.

            }

            @Override
            public void onError(Ad ad, AdError adError) { // Native ad failed to load.

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Inflate Native Banner Ad into Container

                View adView = NativeBannerAdView.render(Gold_sub_menue.this, nativeAd, NativeBannerAdView.Type.HEIGHT_120);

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
        // Asynchronous; the listener above reports the result later.
        nativeAd.loadAd(loadAdConfig);
    }
}
