/*
 * When the animation it listens to ends, starts AnimationFactory's show animation on the held
 * layout, so the show animation plays right after the hide animation on the activity's layout.
 */
package ir.meltefen;

import android.view.animation.Animation;
import android.widget.LinearLayout;

class ActivityAnimationListener implements Animation.AnimationListener
{
	final InterstitialResiverActivity activity;
	private final LinearLayout layout;

	ActivityAnimationListener(InterstitialResiverActivity activity, LinearLayout layout)
	{
		this.activity = activity;
		this.layout = layout;
	}

	public void onAnimationEnd(Animation animation)
	{
		this.layout.startAnimation(AnimationFactory.createShowAnimation());
	}

	public void onAnimationRepeat(Animation animation)
	{}

	public void onAnimationStart(Animation animation)
	{}
}
