/*
 * On API 14 and later, passes translationY and the duration straight to the view's
 * ViewPropertyAnimator, which is held weakly; once it is collected, both calls do nothing but
 * return this.
 */
package com.raltaria.view;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.lang.ref.WeakReference;

class IcsAnimatorImpl extends ViewAnimatorCompat {
	private final WeakReference animatorRef;

	IcsAnimatorImpl(View view) {
		this.animatorRef = new WeakReference(view.animate());
	}

	@Override
	public ViewAnimatorCompat translationY(float value) {
		ViewPropertyAnimator viewAnimator = (ViewPropertyAnimator)this.animatorRef.get();
		if(viewAnimator != null) {
			viewAnimator.translationY(value);
		}

		return this;
	}

	@Override
	public ViewAnimatorCompat setDuration(long duration) {
		ViewPropertyAnimator viewAnimator = (ViewPropertyAnimator)this.animatorRef.get();
		if(viewAnimator != null) {
			viewAnimator.setDuration(duration);
		}

		return this;
	}

}
