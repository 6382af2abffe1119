/*
 * Reuses CustomDialog's ok and cancel buttons as now and later, and adds a third button.
 */
package com.alrivo.view;

import android.content.Context;

/**
 * A CustomDialog with three choices: now, later and never.
 */
public class ConfirmDialog extends CustomDialog {
    public DialogButton nowButton;
    public DialogButton laterButton;
    public DialogButton neverButton;

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
        nowButton = okButton;
        laterButton = cancelButton;
        // Added after the base constructor has built the row, so it comes last, after later.
        neverButton = addButton();
    }
}
