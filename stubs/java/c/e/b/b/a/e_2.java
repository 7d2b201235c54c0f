// Stand-in for the AdMob AdRequest, obfuscated name (ad service; no network).
package c.e.b.b.a;

public class e_2 {
    public e_2(a_2 builder) {
    }

    /** AdRequest.Builder. */
    public static class a_2 {
    }
}
