package com.alrivo.moharamsounds;

import android.view.View;
import android.view.animation.Animation;

class RingtonesHideAdadAnimListener implements Animation.AnimationListener {
    final RingtonesHideAdadClickListener owner;

    RingtonesHideAdadAnimListener(RingtonesHideAdadClickListener hideAdadClickListener) {
        this.owner = hideAdadClickListener;
    }

    public void onAnimationStart(Animation animation) {
    }

    /**
     * Runs once the slide-out finishes, so llAdad gives up its space only after the animation.
     */
    public void onAnimationEnd(Animation animation) {
        this.owner.activity.findViewById(R.id.llAdad).setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
