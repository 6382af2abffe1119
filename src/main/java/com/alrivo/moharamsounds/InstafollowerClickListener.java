/*
 * Confirm handler of the home screen dialog. It opens the store page for the package id below
 * through AppUtils.openStorePage, then closes the dialog, while DismissHomeDialogClickListener
 * only closes it.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.network.AppUtils;
import com.alrivo.view.ConfirmDialog;

class InstafollowerClickListener implements View.OnClickListener {
    final ActivityHome activity;
    private final ConfirmDialog instafollowerDialog;

    InstafollowerClickListener(ActivityHome activity, ConfirmDialog instafollowerDialog) {
        this.activity = activity;
        this.instafollowerDialog = instafollowerDialog;
    }


    @Override
    public void onClick(View arg0) {
        AppUtils.openStorePage(G.currentActivity, "com.alrivo.instafollower", "detail");
        instafollowerDialog.dismiss();
    }
}
