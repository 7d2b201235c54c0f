/*
 * Launches Upload_Activity from the context given at bind time on every click; it receives the
 * holder but does not keep it.
 */
package app.video.feed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valtazo.random.videoo.calll.Activity.Upload_Activity;

public class UploadClickListener implements View.OnClickListener {
    public final Context context;

    public UploadClickListener(VideoViewHolder videoViewHolder, Context context) {

        this.context = context;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(context, Upload_Activity.class));
    }
}
