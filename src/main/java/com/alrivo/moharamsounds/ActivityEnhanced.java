/*
 * Screens that extend it register themselves as G.currentActivity when they are created and again
 * each time they come back to the front.
 */
package com.alrivo.moharamsounds;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of every screen: keeps G.currentActivity on the screen that is shown.
 */
public class ActivityEnhanced extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        G.currentActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on resume because a screen created in the meantime replaced the value in its
        // own onCreate.
        G.currentActivity = this;
    }
}
