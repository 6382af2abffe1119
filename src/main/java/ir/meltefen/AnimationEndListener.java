/*
 * Chains animations for InterstitialManager: once the hide animation attached in animateLayout
 * finishes, this starts AnimationFactory's show animation on the same layout, so both play back to
 * back.
 */
package ir.meltefen;

import android.view.animation.Animation;
import android.widget.LinearLayout;

class AnimationEndListener implements Animation.AnimationListener
{
	final InterstitialManager manager;
	private final LinearLayout layout;

	AnimationEndListener(InterstitialManager manager, LinearLayout layout)
	{
		this.manager = manager;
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
