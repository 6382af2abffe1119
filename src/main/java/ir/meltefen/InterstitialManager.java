/*
 * Schedules and builds a full-screen interstitial ad dialog. The constructor uses a stored
 * timestamp to decide whether to show anything; if so, it posts InterstitialLoadTask on a Handler
 * after a random delay. buildLayout puts a close button above an AdViewInterstitial in a vertical
 * layout and starts the hide-then-show animation. showDialog wraps a view in a translucent dialog
 * sized to the display. The static loaded, dismissed and listener fields are shared by every
 * instance and by CloseClickListener.
 */
package ir.meltefen;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InterstitialManager
{
	public static boolean loaded = false;
	/**
	 * Written by the constructor from the two-minute window and by CloseClickListener on close; it
	 * is static, so every instance reads the last value written.
	 */
	public static boolean dismissed = false;
	public static ListenerInterstitial listener = null;

	private float scale;
	/**
	 * Static, so each scheduling instance overwrites the delay for all; 5000 is only the value
	 * before the first scheduled load.
	 */
	private static long delayMillis = 5000;

	private Handler handler = new Handler();
	private Runnable loadTask = new InterstitialLoadTask(this);
	private ListenerBanner adListener = new InterstitialViewListener(this);
	Dialog dialog;
	Context context;

	public InterstitialManager(Context context)
	{
		this.context = context;
		SharedPreferences prefs = this.context.getSharedPreferences("meltefen", Context.MODE_PRIVATE);
		// Defaults to 0 when nothing is stored, so a first run falls outside the two-minute
		// window.
		Long lastResive = prefs.getLong("InterstitialLastResive", 0);
		long now = System.currentTimeMillis();
		// Skip showing if an interstitial was received within the last two minutes
		if (now - lastResive > (120 * 1000))
		{
			dismissed = false;
		}
		else
		{
			dismissed = true;
		}
		// Nothing is posted when dismissed or offline, so no load task runs for this instance.
		if (!dismissed && NetworkInfoHelper.isConnected(this.context))
		{
			// Example: a result of 6000 posts the load task six seconds later on the thread that
			// owns the Handler.
			InterstitialManager.delayMillis = AppHelper.randomInt(4000, 8000);

			this.handler.postDelayed(this.loadTask, InterstitialManager.delayMillis);
			this.scale = 1;
		}
	}

	final LinearLayout buildLayout()
	{
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		params.gravity = Gravity.CENTER;

		LinearLayout layout = new LinearLayout(this.context);
		layout.setLayoutParams(params);
		layout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.parseColor("#77000000"));

		DeviceInfo.setContext(this.context);
		float density = Float.parseFloat(DeviceInfo.getDeviceInfo("DISPLAY_SCALED_DENSITY"));

		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The left margin scales with the parsed display density; e.g. a density of 2.0 gives 160
		// * 2.0 = 320 pixels.
		params.leftMargin = (int) (160 * density);
		params.gravity = Gravity.CENTER;
		TextView xtv = new TextView(this.context);
		xtv.setText("x");
		xtv.setPadding(10, 10, 10, 10);
		xtv.setTextColor(Color.WHITE);
		xtv.setBackgroundColor(Color.parseColor("#77000000"));
		xtv.setLayoutParams(params);
		xtv.setOnClickListener(createCloseListener(xtv));
		layout.addView(xtv);

		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		// With scale at 1, as the constructor sets it on the scheduling path, each margin is 10
		// pixels.
		params.setMargins((int) (10.0F * this.scale), (int) (10.0F * this.scale), (int) (10.0F * this.scale), (int) (10.0F * this.scale));
		params.gravity = Gravity.CENTER;
		
		AdViewInterstitial adView = new AdViewInterstitial(this.context);
		// Assigned through a static field rather than on adView itself, so the most recent
		// manager's listener replaces any earlier one.
		AdViewInterstitial.mListener = this.adListener;
		adView.setLayoutParams(params);
		adView.setId(22);
		layout.addView(adView);

		// Starts the hide animation now; AnimationEndListener follows it with the show animation.
		animateLayout(layout);

		return layout;
	}

	void showDialog(View view)
	{
		WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		final int width = display.getWidth();
		final int height = display.getHeight();
		
		// Stored in the field so CloseClickListener can dismiss it; this method builds and sizes
		// the dialog but does not show it.
		dialog = new Dialog(this.context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(view);
		// Width is 99% of the display and height the full display; e.g. a 1080x1920 display gives
		// 1069x1920 after truncation.
		dialog.getWindow().setLayout((int) (width * 0.99), (int) (height * 1.0)); 
	}

	private void animateLayout(LinearLayout layout)
	{
		AnimationSet animation = AnimationFactory.createHideAnimation();

		animation.setAnimationListener(new AnimationEndListener(this, layout));

		layout.startAnimation(animation);
	}

	View.OnClickListener createCloseListener(TextView xtv)
	{
		// Returns a new CloseClickListener bound to this manager, which reads the dialog field
		// only at click time.
		return new CloseClickListener(this);
	}
}
