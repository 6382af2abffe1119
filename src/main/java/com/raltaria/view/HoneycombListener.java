/*
 * Receives update and lifecycle events for the animators HoneycombAnimatorImpl starts and forwards
 * the lifecycle events to the owner's optional listener. On each frame it applies the owner's
 * stored deltas to the view, and when an animator ends it drops that animator from
 * activeAnimations.
 */
package com.raltaria.view;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;

class HoneycombListener implements AnimatorUpdateListener, AnimatorListener {
    final HoneycombAnimatorImpl owner;

    HoneycombListener(HoneycombAnimatorImpl owner) {
        this.owner = owner;
    }

	@Override
	public void onAnimationCancel(Animator animator) {
		if(this.owner.listener != null)
			this.owner.listener.onAnimationCancel(animator);
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		if(this.owner.listener != null)
			this.owner.listener.onAnimationEnd(animator);
		this.owner.activeAnimations.remove(animator);
		if(this.owner.activeAnimations.isEmpty()) {
			this.owner.listener = null;
		}

	}

	@Override
	public void onAnimationRepeat(Animator animator) {
		if(this.owner.listener != null) {
			this.owner.listener.onAnimationRepeat(animator);
		}

	}

	@Override
	public void onAnimationStart(Animator animator) {
		if(this.owner.listener != null) {
			this.owner.listener.onAnimationStart(animator);
		}

	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		float animatorValue = animator.getAnimatedFraction();
		HoneycombPropertyBundle bundle = (HoneycombPropertyBundle)this.owner.activeAnimations.get(animator);
		// 0x1ff covers bits 1 through 256, so a bundle holding only alpha (512) skips this first
		// invalidate; the view is invalidated again after the values are written.
		if((bundle.propertyMask & 0x1ff) != 0) {
			View view = (View)this.owner.viewRef.get();
			if(view != null) {
				view.invalidate();
			}
		}

		ArrayList properties = bundle.properties;
		if(properties != null) {
			int count = properties.size();

			for(int i = 0; i < count; ++i) {
				HoneycombPropertyDelta delta = (HoneycombPropertyDelta)properties.get(i);
				// Each value is from plus fraction times delta; with from 40 and delta 60, a
				// fraction of 0.5 writes 70.
				float value = delta.fromValue+animatorValue*delta.deltaValue;
				this.owner.setValue(delta.property, value);
			}
		}

		View view = (View)this.owner.viewRef.get();
		if(view != null) {
			view.invalidate();
		}

	}
}
