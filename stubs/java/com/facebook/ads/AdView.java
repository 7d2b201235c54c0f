// Stand-in for the Facebook Audience Network banner AdView (ad service; no network).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

/** A load with a non-empty placement id reports loaded, an empty one an error, on the main looper. */
public class AdView extends RelativeLayout implements Ad {
    public final String placementId;
    public final AdSize adSize;
    public boolean loaded;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public Config buildLoadAdConfig() {
        return new Config();
    }

    public void loadAd(Config config) {
        final AdListener listener = config.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    if (listener != null) listener.onError(AdView.this, new AdError("Empty placement id"));
                } else {
                    loaded = true;
                    if (listener != null) listener.onAdLoaded(AdView.this);
                }
            }
        });
    }

    /** The load config and its builder. */
    public static class Config {
        public AdListener listener;

        public Config withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Config build() {
            return this;
        }
    }
}
