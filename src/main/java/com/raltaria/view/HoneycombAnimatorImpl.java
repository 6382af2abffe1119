/*
 * Animates a view's translation Y on API 11 to 13 by batching requested changes into a single
 * ValueAnimator. Each translationY call queues a delta holding the start value and the distance to
 * the target, then posts startRunnable on the view. startAnimations moves every queued delta into
 * one animator and records it in activeAnimations together with a bitmask of its properties.
 * HoneycombListener uses that map on each frame to write values through setValue. The view is held
 * weakly, and every view access is skipped once it has been collected.
 */
package com.raltaria.view;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.ValueAnimator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

class HoneycombAnimatorImpl extends ViewAnimatorCompat

 {
	final WeakReference viewRef;
	private long duration;
	private boolean durationSet;
	private long startDelay;
	private boolean startDelaySet;
	private Interpolator interpolator;
	private boolean interpolatorSet;

	 /**
	  * Optional outside listener that HoneycombListener forwards events to; it is cleared when the
	  * last active animation ends.
	  */
	 AnimatorListener listener;
	 private HoneycombListener listenerImpl;
	 ArrayList pendingProperties;
	private Runnable startRunnable;
	HashMap activeAnimations;

	HoneycombAnimatorImpl(View view) {
		this.durationSet = false;

		this.startDelay = 0L;
		this.startDelaySet = false;

		this.interpolatorSet = false;

		this.listener = null;

		this.listenerImpl = new HoneycombListener(this);


		this.pendingProperties = new ArrayList();

		this.startRunnable = new HoneycombStartRunnable(this);

		this.activeAnimations = new HashMap();

		this.viewRef = new WeakReference(view);
	}

	/**
	 * Property constants are single bits, 1 for translationX up to 512 for alpha, so they can be
	 * or-ed into a mask; an unknown constant or a collected view reads as 0.
	 */
	private float getValue(int propertyConstant) {
		View view = (View)this.viewRef.get();
		if(view != null)
			switch(propertyConstant) {
			case 1:
				return view.getTranslationX();
			case 2:
				return view.getTranslationY();
			case 4:
				return view.getScaleX();
			case 8:
				return view.getScaleY();
			case 16:
				return view.getRotation();
			case 32:
				return view.getRotationX();
			case 64:
				return view.getRotationY();
			case 128:
				return view.getX();
			case 256:
				return view.getY();
			case 512:
				return view.getAlpha();
			}
		return 0.0F;
	}

	final void startAnimations() {
		// The listener reads only the animated fraction, so the float given here only drives the
		// timing.
		ValueAnimator animator = ValueAnimator.ofFloat(1.0F);
		// Cloning and then clearing hands this batch to the new animator, so deltas added later
		// start a fresh batch.
		ArrayList properties = (ArrayList)this.pendingProperties
				.clone();
		this.pendingProperties.clear();
		int propertyMask = 0;
		int propertyCount = properties.size();

		for (int i = 0; i < propertyCount; ++i) {
			HoneycombPropertyDelta delta = (HoneycombPropertyDelta)properties.get(i);
			// Or-ing the bits builds the mask; for example, translationY (2) plus alpha (512)
			// gives 514.
			propertyMask |= delta.property;
		}

		this.activeAnimations.put(animator, new HoneycombPropertyBundle(propertyMask, properties));

		animator.addUpdateListener(this.listenerImpl);

		animator.addListener(this.listenerImpl);

		if (this.startDelaySet) {
			animator.setStartDelay(this.startDelay);
		}

		if (this.durationSet) {
			animator.setDuration(this.duration);
		}

		if (this.interpolatorSet) {
			animator.setInterpolator(this.interpolator);
		}

		animator.start();
	}

	private void animateTo(int propertyConstant, float toValue) {
		// The start is the value at request time, so asking for translationY 100 while it is 40
		// stores from 40 with delta 60.
		float fromValue = getValue(propertyConstant);
		addPendingProperty(propertyConstant, fromValue, toValue-fromValue);
	}

	private void addPendingProperty(int property, float fromValue, float dvalue) {
		// cancelProperty is called on each running bundle in turn until one returns true with an
		// empty mask; only that animator is cancelled, and the search stops there.
		if (this.activeAnimations.size() > 0) {
			Iterator iterator = this.activeAnimations.keySet().iterator();

			// a running animation left with no properties of its own is cancelled
			Animator animatorToCancel = null;
			while(iterator.hasNext()) {
				Animator animator = (Animator)iterator.next();
				HoneycombPropertyBundle bundle = (HoneycombPropertyBundle)this.activeAnimations.get(animator);
				if((bundle.cancelProperty(property)) && (bundle.propertyMask == 0)) {
					animatorToCancel = animator;
					break;
				}
			}

			if(animatorToCancel != null) {
				animatorToCancel.cancel();
			}

		}

		HoneycombPropertyDelta delta = new HoneycombPropertyDelta(property, fromValue, dvalue);
		this.pendingProperties.add(delta);
		View view = (View)this.viewRef.get();
		if(view != null) {
			// Removing before posting keeps a single pending startRunnable, so several calls made
			// before it runs are started together as one batch.
			view.removeCallbacks(this.startRunnable);
			view.post(this.startRunnable);
		}

	}

	final void setValue(int prop, float value) {
		View view = (View)this.viewRef.get();
		if(view != null)
			switch(prop) {
			case 1:
				view.setTranslationX(value);
				break;
			case 2:
				view.setTranslationY(value);
				break;
			case 4:
				view.setScaleX(value);
				break;
			case 8:
				view.setScaleY(value);
				break;
			case 16:
				view.setRotation(value);
				break;
			case 32:
				view.setRotationX(value);
				break;
			case 64:
				view.setRotationY(value);
				break;
			case 128:
				view.setX(value);
				break;
			case 256:
				view.setY(value);
				break;
			case 512:
				view.setAlpha(value);
			}
	}

	@Override
	public ViewAnimatorCompat translationY(float value) {
		this.animateTo(2, value);
		return this;
	}

	@Override
	public ViewAnimatorCompat setDuration(long duration) {
		if(duration < 0L) {
			throw new IllegalArgumentException("Animators cannot have negative duration: " + duration);
		} else {
			this.durationSet = true;
			this.duration = duration;
			return this;
		}
	}

}
