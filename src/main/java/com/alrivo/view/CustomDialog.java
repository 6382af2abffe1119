/*
 * Builds the dialog's views in code: a white vertical layout with the close button, the message
 * and a horizontal row of equal-width buttons. Subclasses add more buttons with addButton, which
 * needs buttonRow to exist already. Callers set the texts and click handlers through the public
 * fields.
 */
package com.alrivo.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrivo.moharamsounds.G;

/**
 * A dialog with one message, a row of buttons (ok and cancel) and a close button above them, as
 * wide as the screen allows.
 */
public class CustomDialog extends Dialog {
    public TextView messageText;
    public DialogButton okButton;
    public DialogButton cancelButton;
    public DialogButton closeButton;
    private final LinearLayout buttonRow;

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        // This must come before setContentView, because the window rejects feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        closeButton = new DialogButton(context);
        closeButton.setTexts("×");
        // WRAP_CONTENT replaces the zero-width weighted params that DialogButton sets, so the
        // close button is only as wide as its text.
        closeButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(closeButton);
        messageText = new TextView(context);
        messageText.setGravity(Gravity.CENTER);
        // setPadding takes pixels, so 24 does not scale with screen density.
        messageText.setPadding(24, 24, 24, 24);
        messageText.setTextColor(Color.BLACK);
        messageText.setTypeface(G.persianFont);
        root.addView(messageText);
        // A new LinearLayout is horizontal by default, so the buttons sit side by side.
        buttonRow = new LinearLayout(context);
        root.addView(buttonRow);
        // buttonRow is assigned above because addButton adds into it.
        okButton = addButton();
        cancelButton = addButton();
        setContentView(root);
        // As wide as the screen allows, so that the message and the button row are not squeezed.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Each call adds one weighted button, so n buttons share the row equally; three buttons get a
     * third each.
     */
    protected DialogButton addButton() {
        DialogButton button = new DialogButton(getContext());
        buttonRow.addView(button);
        return button;
    }
}
