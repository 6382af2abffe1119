/*
 * Relays the lifecycle events of LegacyAnimatorImpl's animators to the owner's optional listener
 * and, on every frame, writes each stored property delta back through the owner's setValue. When
 * an animator ends it is removed from activeAnimations, and the outside listener is cleared once
 * none remain.
 */
package com.raltaria.view;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;

class LegacyListener implements AnimatorUpdateListener, AnimatorListener {
    final LegacyAnimatorImpl owner;

    LegacyListener(LegacyAnimatorImpl owner) {
        this.owner = owner;
    }

	@Override
	public void onAnimationCancel(Animator animator) {
		if(this.owner.listener != null) {
			this.owner.listener.onAnimationCancel(animator);
		}
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		if(this.owner.listener != null) {
			this.owner.listener.onAnimationEnd(animator);
		}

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
		LegacyPropertyBundle bundle = (LegacyPropertyBundle)this.owner.activeAnimations.get(animator);
		// 0x1ff spans bits 1 through 256, so an alpha-only bundle (512) skips this call; the view
		// is invalidated again at the end anyway.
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
				LegacyPropertyDelta delta = (LegacyPropertyDelta)properties.get(i);
				// The value is linear in the fraction: from 40 with delta 60 writes 55 at fraction
				// 0.25.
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
