package app.ui.listeners;

import android.util.Log;

import c.b.b.p;
import c.b.b.t;

import com.valtazo.random.videoo.calll.Activity.HomeActivity;

public class HomeErrorListener implements p.a_2 {
    public HomeErrorListener(HomeActivity activity) {

    }

    @Override
    public void a(t volleyError) {
        // Failures are only logged here. Nothing in the activity is changed.
        Log.d("Error=", String.valueOf(volleyError));
    }
}
