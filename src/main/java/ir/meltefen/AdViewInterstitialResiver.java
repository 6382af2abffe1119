package ir.meltefen;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdViewInterstitialResiver extends WebView implements Proguard {

	Context context;

	public static ListenerBanner mListener = null;
	private final static int AD_WIDTH = 320;
	private final static int AD_HEIGHT = 320;

	boolean mVisible = false;

	boolean mError = false;
	private int mWidth;
	private int mHeight;

	private WebViewClient mClient;
	Handler mHandler = new Handler();

	Runnable updateUI = new InterstitialResiverVisibilityTask(this);

	private AdUrlBuilder meltefenInfo;

	public AdViewInterstitialResiver(Context context) {
		super(context);
		initialize(context);

	}

	public AdViewInterstitialResiver(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public AdViewInterstitialResiver(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}

	private void initialize(Context context) {
		this.context = context;
		DeviceInfo.setContext(this.context);
		float density = Float.parseFloat(DeviceInfo.getDeviceInfo("DISPLAY_SCALED_DENSITY"));
		mWidth = (int) (AD_WIDTH * density);
		mHeight = (int) (AD_HEIGHT * density);
		AppHelper.setContext(this.context);
		meltefenInfo = new AdUrlBuilder(this.context);
		final WebSettings settings = super.getSettings();
		settings.setBuiltInZoomControls(false);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setJavaScriptEnabled(true);
		settings.setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.2; en-gb; Nexus One Build/FRF50) AppleWebKit/533.1 (KHTML, like Gecko,neolookagent) Version/4.0 Mobile Safari/533.1");
		mClient = new InterstitialResiverWebViewClient(this);
		super.setWebViewClient(mClient);
		super.addJavascriptInterface(new InterstitialResiverJavaScriptInterface(this, this.context), "android");
		setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);

		setFocusable(false);
		setBackgroundColor(Color.parseColor("#77000000"));

		super.loadUrl(meltefenInfo.getInterstitialResiverUrl());
		mHandler.post(updateUI);
		if (mListener != null)
			mListener.onAdReq();

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(mWidth, mHeight);
	}
}
