// Stand-in for the ad network SDK, which cannot be had here: only the members this app calls.
// It makes no network call; every ad "loads" at once and is shown as a plain placeholder.
package com.facebook.ads;

/** Callbacks of a full-screen ad. */
public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
