/*
 * Runnable that replaces any open interstitial dialog with a newly built one, unless
 * InterstitialManager.dismissed is set.
 */
package ir.meltefen;

import android.widget.LinearLayout;

class InterstitialLoadTask implements Runnable
{
	final InterstitialManager manager;

	InterstitialLoadTask(InterstitialManager manager)
	{
		this.manager = manager;
	}

	public void run()
	{
		if (this.manager.dialog != null)
		{
			// Dismissed first, so this manager has at most one dialog open.
			this.manager.dialog.dismiss();
		}
		if (!InterstitialManager.dismissed)
		{
			LinearLayout layout = this.manager.buildLayout();
			this.manager.showDialog(layout);
		}
	}
}
