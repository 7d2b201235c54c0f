// Stand-in for ExoPlayer 2.10.2's DefaultLoadErrorHandlingPolicy.
package c.e.b.a.f1;

public final class u {
}
