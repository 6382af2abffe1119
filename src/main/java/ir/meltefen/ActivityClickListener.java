/*
 * Click handler that ends the interstitial activity by calling its finishAndExit method.
 */
package ir.meltefen;

import android.view.View;

class ActivityClickListener implements View.OnClickListener
{
	final InterstitialResiverActivity activity;

	ActivityClickListener(InterstitialResiverActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		this.activity.finishAndExit();
	}
}
