// Stand-in for the ad network SDK, which cannot be had here: only the members this app calls.
// It makes no network call; every ad "loads" at once and is shown as a plain placeholder.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad. show() acts as if the user closed it at once. */
public class InterstitialAd implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** The ad is loaded at once; onAdLoaded is posted on the main looper. */
    public void loadAd() {
        loaded = true;
        if (listener != null) {
            mainHandler.post(() -> listener.onAdLoaded(this));
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Unloads the ad and posts onInterstitialDisplayed, then onInterstitialDismissed. Returns
     * false when no ad is loaded.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            mainHandler.post(() -> {
                listener.onInterstitialDisplayed(this);
                listener.onInterstitialDismissed(this);
            });
        }
        return true;
    }

    /** Drops the callbacks that are still pending. */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
