/*
 * Static helpers for free storage space, asset bitmaps, size formatting, file extensions, store
 * pages, network and package checks, and leaving the app.
 */
package com.alrivo.network;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import com.alrivo.moharamsounds.G;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

public class AppUtils {
	public static float freeSpaceMb(){
		float availSize=0;
		try
		{
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			// e.g. 262144 available blocks of 4096 bytes give 1024.0 MB. Any failure leaves the
			// result at 0.
			availSize=availableBlocks*blockSize/(float)(1024*1024);

		}
		catch(Exception e){
		}
		return availSize;
	}

	public static Bitmap loadAssetBitmap(Context context, String fName) {
		AssetManager mngr = context.getAssets();
		InputStream in = null;
		try {
			in = mngr.open(fName);
		} catch (IOException e) {
			e.printStackTrace();
		}   

		// If the asset fails to open, in stays null and the error is only logged.
		Bitmap tempBitmap = BitmapFactory.decodeStream(in);
		try {
			if (in != null)
				in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return tempBitmap;
	}
	
	public static String formatSize(long size) {
        if(size <= 0) return "0";
        final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
        // The exponent picks the unit: for 1536, log(1536)/log(1024) is about 1.06, which
        // truncates to 1 and prints "1.5 KB", while 1023 prints "1,023 B".
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
	}

	public static String getFileExtension(String file) {
		// The result keeps its dot, e.g. "a.mp3" gives ".mp3". For a name with no dot, lastIndexOf
		// returns -1 and substring throws.
		return file.substring(file.lastIndexOf("."), file.length());
	}

	public static void openStorePage(Activity activity, String packageName, String target) {
		Intent intent;
		// "rating", "detail" and "setup" map to the EDIT, VIEW and INSERT actions, and any other
		// target falls back to VIEW.
		if (target.equals("rating"))
			intent = new Intent(Intent.ACTION_EDIT);
		else if (target.equals("detail"))
			intent = new Intent(Intent.ACTION_VIEW);
		else if (target.equals("setup"))
			intent = new Intent(Intent.ACTION_INSERT);
		else
			intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			intent.setData(Uri.parse("bazaar://details?id=" + packageName));
			activity.startActivity(intent);
		}catch ( ActivityNotFoundException e ) {
			// When no app handles the store scheme, the same intent is retried with a web page
			// address. A failure in this retry is not caught by the sibling catch.
			intent.setData(Uri.parse("http://cafebazaar.ir/app/?id=" + packageName));
			activity.startActivity(intent);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		boolean networkAvailable = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if(connectivityManager!=null){
			NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
			if(info != null) {
				for (int i = 0; i < info.length; i++) {
					// One CONNECTED network of any type is enough to return true.
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						networkAvailable = true;
						break;
					}
				}
			}
		}
		return networkAvailable;
	}
	
	public static void exitApp(){
		G.currentActivity.finish();
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The home screen is started before System.exit(0) ends the whole process, so no code
		// after this method runs.
		G.currentActivity.startActivity(startMain);
		System.exit(0);
	}

	public static boolean isPackageInstalled(Context context,String packageName){
		PackageManager pm = context.getPackageManager();
		boolean app_installed=false;
		try {
			pm.getApplicationInfo(packageName, PackageManager.GET_ACTIVITIES );
			
			// Reached only when getApplicationInfo finds the package; NameNotFoundException means
			// it is not installed.
			app_installed = true;
		}
		catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed ;
	}	
}
