/*
 * Video screen twin of HideAdadClickListener. A click plays slide_out_bottom on llAdad of
 * ActivityPlayVideo, and HideAdadVideoAnimationListener hides the view once the animation
 * finishes.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class HideAdadVideoClickListener implements View.OnClickListener {
    final ActivityPlayVideo activity;

    HideAdadVideoClickListener(ActivityPlayVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Animation pushUp = AnimationUtils.loadAnimation(G.currentActivity, R.anim.slide_out_bottom);
        pushUp.setAnimationListener(new HideAdadVideoAnimationListener(this));
        activity.findViewById(R.id.llAdad).startAnimation(pushUp);
    }

}
