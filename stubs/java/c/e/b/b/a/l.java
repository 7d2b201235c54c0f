// Stand-in for the AdMob LoadAdError, obfuscated name (ad service; no network).
package c.e.b.b.a;

public class l {
    /** The message. */
    public final String b;

    public l(String message) {
        b = message;
    }
}
