// Stand-in for ExoPlayer 2.10.2's BaseMediaSource.
package c.e.b.a.b1;

public abstract class k implements q {
}
