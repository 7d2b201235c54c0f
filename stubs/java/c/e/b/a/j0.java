// Stand-in for ExoPlayer 2.10.2's PlaybackParameters (no fields).
package c.e.b.a;

public final class j0 {
}
