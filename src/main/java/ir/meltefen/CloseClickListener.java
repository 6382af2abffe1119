/*
 * Close-button handler that sets the shared static dismissed flag, dismisses the dialog if one was
 * built, and then calls onAdCancel on any registered listener.
 */
package ir.meltefen;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
	final InterstitialManager manager;

	CloseClickListener(InterstitialManager manager)
	{
		this.manager = manager;
	}

	public void onClick(View v)
	{
		InterstitialManager.dismissed = true;
		if (this.manager.dialog != null)
		{
			this.manager.dialog.dismiss();
		}
		if (InterstitialManager.listener != null)
		{
			InterstitialManager.listener.onAdCancel();
		}

	}
}
