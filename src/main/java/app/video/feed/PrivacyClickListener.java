/*
 * Opens the PrivacyClass activity from the context passed in at bind time, once per click; the
 * view holder argument is accepted but not stored.
 */
package app.video.feed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valtazo.random.videoo.calll.Activity.PrivacyClass;

public class PrivacyClickListener implements View.OnClickListener {
    public final Context context;

    public PrivacyClickListener(VideoViewHolder videoViewHolder, Context context) {

        this.context = context;
    }

    @Override
    public void onClick(View v) {
       context.startActivity(new Intent(context, PrivacyClass.class));
    }
}
