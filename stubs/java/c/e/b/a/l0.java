// Stand-in for ExoPlayer 2.10.2's Player (only its EventListener, b_2).
package c.e.b.a;

public interface l0 {
    /**
     * Abstract here; ExoPlayer's EventListener methods have default bodies.
     */
    interface b_2 {
        void l(t0 timeline, Object manifest, int reason);

        void g(boolean isLoading);

        void n(int repeatMode);

        void c();

        void z(j0 parameters);

        void x(boolean shuffle);

        void v(c.e.b.a.b1.a0 trackGroups, c.e.b.a.d1.j trackSelections);

        void f(boolean playWhenReady, int playbackState);

        void j(int reason);

        void r(w error);
    }
}
