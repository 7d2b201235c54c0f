// Stand-in for ExoPlayer 2.10.2's BasePlayer (only its ListenerHolder, a_2).
package c.e.b.a;

public abstract class o {
    public static final class a_2 {
        public final l0.b_2 a;

        public a_2(l0.b_2 listener) {
            a = listener;
        }

        @Override
        public boolean equals(Object other) {
            // Identity here; ExoPlayer compares listeners with equals().
            return other instanceof a_2 && ((a_2) other).a == a;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(a);
        }
    }
}
