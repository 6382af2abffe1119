/*
 * getBestLocation reads the last known fix from each provider and keeps the best one as judged by
 * isBetterLocation. getAddress truncates that fix's coordinates to whole degrees and geocodes
 * them. A successful address is stored under LastLocation, and when geocoding gives nothing the
 * stored address, or else "Location not available", is returned instead.
 */
package ir.meltefen;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Picks the best last-known fix and turns it into an address text, caching the last success in the
 * "meltefen" preferences.
 */
public class LocationHelper {
    private Context context;

    public LocationHelper(Context context) {
        this.context = context;
    }

    /**
     * The text is every address line, each followed by a newline and a space, then the country
     * name. A geocoder IOException is logged, any other Throwable is dropped, and in both cases
     * the cached value is used.
     */
    private String getAddressFromLocation(final double lat, final double lon) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String result = null;
        try {
            // At most one result is requested.
            List<Address> list = geocoder.getFromLocation(lat, lon, 1);
            if (list != null && list.size() > 0) {
                Address address = list.get(0);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    sb.append(address.getAddressLine(i)).append("\n");
                    sb.append(" ");
                }
                sb.append(address.getCountryName()).append(" ");
                result = sb.toString();
            }
        } catch (IOException e) {
            Log.e("getAddressFromLocation", "Unable connect to Geocoder", e);
        } catch (Throwable e) {
            result = null;
        }

        String val;
        if (result != null) {
            SharedPreferences pref =
                    context.getSharedPreferences("meltefen", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("LastLocation", result);
            editor.commit();
            // A fresh result gets an "Address:" prefix, but the cache stores the text without it,
            // so the fallback text has no prefix.
            val = "Address:" + result;
        } else {
            SharedPreferences pref =
                    context.getSharedPreferences("meltefen", Context.MODE_PRIVATE);
            val = pref.getString("LastLocation", "Location not available");
        }
        return val;
    }

    /**
     * Compares strings with nulls allowed: two nulls count as equal, while one null does not.
     */
    private boolean safeEquals(String a, String b) {
        if (a == b) return true;
        if (a == null || b == null) return false;
        return a.equals(b);
    }

    public Location getBestLocation() {
        LocationManager lm =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        Location mBestLocation = null;
        // With enabledOnly set to false the list includes disabled providers too, and their last
        // fixes still count if present.
        List<String> matchingProviders = lm.getProviders(new Criteria(), false);
        for (String provider : matchingProviders) {
            Location location = lm.getLastKnownLocation(provider);
            if (location != null) {
                if (mBestLocation == null || isBetterLocation(location, mBestLocation)) {
                    mBestLocation = location;
                }
            }
        }

        return mBestLocation;
    }

    public String getAddress(Location bestLocation) {
        // The casts truncate toward zero, so 12.9, -3.7 becomes 12, -3, and the geocoder only ever
        // sees whole-degree points.
        return getAddressFromLocation(
                (int) (bestLocation.getLatitude()),
                (int) (bestLocation.getLongitude()));
    }

    /**
     * Returns true when loc1 should replace loc2. A fix more than two minutes newer wins, and one
     * more than two minutes older loses. Within that window, a smaller accuracy radius wins;
     * otherwise a newer fix wins if it is no less accurate, or if it is less accurate by at most
     * 200 and comes from the same provider. For example, a fix 60 s newer with accuracy 150
     * against 50 gives a delta of 100, so it wins only when both come from the same provider.
     */
    protected boolean isBetterLocation(Location loc1, Location loc2) {
        if (loc2 == null) {
            return true;
        }
        long timeDelta = loc1.getTime() - loc2.getTime();
        boolean isSignificantlyNewer = timeDelta > 1000 * 120;
        boolean isSignificantlyOlder = timeDelta < -1000 * 120;
        boolean isNewer = timeDelta > 0;
        if (isSignificantlyNewer) {
            return true;
        } else if (isSignificantlyOlder) {
            return false;
        }

        // Check whether the new location fix is more or less accurate
        int accuracyDelta = (int) (loc1.getAccuracy() - loc2.getAccuracy());
        // The cast truncates, so accuracy gaps under 1 count as equal: 10.4 against 10.0 gives a
        // delta of 0.
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        // Determine location quality using a combination of timeliness and accuracy
        boolean isFromSameProvider = safeEquals(loc1.getProvider(), loc2.getProvider());

        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return true;
        }
        return false;
    }
}
