/*
 * Click handler that plays the slide-out animation on the ringtone screen's llAdad view, with
 * RingtonesHideAdadAnimListener attached to it.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class RingtonesHideAdadClickListener implements View.OnClickListener {
    final ActivityRingtones activity;

    RingtonesHideAdadClickListener(ActivityRingtones activityRingtones) {
        this.activity = activityRingtones;
    }

    /**
     * Slides llAdad out. The view keeps its layout space until RingtonesHideAdadAnimListener sets
     * it to GONE when the animation ends.
     */
    public void onClick(View v) {
        // The animation is loaded with G.currentActivity as its context, not with the held screen.
        Animation animation = AnimationUtils.loadAnimation(G.currentActivity, R.anim.slide_out_bottom);
        // Attached before startAnimation, so the end callback that hides the view is not missed.
        animation.setAnimationListener(new RingtonesHideAdadAnimListener(this));
        this.activity.findViewById(R.id.llAdad).startAnimation(animation);
    }
}
