/*
 * Animates translation Y below API 11 in the same way as HoneycombAnimatorImpl. translationY
 * queues a delta of start value and distance, and a posted startRunnable gathers every queued
 * delta into one ValueAnimator. LegacyListener then writes interpolated values back on each frame.
 * Unlike the Honeycomb version, property reads and writes go through propertyAccessor, created
 * once in the constructor, without checking the weak view reference; only posting the start needs
 * the view to be alive.
 */
package com.raltaria.view;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.animation.AnimatorProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Same batching as the Honeycomb version, but reads and writes go through an AnimatorProxy,
 * since these API levels lack View property setters.
 */
class LegacyAnimatorImpl extends ViewAnimatorCompat {

	private final AnimatorProxy propertyAccessor;
	final WeakReference viewRef;
	private long duration;
	private boolean durationSet;
	private long startDelay;
	private boolean startDelaySet;
	private Interpolator interpolator;
	private boolean interpolatorSet;
	/**
	 * Outside listener that LegacyListener forwards to; it is cleared when the last active
	 * animation ends.
	 */
	AnimatorListener listener;
	private LegacyListener listenerImpl;
	ArrayList pendingProperties;
	private Runnable startRunnable;
	HashMap activeAnimations;
	
	LegacyAnimatorImpl(View view) {
		
		durationSet = false;
		
		startDelay = 0L;
		startDelaySet = false;
		
		interpolatorSet = false;
		listener = null;
		
		listenerImpl = new LegacyListener(this);
		
		pendingProperties = new ArrayList();
		
		startRunnable = new LegacyStartRunnable(this);
		activeAnimations = new HashMap();
		
		viewRef = new WeakReference(view);
		propertyAccessor = AnimatorProxy.wrap(view);
	}

	/**
	 * Constants are single bits, 1 for translationX up to 512 for alpha; an unknown one reads as
	 * 0.
	 */
	private float getValue(int property)
	{
		switch (property)
		{
		case 1:
			return this.propertyAccessor.getTranslationX();
		case 2:
			return this.propertyAccessor.getTranslationY();
		case 4:
			return this.propertyAccessor.getScaleX();
		case 8:
			return this.propertyAccessor.getScaleY();
		case 16:
			return this.propertyAccessor.getRotation();
		case 32:
			return this.propertyAccessor.getRotationX();
		case 64:
			return this.propertyAccessor.getRotationY();
		case 128:
			return this.propertyAccessor.getX();
		case 256:
			return this.propertyAccessor.getY();
		case 512:
			return this.propertyAccessor.getAlpha();
		}

		return 0.0F;
	}

	final void startAnimations()
	{
		// The listener uses only the animated fraction, so this float only sets the animator
		// running.
		ValueAnimator animator = ValueAnimator.ofFloat(1.0F);
		// Cloning and then clearing gives this batch to the new animator, so later requests form
		// the next batch.
		ArrayList pendingAnimations = (ArrayList)this.pendingProperties.clone();
		this.pendingProperties.clear();
		int propertyMask = 0;
		int size = pendingAnimations.size();

		for (int i = 0; i < size; ++i)
		{
			LegacyPropertyDelta delta = (LegacyPropertyDelta)pendingAnimations.get(i);
			// The or-ed bits form the mask; for example, a single translationY delta gives mask 2.
			propertyMask |= delta.property;
		}
		this.activeAnimations.put(animator, new LegacyPropertyBundle(propertyMask, pendingAnimations));
		animator.addUpdateListener(this.listenerImpl);
		animator.addListener(this.listenerImpl);
		// Only values that were set override the ValueAnimator defaults.
		if (this.startDelaySet)
			animator.setStartDelay(this.startDelay);

		if (this.durationSet)
			animator.setDuration(this.duration);

		if (this.interpolatorSet)
			animator.setInterpolator(this.interpolator);

		animator.start();
	}

	private void animateTo(int property, float toValue)
	{
		// Starts from the value at request time: a target of 100 with a current value of 40 queues
		// from 40 with delta 60.
		float fromValue = getValue(property);

		addPendingProperty(property, fromValue, toValue - fromValue);
	}

	private void addPendingProperty(int property, float fromValue, float deltaValue)
	{
		if (this.activeAnimations.size() > 0)
		{
			// cancelProperty runs on each bundle in turn until one returns true with an empty
			// mask; only that animator is cancelled, and the search stops.
			Iterator iterator = this.activeAnimations.keySet().iterator();

			// a running animation left with no properties of its own is cancelled
			Animator animatorToCancel = null;
			while (iterator.hasNext())
			{
				Animator candidate = (Animator)iterator.next();
				LegacyPropertyBundle bundle = (LegacyPropertyBundle)this.activeAnimations.get(candidate);

				if ((!bundle.cancelProperty(property)) || (bundle.propertyMask != 0))
					continue;

				animatorToCancel = candidate;
				break;
			}
			if (animatorToCancel != null)
				animatorToCancel.cancel();
		}

		LegacyPropertyDelta delta = new LegacyPropertyDelta(property, fromValue, deltaValue);
		this.pendingProperties.add(delta);
		View view = (View)this.viewRef.get();
		if (view != null)
		{
			// Keeping a single pending startRunnable means several requests made before it runs
			// are started together.
			view.removeCallbacks(this.startRunnable);

			view.post(this.startRunnable);
		}
	}

	/**
	 * Unknown constants fall through the switch and write nothing.
	 */
	final void setValue(int property, float value)
	{
		switch (property)
		{
		case 1:
			this.propertyAccessor.setTranslationX(value);

			break;
		case 2:
			this.propertyAccessor.setTranslationY(value);

			break;
		case 4:
			this.propertyAccessor.setScaleX(value);

			break;
		case 8:
			this.propertyAccessor.setScaleY(value);

			break;
		case 16:
			this.propertyAccessor.setRotation(value);

			break;
		case 32:
			this.propertyAccessor.setRotationX(value);

			break;
		case 64:
			this.propertyAccessor.setRotationY(value);

			break;
		case 128:
			this.propertyAccessor.setX(value);

			break;
		case 256:
			this.propertyAccessor.setY(value);

			break;
		case 512:
			this.propertyAccessor.setAlpha(value);
		}
	}

	@Override
	public ViewAnimatorCompat translationY(float value) {
		this.animateTo(2, value);
		return this;
	}

	@Override
	public ViewAnimatorCompat setDuration(long value) {
		// Zero is allowed; only negative durations throw.
		if(value < 0L) {
			throw new IllegalArgumentException("Animators cannot have negative duration: " + value);
		} else {
			this.durationSet = true;
			this.duration = value;
			return this;
		}
	}

}
