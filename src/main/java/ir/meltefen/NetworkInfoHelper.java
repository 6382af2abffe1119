/*
 * Reads the active network from ConnectivityManager into a NetworkStatus that holds a connection
 * state, a network kind and, for mobile networks, the generation. isConnected reduces this to
 * whether the state reached 2.
 */
package ir.meltefen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkInfoHelper {

    /**
     * state is 0 (no network or not connecting), 1 (connecting) or 2 (connected); type names
     * the kind of network, and generation the mobile generation.
     */
    public static NetworkStatus getNetworkInfo(Context context) {
        NetworkStatus result = new NetworkStatus();
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo == null) {
            // With no active network the method returns at once, leaving type and generation
            // unset.
            result.state = 0;
            return result;
        }
        if (netInfo.isConnectedOrConnecting()) {
            // The isConnected check below raises this to 2, so a connected network ends at 2; a
            // network that is neither connected nor connecting keeps the state NetworkStatus
            // started with.
            result.state = 1;
        }

        if (netInfo.isConnected()) {
            result.state = 2;
        }

        if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            result.type = "Mobile Network";
            switch (netInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    result.generation = "2G";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    result.generation = "3G";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    result.generation = "4G";
                    break;
                // Mobile subtypes not listed above, such as NETWORK_TYPE_UMTS, land here and give
                // "Unknown".
                default:
                    result.generation = "Unknown";
                    break;

            }
        } else if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            // Other network types leave type and generation unset.
            result.type = "Wifi";
            result.generation = "Wifi";
        }

        return result;
    }

    public static Boolean isConnected(Context context) {
        NetworkStatus response = getNetworkInfo(context);
        // Only a fully connected network counts, so a network that is still connecting gives
        // false.
        return (response.state == 2) ? true : false;
    }
}
