/*
 * Completes the slide-out started by HideAdadClickListener. When the animation ends, the llAdad
 * view is set GONE rather than INVISIBLE, so it also stops taking space in the layout.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.view.animation.Animation;

class AdadHideAnimationListener implements Animation.AnimationListener {
    final HideAdadClickListener hideAdadClickListener;

    AdadHideAnimationListener(HideAdadClickListener hideAdadClickListener) {
        this.hideAdadClickListener = hideAdadClickListener;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        hideAdadClickListener.activity.findViewById(R.id.llAdad).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {

    }

    @Override
    public void onAnimationStart(Animation arg0) {

    }

}
