package ir.meltefen;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AnimationSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdViewBanner extends WebView implements Proguard {

	private Context context;

	public static ListenerBanner mListener = null;
	public static boolean disabled = false;

	private final static int AD_WIDTH = 320;
	private final static int AD_HEIGHT = 48;
	private static final long START_TIME = 500L; // 500 ms
	private static long REFRESH_TIME = 65000L; // 65 sec
	boolean mFirst = true;
	boolean mVisible = false;

	boolean mError = false;
	private int mWidth;
	private int mHeight;

	private WebViewClient mClient;
	Handler mHandler = new Handler();

	private Runnable loadRunnable = new BannerInitTask(this);

	private Runnable refresh = new BannerRefreshTask(this);

	Runnable updateUI = new BannerVisibilityTask(this);

	private AdUrlBuilder meltefenInfo;

	public AdViewBanner(Context context) {
		super(context);
		this.context = context;
		if (!disabled)
			mHandler.postDelayed(loadRunnable, START_TIME);
		else {
			mVisible = false;
			mHandler.post(updateUI);
		}
	}

	public AdViewBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		if (!disabled)
			mHandler.postDelayed(loadRunnable, START_TIME);
		else {
			mVisible = false;
			mHandler.post(updateUI);
		}
	}

	public AdViewBanner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		if (!disabled)
			mHandler.postDelayed(loadRunnable, START_TIME);
		else {
			mVisible = false;
			mHandler.post(updateUI);
		}
	}

	final void initialize() {
		if (!disabled) {

			DeviceInfo.setContext(context);
			float density = Float.parseFloat(DeviceInfo.getDeviceInfo("DISPLAY_SCALED_DENSITY"));

			mWidth = (int) (AD_WIDTH * density);
			mHeight = (int) (AD_HEIGHT * density);
			AppHelper.setContext(context);

			meltefenInfo = new AdUrlBuilder(context);

			final WebSettings settings = super.getSettings();
			settings.setBuiltInZoomControls(false);
			settings.setJavaScriptCanOpenWindowsAutomatically(true);
			settings.setCacheMode(WebSettings.LOAD_DEFAULT);
			settings.setJavaScriptEnabled(true);
			settings.setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.2; en-gb; Nexus One Build/FRF50) AppleWebKit/533.1 (KHTML, like Gecko,neolookagent) Version/4.0 Mobile Safari/533.1");
			mClient = new BannerWebViewClient(this);
			super.setWebViewClient(mClient);

			super.addJavascriptInterface(new BannerJavaScriptInterface(this, context), "android");

			setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
			setVerticalScrollBarEnabled(false);
			setHorizontalScrollBarEnabled(false);

			setFocusable(false);
			setBackgroundColor(Color.parseColor("#000000"));
			initializeRefresh();
		} else {
			mVisible = false;
			mHandler.post(updateUI);
		}
	}

	final void initializeRefresh() {
		if (!disabled) {
			super.loadUrl(meltefenInfo.getBannerUrl());
			mHandler.post(updateUI);
			REFRESH_TIME = AppHelper.randomInt(50000, 80000);
			mHandler.removeCallbacks(refresh);
			mHandler.postDelayed(refresh, REFRESH_TIME);
			if (mListener != null)
				mListener.onAdReq();
		} else {
			mVisible = false;
			mHandler.post(updateUI);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(mWidth, mHeight);
	}

	final void showAdByAnimation(WebView webview) {
		AnimationSet animation = AnimationFactory.createShowAnimation();
		animation.setAnimationListener(new WebViewAnimationListener(this, webview));
		webview.startAnimation(animation);
	}
}
