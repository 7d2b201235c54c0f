// Stand-in for the AdMob AdSize, obfuscated name (ad service; no network).
package c.e.b.b.a;

public class f {
    /** The banner size. */
    public static final f h = new f();

    private f() {
    }
}
