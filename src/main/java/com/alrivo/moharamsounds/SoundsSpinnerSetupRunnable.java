/*
 * Attaches a SoundsCategorySpinnerListener to the given spinner. Because it is a Runnable it can
 * be posted to the main thread, and the listener reaches the activity through this object's
 * activity field.
 */
package com.alrivo.moharamsounds;

import android.widget.Spinner;

class SoundsSpinnerSetupRunnable implements Runnable {
    final ActivitySounds activity;
    private final Spinner spinner;

    SoundsSpinnerSetupRunnable(ActivitySounds activitySounds, Spinner spinner) {
        this.activity = activitySounds;
        this.spinner = spinner;
    }

    public void run() {
        this.spinner.setOnItemSelectedListener(new SoundsCategorySpinnerListener(this));
    }
}
