package app.ui.listeners;

import android.util.Log;

import c.b.b.p;
import c.b.b.t;

import com.valtazo.random.videoo.calll.Activity.Splash_Activity;

public class SplashErrorListener implements p.a_2 {
    public final Splash_Activity activity;
    public SplashErrorListener(Splash_Activity activity) {
        this.activity=activity;

    }

    @Override
    public void a(t volleyError) {
        // A network failure takes the same fallback as a malformed response, and is then logged.
        activity.loadAdViewConfig();
        Log.d("Error=", String.valueOf(volleyError));
    }
}
