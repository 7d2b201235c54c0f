// Stand-in for the AdMob InterstitialAdLoadCallback, obfuscated name (ad service; no network).
package c.e.b.b.a.w;

public abstract class b_2 {
    /** Failed to load. */
    public void a(c.e.b.b.a.l error) {
    }

    /** Loaded; the ad is an a_2. */
    public void b(Object ad) {
    }
}
