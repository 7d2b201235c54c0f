/*
 * Registered as a Facebook banner's listener, it reacts only to errors. onError clears the
 * holder's container, puts a fresh AdMob banner view in it with the admobBanner id and starts a
 * load, keeping the new view in holder.adView.
 */
package com.app.core.common.base.ads;

import android.util.Log;

import app.ads.AdUnitIds;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Facebook banner callbacks: when it fails, the AdMob banner takes its place in the holder.
 */
public class BannerAdListener implements AdListener {
    public final BannerAdHolder holder;

    public BannerAdListener(BannerAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("BannerAdListener", "Banner failed to load: " + adError.getErrorMessage());
        // Clearing first removes the failed Facebook view, so the container ends up holding just
        // the AdMob banner.
        holder.container.removeAllViews();
        holder.adView = new c.e.b.b.a.h(holder.context);
        holder.adView.setAdSize(c.e.b.b.a.f.h);
        // The id is read when the error arrives, not when the listener was built, so a config
        // loaded in between is used.
        holder.adView.setAdUnitId(AdUnitIds.admobBanner);
        holder.container.addView(holder.adView);
        holder.adView.a(new c.e.b.b.a.e_2(new c.e.b.b.a.e_2.a_2()));
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
