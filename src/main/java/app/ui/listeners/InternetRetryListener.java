/*
 * Click handler for a retry button in a dialog on the home screen: when the activity reports a
 * network, it starts the splash screen and finishes the home activity before dismissing the
 * dialog; otherwise it shows a short toast and leaves the dialog open.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valtazo.random.videoo.calll.Activity.HomeActivity;
import com.valtazo.random.videoo.calll.Activity.Splash_Activity;

public class InternetRetryListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;
    public InternetRetryListener(HomeActivity activity, Dialog dialog) {
        this.activity=activity;
        this.dialog=dialog;

    }

    @Override
    public void onClick(View v) {
        if(activity.isNetworkAvailable()){
            activity.startActivity(new Intent(activity, Splash_Activity.class));
            activity.finish();
            dialog.dismiss();
        }else{
            Toast.makeText(activity, "Turn on internet first", Toast.LENGTH_SHORT).show();
        }
    }
}
