// Stand-in for ExoPlayer 2.10.2's Timeline (no windows).
package c.e.b.a;

public class t0 {
}
