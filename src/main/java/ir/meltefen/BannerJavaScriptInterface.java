/*
 * Bridge for the banner's web page. Page script calls openIntent with a JSON array, and its first
 * object decides whether a browse intent is fired and with which url. After a launch the banner is
 * refreshed through its handler. loadURL lets Java code load a page into the banner.
 */
package ir.meltefen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerJavaScriptInterface  implements SOB {
	Context mContext;
	final AdViewBanner banner;

	BannerJavaScriptInterface(AdViewBanner _banner , Context c) {
		banner = _banner;
		mContext = c;
	}

	/**
	 * Returns null for malformed JSON or an empty array, since getJSONObject(0) then throws;
	 * missing keys leave AdConfig's defaults in place.
	 */
	private AdConfig parseJson(String json) {
		AdConfig adConfig = null;
		try {
			JSONArray jsonArray = new JSONArray(json);
			JSONObject first = jsonArray.getJSONObject(0);
			adConfig = new AdConfig();
			if (first.has("result"))
				adConfig.result = first.getInt("result");
			if (first.has("error"))
				adConfig.error = first.getString("error");
			if (first.has("url"))
				adConfig.url = first.getString("url");
			if (first.has("type"))
				adConfig.type = first.getInt("type");

		} catch (JSONException e) {
			e.printStackTrace();
			adConfig = null;
		}
		return adConfig;
	}

	public void loadURL(String url) {
		banner.loadUrl(url);
	}

	@JavascriptInterface
	public void openIntent(String string) {
		if (string != null && string.length() != 0) {
			AdConfig adConfig = parseJson(string);
			// A click needs a nonzero result and a nonempty url; without them nothing happens, not
			// even the listener call.
			if (adConfig != null && adConfig.result != 0 && !StringUtils.isEmpty(adConfig.url)) {
				// mListener is static, so all banners share one listener.
				if (AdViewBanner.mListener != null)
					AdViewBanner.mListener.onAdClick();
				// To Market Ad *****
				if (adConfig.type == 1 && AppHelper.isPackageInstalled("com.farsitel.bazaar")) {
					// With type 1 and that package installed, the url is first converted by
					// AppHelper and then opened.
					adConfig.url = AppHelper.toBazaarUrl(adConfig.url);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.setData(Uri.parse(adConfig.url));
					// If no app can handle the intent, the failure is swallowed, but the refresh
					// below is still posted.
					try {
						mContext.startActivity(intent);
					} catch (ActivityNotFoundException e) {
					}
					// Posted through banner.mHandler because interface methods called from
					// JavaScript run on a background thread, not on the UI thread.
					banner.mHandler.post(new BannerRefreshTask(banner));
				} else if (adConfig.type < 3) {
					// Type 1 without the package also lands here and opens the plain url; type 3
					// and above open nothing.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.setData(Uri.parse(adConfig.url));
					try {
						mContext.startActivity(intent);
					} catch (ActivityNotFoundException e) {
					}
					banner.mHandler.post(new BannerRefreshTask(banner));
				}
			}
		}
	}
}
