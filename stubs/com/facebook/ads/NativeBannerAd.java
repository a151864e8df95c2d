// Stand-in for the ad network SDK, which cannot be had here: only the members this app calls.
// It makes no network call; every ad "loads" at once and is shown as a plain placeholder.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A small native ad. loadAd() tells the listener of the config that it is given. */
public class NativeBannerAd implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NativeBannerAd(Context context, String placementId) {
    }

    public LoadAdConfigBuilder buildLoadAdConfig() {
        return new LoadAdConfigBuilder();
    }

    /** Posts onAdLoaded on the main looper, as a finished download would. */
    public void loadAd(LoadAdConfig config) {
        if (config.listener != null) {
            mainHandler.post(() -> config.listener.onAdLoaded(this));
        }
    }

    /** Drops the callbacks that are still pending. */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public static class LoadAdConfig {
        private final NativeAdListener listener;

        private LoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class LoadAdConfigBuilder {
        private NativeAdListener listener;

        public LoadAdConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }
}
