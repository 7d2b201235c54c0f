// Stand-in for ExoPlayer 2.10.2's PlayerView (an empty FrameLayout holding its player).
package c.e.b.a.e1;

import android.content.Context;
import android.widget.FrameLayout;

public class c_2 extends FrameLayout {
    public c.e.b.a.s0 player;
    public int resizeMode;
    public boolean useController = true;

    public c_2(Context context) {
        super(context);
    }

    /**
     * Only stores it; ExoPlayer's PlayerView also attaches its video surface.
     */
    public void setPlayer(c.e.b.a.s0 player) {
        this.player = player;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }
}
