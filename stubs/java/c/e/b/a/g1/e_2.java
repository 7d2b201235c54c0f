// Stand-in for ExoPlayer 2.10.2's Clock (only DEFAULT, a).
package c.e.b.a.g1;

public final class e_2 {
    public static final e_2 a = new e_2();
}
