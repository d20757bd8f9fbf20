/*
 * Handles a tap on the customer service camera choice: closes the activity's dialog, then opens
 * the photo selector with the activity's camera config.
 */
package app.errors;

import android.view.View;

import com.miratra.project.activity.CustomerServiceActivity;

import app.util.photo.PhotoSelector;

public class CustomerServiceCameraClickListener implements View.OnClickListener {
    public final CustomerServiceActivity activity;

    public CustomerServiceCameraClickListener(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before the selector is launched.
        this.activity.dialog.dismiss();
        // Open the camera config with request code 2
        PhotoSelector.getInstance().open(this.activity, this.activity.config_camera, 2);
    }
}
