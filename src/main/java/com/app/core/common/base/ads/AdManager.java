/*
 * Loads full-screen ads as soon as it is constructed, using whatever ids AdUnitIds holds at that
 * moment. Each Facebook slot is created through loadFacebookAd, and all three slots report errors
 * to the one shared adListener. The AdMob interstitial loads asynchronously and only reaches
 * admobInterstitial through the success callback. Until that callback runs, or if loading fails,
 * the field stays null.
 */
package com.app.core.common.base.ads;

import android.content.Context;
import android.util.Log;

import app.ads.AdUnitIds;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Loads the full-screen ads whose ids are set: three Facebook interstitials in priority order and
 * one AdMob interstitial.
 */
public class AdManager {
    public Context context;
    public InterstitialAdListener adListener;
    public InterstitialAd primaryFacebookAd, secondaryFacebookAd, fallbackFacebookAd;
    public c.e.b.b.a.w.a_2 admobInterstitial;

    public AdManager(Context context) {
        this.context = context;
        // One listener serves all three Facebook slots; only onError does anything, and it logs
        // the SDK's message.
        adListener = new InterstitialAdListener() {
            @Override public void onInterstitialDisplayed(Ad ad) { }
            @Override public void onInterstitialDismissed(Ad ad) { }
            @Override public void onError(Ad ad, AdError adError) {
                Log.e("AdManager", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }
            @Override public void onAdLoaded(Ad ad) { }
            @Override public void onAdClicked(Ad ad) { }
            @Override public void onLoggingImpression(Ad ad) { }
        };
        // Ids set on AdUnitIds after construction are not picked up, because each slot is
        // requested here exactly once.
        primaryFacebookAd = loadFacebookAd(AdUnitIds.fbInter);
        secondaryFacebookAd = loadFacebookAd(AdUnitIds.fbInter1);
        fallbackFacebookAd = loadFacebookAd(AdUnitIds.fbInter2);
        if (!AdUnitIds.admobInter.isEmpty()) {
            c.e.b.b.a.w.a_2.a(context, AdUnitIds.admobInter, new c.e.b.b.a.e_2(new c.e.b.b.a.e_2.a_2()),
                    new c.e.b.b.a.w.b_2() {
                        // On failure the error's b field is logged and admobInterstitial keeps its
                        // previous value, null for a new instance.
                        @Override public void a(c.e.b.b.a.l adError) {
                            Log.i("AdManager", adError.b);
                        }

                        // This runs later on the SDK's callback, so code reading admobInterstitial
                        // right after the constructor returns can still see null.
                        @Override public void b(Object interstitialAd) {
                            admobInterstitial = (c.e.b.b.a.w.a_2) interstitialAd;
                        }
                    });
        }
    }

    // An empty id leaves that slot null.
    public InterstitialAd loadFacebookAd(String unitId) {
        if (unitId.isEmpty()) {
            return null;
        }
        // loadAd starts the request and returns at once; the ad object is returned before it has
        // loaded.
        InterstitialAd ad = new InterstitialAd(context, unitId);
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(adListener).build());
        return ad;
    }
}
