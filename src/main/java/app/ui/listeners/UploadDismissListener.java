/*
 * Dialog button handler that cancels its own dialog, which also fires any cancel listener set on
 * it; the activity argument is not stored.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.valtazo.random.videoo.calll.Activity.Upload_Activity;

public class UploadDismissListener implements DialogInterface.OnClickListener {
    public UploadDismissListener(Upload_Activity uploaderActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
