package ir.meltefen;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InterstitialResiverActivity extends Activity {
	Dialog dialog;
	private float density;
	Context context;

	final LinearLayout createLayout() {
		LinearLayout linearLayout;
		TextView textView;
		AdViewInterstitialResiver webView;
		LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		viewLayoutParams.gravity = Gravity.CENTER;
		linearLayout = new LinearLayout(context);
		linearLayout.setLayoutParams(viewLayoutParams);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setBackgroundColor(Color.parseColor("#77000000"));

		DeviceInfo.setContext(context);
		density = Float.parseFloat(DeviceInfo.getDeviceInfo("DISPLAY_SCALED_DENSITY"));

		LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		textViewLayoutParams.leftMargin = (int) (160 * density);
		textViewLayoutParams.gravity = Gravity.CENTER;
		textView = new TextView(context);
		textView.setText("x");
		int tvPadding = 15;
		textView.setPadding(tvPadding, tvPadding, tvPadding, tvPadding);
		textView.setTextColor(Color.WHITE);
		textView.setBackgroundColor(Color.parseColor("#77000000"));
		textView.setLayoutParams(textViewLayoutParams);
		textView.setOnClickListener(closeClickListener(textView));
		linearLayout.addView(textView);

		LinearLayout.LayoutParams webViewLayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		webViewLayoutParams.setMargins((int) (10 * this.density), (int) (5 * this.density), (int) (10 * this.density),
				(int) (10 * this.density));
		webViewLayoutParams.gravity = Gravity.CENTER;
		webView = new AdViewInterstitialResiver(context);
		AdViewInterstitialResiver.mListener = listener;
		webView.setLayoutParams(webViewLayoutParams);
		webView.setId(22);
		linearLayout.addView(webView);
		animateLayout(linearLayout);
		return linearLayout;

	}

	private void showInDialog(View layout) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(layout);
		dialog.getWindow().setLayout((int) (1.0 * width), (int) (1.0 * height));
	}

	private void animateLayout(final LinearLayout layout) {
		AnimationSet set = AnimationFactory.createShowAnimation();
		set.setAnimationListener(new ActivityAnimationListener(this, layout));
		layout.startAnimation(set);
	}

	// Gives other classes of the package access to the private showInDialog
	static void showLayoutInDialog(InterstitialResiverActivity activity, View view) {
		activity.showInDialog(view);
	}

	private final BroadcastReceiver receiver = new NetworkReceiver(this);

	final void finishAndExit() {

		try {
			if (receiver != null)
				unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (dialog != null)
			dialog.dismiss();
		finish();
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_HOME);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		System.exit(0);
	}

	private ListenerBanner listener = new InterstitialResiverViewListener(this);

	View.OnClickListener closeClickListener(TextView textView) {
		return new ActivityClickListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finishAndExit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getApplicationContext();
		IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		this.registerReceiver(receiver, intentFilter);
	}

}
