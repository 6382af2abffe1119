/*
 * Static helpers that share one Context, which setContext must supply before getMetaData or
 * isPackageInstalled runs. They pick a random number in a range, read a manifest meta-data value,
 * check whether a package is installed, and rewrite web store links into bazaar: scheme links.
 */
package ir.meltefen;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Random;

public class AppHelper {
    private static Context context;

    public static int randomInt(int min, int max) {
        Random rand = new Random();
        // The result lies in [min, max), so max is exclusive: randomInt(3, 7) gives 3 to 6, and
        // min equal to max makes nextInt throw.
        return rand.nextInt((max - min)) + min;
    }

    public static String getMetaData(String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = ai.metaData;
            // The result is "" when the app has no meta-data bundle, while a key missing from an
            // existing bundle yields null from getString.
            String myApiKey = "";
            if (aBundle != null) {
                myApiKey = aBundle.getString(key);
            }
            return myApiKey;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void setContext(Context context) {
        AppHelper.context = context;
    }

    public static boolean isPackageInstalled(String packagename) {
        // Only whether the lookup succeeds matters, so flags 0 is enough; a missing package throws
        // and gives false.
        PackageManager pm = context.getPackageManager();
        try {
            pm.getApplicationInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String toBazaarUrl(String url) {
        if (url.toLowerCase().startsWith("http://cafebazaar.ir/app/?id=")) {
            url = "bazaar://details?id=" + url.replace("http://cafebazaar.ir/app/?id=", "");
        }

        if (url.toLowerCase().startsWith("http://cafebazaar.ir/app/")) {
            url = "bazaar://details?id=" + url.replace("http://cafebazaar.ir/app/", "");
        }

        if (url.toLowerCase().startsWith("http://cafebazaar.ir/?id=")) {
            url = "bazaar://details?id=" + url.replace("http://cafebazaar.ir/?id=", "");
        }
        // For developer pages, the rest of the path becomes the author id of a collection link.
        if (url.toLowerCase().startsWith("http://cafebazaar.ir/developer/")) {
            url = "bazaar://collection?slug=by_author" +
                    "&aid=" + url.replace("http://cafebazaar.ir/developer/", "");
        }
        return url;
    }
}
