/*
 * Dialog button handler that only cancels the dialog it belongs to; the upload activity passed in
 * is not kept.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.valtazo.random.videoo.calll.Activity.Upload_Activity;

public class UploadCancelListener implements DialogInterface.OnClickListener {
    public UploadCancelListener(Upload_Activity uploaderActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
