/*
 * Dialog button handler for the upload screen that cancels the dialog and opens this app's details
 * page in system settings, built from a package URI, starting it for a result with request code
 * 101. A long toast then tells the user to grant storage under Permissions there.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.valtazo.random.videoo.calll.Activity.Upload_Activity;

public class StorageSettingsListener implements DialogInterface.OnClickListener {
    public final Upload_Activity activity;


    public StorageSettingsListener(Upload_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));

        activity.startActivityForResult(i, 101);
        Toast.makeText(activity.getBaseContext(), "Go to Permissions to Grant Storage", Toast.LENGTH_LONG).show();
    }
}
