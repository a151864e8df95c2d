// Stand-in for the ad network SDK, which cannot be had here: only the members this app calls.
// It makes no network call; every ad "loads" at once and is shown as a plain placeholder.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A small native ad. The listener set through buildLoadAdConfig() hears of loadAd(). */
public class NativeBannerAd implements Ad {
    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {
    }

    public LoadAdConfigBuilder buildLoadAdConfig() {
        return new LoadAdConfigBuilder();
    }

    /** Posts onAdLoaded on the main looper, as a finished download would. */
    public void loadAd() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
        }
    }

    public class LoadAdConfigBuilder {
        private NativeAdListener configListener;

        public LoadAdConfigBuilder withAdListener(NativeAdListener listener) {
            configListener = listener;
            return this;
        }

        /** Keeps the listener for loadAd(). */
        public void build() {
            listener = configListener;
        }
    }
}
