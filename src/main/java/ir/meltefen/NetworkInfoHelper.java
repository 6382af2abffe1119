package ir.meltefen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkInfoHelper {

    /**
     * Reuses AdResponse fields. count holds the state (0 no network or not connecting, 1
     * connecting, 2 connected), title holds the kind, and url holds the generation.
     */
    public static AdResponse getNetworkInfo(Context context) {
        AdResponse result = new AdResponse();
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo == null) {
            result.count = 0;
            return result;
        }
        if (netInfo.isConnectedOrConnecting()) {
            result.count = 1;
        }

        // Checked after connecting, so a connected network always ends at 2.
        if (netInfo.isConnected()) {
            result.count = 2;
        }

        if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            result.title = "Mobile Network";
            switch (netInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    result.url = "2G";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    result.url = "3G";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    result.url = "4G";
                    break;
                default:
                    result.url = "Unknown";
                    break;

            }
        } else if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            // Other network types leave title and url unset.
            result.title = "Wifi";
            result.url = "Wifi";
        }

        return result;
    }

    public static Boolean isConnected(Context context) {
        AdResponse response = getNetworkInfo(context);
        // Only state 2 counts; a network that is still connecting reports false.
        return (response.count == 2) ? true : false;
    }
}
