/*
 * Dismiss button for a ConfirmDialog shown on ActivityHome: it stores false under the
 * "INSTALL_APP_Follower" preference and then closes the dialog.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.view.ConfirmDialog;

class HomeInstallDismissClickListener implements View.OnClickListener {
    private final ConfirmDialog dialog;
    final ActivityHome activity;

    HomeInstallDismissClickListener(ActivityHome activityHome, ConfirmDialog confirmDialog) {
        this.activity = activityHome;
        this.dialog = confirmDialog;
    }

    public void onClick(View view) {
        G.prefsEditor.putBoolean("INSTALL_APP_Follower", false);
        // commit writes the preference synchronously, before the dismiss runs.
        G.prefsEditor.commit();
        this.dialog.dismiss();
    }
}
