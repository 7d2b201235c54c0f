// Stand-in for the Facebook Audience Network InterstitialAd (ad service; no network).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A load with a non-empty placement id succeeds, an empty one fails; callbacks come on the main looper. */
public class InterstitialAd implements Ad {
    public final String placementId;
    public Config config;
    public boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public Config buildLoadAdConfig() {
        return new Config();
    }

    public void loadAd(Config config) {
        this.config = config;
        loadAd();
    }

    /** Loads again with the last config. */
    public void loadAd() {
        loaded = false;
        final InterstitialAdListener listener = config == null ? null : config.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    if (listener != null) listener.onError(InterstitialAd.this, new AdError("Empty placement id"));
                } else {
                    loaded = true;
                    if (listener != null) listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Reports displayed now and dismissed on the main looper; the ad is then no longer loaded. */
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        final InterstitialAdListener listener = config == null ? null : config.listener;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            });
        }
        return true;
    }

    /** The load config and its builder. */
    public static class Config {
        public InterstitialAdListener listener;

        public Config withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public Config build() {
            return this;
        }
    }
}
