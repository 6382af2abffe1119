/*
 * Answers lookups of device, display, telephony, build, package, network and location facts by key
 * name, using a static Context that setContext must supply first. getDeviceInfo compares the key
 * against each known name in turn and returns the matching value as text. Operator names and the
 * network type go through private helpers, and location goes through LocationHelper.
 */
package ir.meltefen;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class DeviceInfo {
    /**
     * Every key that reads resources, system services, settings or the package manager uses this;
     * while it is null, those keys throw NullPointerException, but Build-only keys such as MODEL
     * still work.
     */
    private static Context context;

    public static String getDeviceInfo(String keyInfo) {
        // Each branch overwrites this value, and an unmatched key returns "".
        String returnVal = "";
        if ("DISPLAY_DENSITY".equals(keyInfo)) {
            // density is the scale factor against a 160 dpi baseline, so a 320 dpi screen gives
            // 2.0; the next key gives the dpi value itself.
            returnVal = String.valueOf(context.getResources().getDisplayMetrics()
                    .density);
        } else if ("DISPLAY_DENSITY_DPI".equals(keyInfo)) {
            returnVal = String.valueOf(context.getResources()
                    .getDisplayMetrics().densityDpi);
        } else if ("DISPLAY_HEIGHT_PIXELS".equals(keyInfo)) {
            // The pixel sizes come from the current display metrics, so height and width swap when
            // the orientation changes.
            returnVal = String.valueOf(context.getResources()
                    .getDisplayMetrics().heightPixels);
        } else if ("DISPLAY_SCALED_DENSITY".equals(keyInfo)) {
            returnVal = String.valueOf(context.getResources()
                    .getDisplayMetrics().scaledDensity);
        } else if ("DISPLAY_WIDTH_PIXELS".equals(keyInfo)) {
            returnVal = String.valueOf(context.getResources()
                    .getDisplayMetrics().widthPixels);
        } else if ("DISPLAY_X_DPI".equals(keyInfo)) {
            // xdpi and ydpi are the physical pixels per inch along each axis, apart from the
            // density bucket above.
            returnVal = String.valueOf(context.getResources()
                    .getDisplayMetrics().xdpi);
        } else if ("DISPLAY_Y_DPI".equals(keyInfo)) {
            returnVal = String.valueOf(context.getResources()
                    .getDisplayMetrics().ydpi);
        } else if ("SCREEN_ORIENTATION".equals(keyInfo)) {
            // The orientation is reported as its integer constant, for example 1 for portrait and
            // 2 for landscape.
            returnVal = String.valueOf(context.getResources()
                    .getConfiguration().orientation);
        } else if ("TELEPHONY_CALL_STATE".equals(keyInfo)) {
            // Each telephony key fetches the TelephonyManager afresh and passes the result through
            // String.valueOf, so a null result becomes the text "null" rather than null.
            returnVal = String.valueOf(((TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE))
                            .getCallState());
        } else if ("TELEPHONY_CELL_LOCATION".equals(keyInfo)) {
            returnVal = String.valueOf(((TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE))
                            .getCellLocation());
        } else if ("TELEPHONY_PHONE_TYPE".equals(keyInfo)) {
            returnVal = String.valueOf(((TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE))
                            .getPhoneType());
        } else if ("TELEPHONY_COUNTRY_ISO".equals(keyInfo)) {
            returnVal = String.valueOf(((TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE))
                            .getNetworkCountryIso());
        } else if ("TELEPHONY_SIM_OPERATOR".equals(keyInfo)) {
            returnVal = String.valueOf(((TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE))
                            .getSimOperator());
        } else if ("TELEPHONY_SIM_OPERATOR_NAME".equals(keyInfo)) {
            // A null operator name becomes "null" here, and getOperatorName then returns it
            // unchanged.
            String simOperatorName = String.valueOf(((TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE))
                    .getSimOperatorName());

            // getOperatorName folds the many spellings of each carrier into one short name.
            returnVal = getOperatorName(simOperatorName);
        } else if ("TELEPHONY_SIM_SERIAL".equals(keyInfo)) {
            returnVal = String.valueOf(((TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE))
                            .getSimSerialNumber());
        } else if ("TELEPHONY_DEVICE_SOFTWARE_VERSION".equals(keyInfo)) {
            returnVal = String.valueOf(((TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE))
                            .getDeviceSoftwareVersion());
        } else if ("TELEPHONY_NETWORK_OPERATOR".equals(keyInfo)) {
            returnVal = String.valueOf(((TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE))
                            .getNetworkOperator());
        } else if ("TELEPHONY_NETWORK_OPERATOR_NAME".equals(keyInfo)) {
            returnVal = String.valueOf(((TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE))
                            .getNetworkOperatorName());
        } else if ("DEVICE_ID".equals(keyInfo)) {
            returnVal = String.valueOf(((TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE))
                            .getDeviceId());
        } else if ("TELEPHONY_DATA_STATE".equals(keyInfo)) {
            returnVal = String.valueOf(((TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE))
                            .getDataState());
        } else if ("LANGUAGE".equals(keyInfo)) {
            // This reads the default locale, so it needs no Context.
            returnVal = Locale.getDefault().getLanguage();
        } else if ("VERSION_CODE".equals(keyInfo)) {
            PackageInfo pinfo;
            try {
                // If the package is missing, this key returns "", while PACKAGE_VERSION falls back
                // to its own key name.
                pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                returnVal = String.valueOf(pinfo.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                returnVal = "";
                e.printStackTrace();
            }
        } else if ("LIBRARY_NAME".equals(keyInfo)) {
            returnVal = "Android";
        } else if ("MODEL".equals(keyInfo)) {
            // Build fields are static values of the running device and need no Context.
            returnVal = android.os.Build.MODEL;
        } else if ("BRAND".equals(keyInfo)) {
            returnVal = android.os.Build.BRAND;
        } else if ("BOOTLOADER".equals(keyInfo)) {
            returnVal = android.os.Build.BOOTLOADER;
        } else if ("BOARD".equals(keyInfo)) {
            returnVal = android.os.Build.BOARD;
        } else if ("DEVICE".equals(keyInfo)) {
            returnVal = android.os.Build.DEVICE;
        } else if ("CPU_ABI".equals(keyInfo)) {
            returnVal = android.os.Build.CPU_ABI;
        } else if ("CPU_ABI2".equals(keyInfo)) {
            returnVal = android.os.Build.CPU_ABI2;
        } else if ("DISPLAY".equals(keyInfo)) {
            returnVal = android.os.Build.DISPLAY;
        } else if ("FINGERPRINT".equals(keyInfo)) {
            returnVal = android.os.Build.FINGERPRINT;
        } else if ("HARDWARE".equals(keyInfo)) {
            returnVal = android.os.Build.HARDWARE;
        } else if ("MANUFACTURER".equals(keyInfo)) {
            returnVal = android.os.Build.MANUFACTURER;
        } else if ("HOST".equals(keyInfo)) {
            returnVal = android.os.Build.HOST;
        } else if ("ID".equals(keyInfo)) {
            returnVal = android.os.Build.ID;
        } else if ("PRODUCT".equals(keyInfo)) {
            returnVal = android.os.Build.PRODUCT;
        } else if ("RADIO".equals(keyInfo)) {
            returnVal = android.os.Build.RADIO;
        } else if ("TAGS".equals(keyInfo)) {
            returnVal = android.os.Build.TAGS;
        } else if ("VERSION_OS".equals(keyInfo)) {
            returnVal = android.os.Build.VERSION.RELEASE;
        } else if ("SERIAL".equals(keyInfo)) {
            returnVal = android.os.Build.SERIAL;
        } else if ("ANDROID".equals(keyInfo)) {
            // This is the API level as decimal text, while VERSION_OS gives the release name.
            returnVal = Integer.toString(Build.VERSION.SDK_INT);
        } else if ("ANDROID_ID".equals(keyInfo)) {
            // This value is not wrapped in String.valueOf, so a null setting is returned as null.
            returnVal = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else if ("USER".equals(keyInfo)) {
            returnVal = Build.USER;
        } else if ("PACKAGE_NAME".equals(keyInfo)) {
            returnVal = context.getPackageName();
        } else if ("PACKAGE_VERSION".equals(keyInfo)) {
            PackageInfo pinfo;
            try {
                // This is the same lookup as VERSION_CODE, but on failure the result is the text
                // "PACKAGE_VERSION".
                pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                returnVal = String.valueOf(pinfo.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                returnVal = keyInfo;
                e.printStackTrace();
            }
        } else if ("TIME".equals(keyInfo)) {
            // The milliseconds are widened to double, so the text takes scientific form, for
            // example 1.234567890123E12 rather than plain digits.
            returnVal = Double.toString(System.currentTimeMillis());
        } else if ("TIME_ENGINEER_BUILD".equals(keyInfo)) {
            // Build.TIME is formatted the same way, as a double in scientific notation.
            returnVal = Double.toString(Build.TIME);
        } else if ("NETWORK_TYPE".equals(keyInfo)) {
            returnVal = getNetworkType();

        }
        else if ("NETWORK_LOCATION".equals(keyInfo)) {
            try {
                // A new LocationHelper is built on each call; any exception from the lookup or the
                // geocoding is printed and yields "".
                LocationHelper helper = new LocationHelper(context);
                Location bestLocation = helper.getBestLocation();
                if (bestLocation != null) {
                    // With a fix, the result is either the fresh geocoded text or the address
                    // LocationHelper cached earlier.
                    returnVal = helper.getAddress(bestLocation);
                } else {
                    returnVal = "Location not available";
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                returnVal = "";
            }
        } else {
            // Unknown keys end here, and so does a null key, because each test calls equals on the
            // literal and never on keyInfo.
            returnVal = "";
        }

        return returnVal;
    }

    public static void setContext(Context context) {
        DeviceInfo.context = context;
    }

    /**
     * The listed spellings collapse to irancell, mci or rightel, "" becomes "empty", and any other
     * name is returned unchanged. Matching is exact and case-sensitive, so "MTN Irancell" gives
     * irancell but "mtn irancell" stays as it is.
     */
    private static String getOperatorName(String op) {
        if ("".equals(op)) {
            return "empty";
        } else if (op.equals("irancell")) {
            return "irancell";
        } else if (op.equals("mci")) {
            return "mci";
        } else if (op.equals("rightel")) {
            return "rightel";
        } else if (op.equals("MTN Irancell")) {
            return "irancell";
        } else if (op.equals("IR-TCI")) {
            return "mci";
        } else if (op.equals("IR MCI")) {
            return "mci";
        } else if (op.equals("MCI")) {
            return "mci";
        } else if (op.equals("IRMCI")) {
            return "mci";
        } else if (op.equals("IR-MCI")) {
            return "mci";
        } else if (op.equals("TCI")) {
            return "mci";
        } else if (op.equals("MCI Iran")) {
            return "mci";
        } else if (op.equals("RighTel@")) {
            return "rightel";
        } else if (op.equals("Righ Tel")) {
            return "rightel";
        }
        return op;
    }

    /**
     * With no active network this returns "Unknown" before the type is read. The connection state
     * is never checked, so a network that is still connecting is classified too.
     */
    private static String getNetworkType() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        String networkType = "Unknown";
        if (ni == null) {
            return networkType;
        }
        if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
            int netType = ni.getSubtype();
            // Listed mobile subtypes report "2G", "3G" or "4G". Unlisted subtypes, and types that
            // are neither mobile nor wifi, stay "Unknown".
            switch (netType) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    networkType = "2G";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    networkType = "3G";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    networkType = "4G";
                    break;

                default:
                    break;
            }
        } else if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
            networkType = "wifi";
        }
        return networkType;
    }
}
