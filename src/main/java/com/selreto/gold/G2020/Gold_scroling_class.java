/*
 * Info screen with two image buttons, each opening Gold_scroling_next_class with a fixed header
 * and body text, gated by a full-screen interstitial ad, plus a native banner ad. A click first
 * checks whether an interstitial is loaded. If one is, it shows the ad and the click waits;
 * otherwise the text screen opens at once and another interstitial is requested. onClick records
 * the clicked view in clickedView, and the interstitial's dismissal callback replays that click
 * and requests a new ad, so the two share that field. Both ads are destroyed in onDestroy.
 */
package com.selreto.gold.G2020;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.selreto.gold.detector.goldfinder.R;

public class Gold_scroling_class extends AppCompatActivity
        implements View.OnClickListener{

    private final String tag = Gold_Main_Menue.class.getSimpleName();
    InterstitialAd interstitialAd;
    private NativeBannerAd nativeAd;

    /**
     * Last button handled by onClick, kept so the interstitial's dismissal can replay it; null
     * once replayed.
     */
    private ImageView clickedView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);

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

                // performClick runs onClick again, which sets clickedView back to the same view;
                // the null on the next line must come after it to clear that value.
                if (clickedView != null) {
                    clickedView.performClick();
                    clickedView = null;
                }

                // Load a new interstitial ad
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Only logs; no retry is made here, so the next request comes from a click or a
                // dismissal.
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

        // First request; until it loads, clicks take the direct path and request again.
        interstitialAd.loadAd();

        ImageView ins_btn1 = findViewById(R.id.ins_btn1);

        ImageView ins_btn2 = findViewById(R.id.ins_btn2);
        ins_btn1.setOnClickListener(this);
        ins_btn2.setOnClickListener(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow in the toolbar that was set as the action bar on the previous line.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onClick(View view) {


        switch (view.getId()) {

            case R.id.ins_btn1:
                // With a loaded ad, only the ad is shown here; the text screen opens when the
                // dismissal callback replays this click.
                if (interstitialAd.isAdLoaded() || interstitialAd == null ) {
                    interstitialAd.show();
                }
                else{
                    Intent intent = new Intent(this, Gold_scroling_next_class.class);
                    intent.putExtra("header", "Instructions: ");
                    // The body text travels as an extra and is displayed as-is by
                    // Gold_scroling_next_class, trailing blank lines included.
                    intent.putExtra("texts", "A EMF detector is an electronic instrument which detects the presence of metal nearby. Metal detectors are useful for finding metal inclusions hidden within objects, or metal objects buried underground.\n" +
                            "This App can easily Detect Metal its measures magnetic field with an embedded magnetic sensor. If the sensor comes near a piece of metal this is indicated by a changing tone in earphones, or a needle moving on an indicator.\n\n");
                    startActivity(intent);

                    // Requests the next interstitial so a later click can show one.
                    interstitialAd.loadAd();
                }
                break;

            case R.id.ins_btn2:
                if (interstitialAd.isAdLoaded() || interstitialAd == null ) {
                    interstitialAd.show();
                }
                else{
                    Intent intent1 = new Intent(this, Gold_scroling_next_class.class);
                    intent1.putExtra("header", "Metal Detector: ");
                    intent1.putExtra("texts", "Detected Metals. Metal detectors iron, nickel, copper, and brass, aluminum  lead, gold, silver and bronze. General-purpose metal detectors can find buried metal objects such as jewelry, coins and other metal objects. \"Discrimination\" is a process that distinguishes between different metal targets or alloys.\n\n");
                    startActivity(intent1);

                    interstitialAd.loadAd();
                }
                break;

            default:
                // Returns early, so clickedView only ever holds one of the two buttons.
                return;
        }

        // Recorded on both paths, including when the screen opened directly; the cast holds
        // because only the two ImageView buttons get this listener.
        clickedView = (ImageView) view;
    }

    @Override
    protected void onDestroy() {
        // The ads' pending callbacks would otherwise still reach this screen.
        interstitialAd.destroy();
        nativeAd.destroy();
        super.onDestroy();
    }



    /**
     * Requests one native banner ad; when it loads, it is rendered with the HEIGHT_120 type and
     * appended to native_banner_ad_container, while a failed load leaves the container as it was.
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

                View adView = NativeBannerAdView.render(Gold_scroling_class.this, nativeAd,NativeBannerAdView.Type.HEIGHT_120);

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
