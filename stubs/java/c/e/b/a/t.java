// Stand-in for ExoPlayer 2.10.2's DefaultLoadControl (holds nothing).
package c.e.b.a;

public final class t {
}
