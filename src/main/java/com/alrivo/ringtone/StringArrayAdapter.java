/*
 * ArrayAdapter that uses the platform's stock spinner layouts for both the closed view and the
 * open list.
 */
package com.alrivo.ringtone;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter over a fixed list of texts.
 */
public class StringArrayAdapter extends ArrayAdapter<String> {

    public StringArrayAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_spinner_item, items);
        // Without this call, the open list would reuse the closed item layout.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
