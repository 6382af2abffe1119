package ir.meltefen;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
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
		AnimationSet animation2 = AnimationFactory.createShowAnimation();
		this.layout.startAnimation(animation2);
	}

	public void onAnimationRepeat(Animation animation)
	{}

	public void onAnimationStart(Animation animation)
	{}
}
