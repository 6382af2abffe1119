/*
 * Animation callback that does its only work at the end. When the animation finishes, it hides the
 * activity's llAdad view with GONE, so the view holds its space during the animation and frees it
 * afterwards. Start and repeat do nothing.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.view.animation.Animation;

class SoundsHideAdadAnimListener implements Animation.AnimationListener {
    final SoundsHideAdadClickListener owner;

    SoundsHideAdadAnimListener(SoundsHideAdadClickListener soundsHideAdadClickListener) {
        this.owner = soundsHideAdadClickListener;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.owner.activity.findViewById(R.id.llAdad).setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
