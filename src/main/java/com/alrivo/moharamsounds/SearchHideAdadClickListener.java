/*
 * Click handler that plays the slide-out animation on the search screen's llAdad view, with
 * SearchHideAdadAnimListener attached to it.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SearchHideAdadClickListener implements View.OnClickListener {
    final ActivitySearch activity;

    SearchHideAdadClickListener(ActivitySearch activitySearch) {
        this.activity = activitySearch;
    }

    /**
     * Slides llAdad out. The view keeps its layout space until SearchHideAdadAnimListener sets it
     * to GONE at the end.
     */
    public void onClick(View v) {
        // The context comes from G.currentActivity, not from the held screen.
        Animation animation = AnimationUtils.loadAnimation(G.currentActivity, R.anim.slide_out_bottom);
        // Attached before startAnimation, so no callback is missed.
        animation.setAnimationListener(new SearchHideAdadAnimListener(this));
        this.activity.findViewById(R.id.llAdad).startAnimation(animation);
    }
}
