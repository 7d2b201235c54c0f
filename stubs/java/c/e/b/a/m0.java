// Stand-in for ExoPlayer 2.10.2's Player.EventListener default-method helper (no-op).
package c.e.b.a;

public final class m0 {
    public static void g(l0.b_2 listener) {
    }
}
