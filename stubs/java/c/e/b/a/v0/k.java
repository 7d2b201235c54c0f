// Stand-in for ExoPlayer 2.10.2's AudioFocusManager (never holds focus).
package c.e.b.a.v0;

public final class k {
    public int d;

    public void a(boolean forceAbandon) {
    }
}
