// Stand-in for the AdMob FullScreenContentCallback, obfuscated name (ad service; no network).
package c.e.b.b.a;

public abstract class k {
    /** Dismissed. */
    public void a() {
    }

    /** Shown. */
    public void b() {
    }
}
