// Stand-in for ExoPlayer 2.10.2's ExoPlayerImplInternal (runs on the player's looper, decodes nothing).
package c.e.b.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class z implements Handler.Callback {
    public final Wrapper i;
    /** Released: set at once by i.c(7). */
    public boolean y;
    /** Last media source prepared (obj of message 0). */
    public Object source;
    private final c.e.b.a.y owner;

    z(c.e.b.a.y owner, Looper looper) {
        this.owner = owner;
        i = new Wrapper(new Handler(looper, this));
    }

    /** Message 0 (prepare): buffering, tracks, ready. */
    @Override
    public boolean handleMessage(Message msg) {
        if (y || msg.what != 0) {
            return true;
        }
        source = msg.obj;
        owner.setState(2);
        for (o.a_2 holder : owner.h) {
            holder.a.v(new c.e.b.a.b1.a0(), new c.e.b.a.d1.j());
        }
        owner.setState(3);
        return true;
    }

    synchronized void release() {
        y = true;
        i.a.removeCallbacksAndMessages(null);
        notifyAll();
    }

    /** Stand-in for the HandlerWrapper around the internal handler. */
    public final class Wrapper {
        public final Handler a;

        Wrapper(Handler handler) {
            a = handler;
        }

        /** 7 (release) runs at once on the calling thread; others go to the handler. */
        public void c(int what) {
            if (what == 7) {
                release();
            } else {
                a.sendEmptyMessage(what);
            }
        }
    }
}
