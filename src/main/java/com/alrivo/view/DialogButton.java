/*
 * TextView styled in code, with centred white text on a solid colour, to serve as a dialog button.
 */
package com.alrivo.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrivo.moharamsounds.G;

/**
 * A flat text button of the app's dialogs.
 */
public class DialogButton extends TextView {

    public DialogButton(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // The padding is in pixels and does not scale with density.
        setPadding(16, 16, 16, 16);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0, 121, 107));
        setTypeface(G.persianFont);
        // Zero width with weight 1 makes the buttons in a horizontal LinearLayout share its width
        // equally, and MATCH_PARENT height fills the row.
        setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    public void setTexts(String text) {
        setText(text);
    }
}
