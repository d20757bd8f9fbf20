/*
 * Handles a tap on a customer service picker choice: closes the dialog, stores this listener's
 * limit in the activity's config, then opens the photo selector.
 */
package app.errors;

import android.view.View;

import com.miratra.project.activity.CustomerServiceActivity;

import app.util.photo.PhotoSelector;

public class CustomerServiceMaxNumClickListener implements View.OnClickListener {
    public final CustomerServiceActivity activity;
    public final int maxNum;

    public CustomerServiceMaxNumClickListener(CustomerServiceActivity activity, int maxNum) {
        this.activity = activity;
        this.maxNum = maxNum;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
        // This changes the activity's shared config, so the limit has to be set before open reads
        // it.
        this.activity.config.maxNum = this.maxNum;
        // Open the picker with request code 1
        PhotoSelector.getInstance().open(this.activity, this.activity.config, 1);
    }
}
