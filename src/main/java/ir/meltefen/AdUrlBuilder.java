/*
 * Builds the request URLs for banner, interstitial and receiver-interstitial ads. Each one appends
 * a shared query string of device, app and SDK values to a fixed endpoint prefix. The constructor
 * gives its context to AppHelper, and the query builder gives it to DeviceInfo before reading, so
 * both helpers read from this builder's context.
 */
package ir.meltefen;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

public class AdUrlBuilder
{
	private Context context;

	AdUrlBuilder(Context context)
	{
		this.context = context;
		AppHelper.setContext(this.context);
	}

	/**
	 * Free-text values (device, token, operator name, brand, model, location) go through
	 * Uri.encode, and the rest are appended raw. The order is fixed, and every pair after the
	 * first starts with an ampersand, so each caller can add its own prefix and extra pairs.
	 */
	private String buildCommonParams()
	{
		DeviceInfo.setContext(this.context);
		String param = "device=" + Uri.encode(DeviceInfo.getDeviceInfo("DEVICE"));
		param += "&androidid=" + DeviceInfo.getDeviceInfo("ANDROID_ID");
		param += "&token=" + Uri.encode(AppHelper.getMetaData("MeltefenToken"));
		param += "&simoperatorname=" + Uri.encode(DeviceInfo.getDeviceInfo("TELEPHONY_SIM_OPERATOR_NAME"));
		param += "&brand=" + Uri.encode(DeviceInfo.getDeviceInfo("BRAND"));
		param += "&model=" + Uri.encode(DeviceInfo.getDeviceInfo("MODEL"));
		param += "&package=" + DeviceInfo.getDeviceInfo("PACKAGE_NAME");
		param += "&test=" + Meltefen.testMode;
		param += "&version=" + DeviceInfo.getDeviceInfo("VERSION_CODE");
		param += "&lang=" + DeviceInfo.getDeviceInfo("LANGUAGE");
		param += "&android=" + DeviceInfo.getDeviceInfo("ANDROID");
		param += "&neoadversion=" + Meltefen.getVersion();
		param += "&library=" + DeviceInfo.getDeviceInfo("LIBRARY_NAME");
		param += "&dpi=" + DeviceInfo.getDeviceInfo("DISPLAY_SCALED_DENSITY");
		param += "&location=" + Uri.encode(DeviceInfo.getDeviceInfo("NETWORK_LOCATION"));

		return param;
	}

	public String getBannerUrl()
	{
		String url = "http://ws.adserver.example/ads/banner?";
		url += buildCommonParams();
		return url;
	}

	public String getInterstitialUrl()
	{
		String url = "http://ws.adserver.example/ads/interstitial?";
		url += buildCommonParams();
		return url;
	}

	public String getInterstitialResiverUrl()
	{
		// The receiver URL also sends the last stored id as lid, which is 0 when the preference
		// has never been written, e.g. giving "&lid=0".
		SharedPreferences prefs = this.context.getSharedPreferences("meltefen", Context.MODE_PRIVATE);
		int lastId = prefs.getInt("InterstitialResiverLastId", 0);

		String url = "http://ws.adserver.example/ads/interstitialResiver?";
		url += buildCommonParams();
		url += "&lid=" + lastId;

		return url;
	}

}
