/*
 * Click handler that plays the slide-out animation on the category screen's llAdad view, with
 * AdadHideListener attached to it.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class CategoryHideAdadClickListener implements View.OnClickListener {
    final ActivitySoundsCategory activity;

    CategoryHideAdadClickListener(ActivitySoundsCategory activitySoundsCategory) {
        this.activity = activitySoundsCategory;
    }

    /**
     * Slides llAdad out. Hiding the view once the animation ends is left to AdadHideListener, so
     * it keeps its space while sliding.
     */
    public void onClick(View v) {
        // The animation is loaded with G.currentActivity as its context, not with the held screen.
        Animation animation = AnimationUtils.loadAnimation(G.currentActivity, R.anim.slide_out_bottom);
        // The listener is attached before startAnimation, so the animation's callbacks are not
        // missed.
        animation.setAnimationListener(new AdadHideListener(this));
        this.activity.findViewById(R.id.llAdad).startAnimation(animation);
    }
}
