/*
 * Dialog button handler for the upload screen that cancels the dialog and asks the system for
 * write access to external storage with request code 100, which the activity receives in its
 * permission-result callback.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.DialogInterface;

import com.valtazo.random.videoo.calll.Activity.Upload_Activity;

public class StoragePermissionListener implements DialogInterface.OnClickListener {
    public final Upload_Activity activity;

    public StoragePermissionListener(Upload_Activity uploaderActivity) {
        this.activity = uploaderActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
    }
}
