// Stand-in for the Facebook Audience Network InterstitialAdListener (ad service; no network).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
