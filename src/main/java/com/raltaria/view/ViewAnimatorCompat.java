/*
 * Gives each view one cached animator chosen by platform level: ICS and later get the
 * ViewPropertyAnimator version, levels 11 to 13 the Honeycomb batching version, and older levels
 * the proxy-based one.
 */
package com.raltaria.view;

import android.os.Build;
import android.view.View;

import java.util.WeakHashMap;

public abstract class ViewAnimatorCompat {
	/**
	 * Weak keys let an entry go once its view has been collected.
	 */
	private static final WeakHashMap animators = new WeakHashMap(0);

	public static ViewAnimatorCompat forView(View view) {
		ViewAnimatorCompat r = (ViewAnimatorCompat)animators.get(view);
		if(r == null) {
			int i = Integer.valueOf(Build.VERSION.SDK).intValue();
			if(i >= 14) {
				r = new IcsAnimatorImpl(view);
			} else if(i >= 11) {
				r = new HoneycombAnimatorImpl(view);
			} else {
				r = new LegacyAnimatorImpl(view);
			}
			animators.put(view, r);
		}
		return r;
	}

	public abstract ViewAnimatorCompat translationY(float value);

	public abstract ViewAnimatorCompat setDuration(long duration);
}
