/*
 * Click handler that plays the slide-out animation on the sounds screen's llAdad view, with
 * SoundsHideAdadAnimListener attached to it.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SoundsHideAdadClickListener implements View.OnClickListener {
    final ActivitySounds activity;

    SoundsHideAdadClickListener(ActivitySounds activitySounds) {
        this.activity = activitySounds;
    }

    /**
     * Slides llAdad out. The view keeps its layout space until SoundsHideAdadAnimListener sets it
     * to GONE at the end.
     */
    public void onClick(View v) {
        // The context comes from G.currentActivity, not from the held screen.
        Animation animation = AnimationUtils.loadAnimation(G.currentActivity, R.anim.slide_out_bottom);
        // Attached before startAnimation, so no callback is missed.
        animation.setAnimationListener(new SoundsHideAdadAnimListener(this));
        this.activity.findViewById(R.id.llAdad).startAnimation(animation);
    }
}
