/*
 * Application subclass that holds process-wide static state: the app context, inflater,
 * preferences, current activity, database, storage paths, main handler, playback state and the
 * rating counter. onCreate sets the context and preferences first, reads serverAddress, creates
 * the directories, opens the database, loads the font and finally configures ImageLoader. The
 * launch helpers and showToast use currentActivity, so another component must have set it before
 * they are called.
 */
package com.alrivo.moharamsounds;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alrivo.file.DatabaseHelper;
import com.alrivo.network.AesCrypto;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class G extends Application {
    public static Context appContext;
    public static LayoutInflater inflater;
    public static SharedPreferences.Editor prefsEditor;
    /**
     * Stays null until other code assigns it; launchActivity, launchActivityWithExtras and
     * showToast all rely on it.
     */
    public static Activity currentActivity = null;
    public static String dataDir = "";
    public static DatabaseHelper database = null;
    /**
     * Computed once when the class loads; every directory below is nested under appDir.
     */
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String appDir = externalStorageDir + "/ExampleStudio/moharamsounds";
    public static final String tempDir = externalStorageDir + "/ExampleStudio/moharamsounds/temp";
    public static final String soundsDir = externalStorageDir + "/ExampleStudio/moharamsounds/sounds";
    public static final String ringtoneDir = externalStorageDir + "/ExampleStudio/moharamsounds/ringtone";
    public static final String wallpaperDir = externalStorageDir + "/ExampleStudio/moharamsounds/wallpaper";
    /**
     * A Handler created with no arguments binds to the looper of the thread that first loads this
     * class.
     */
    public static final Handler mainHandler = new Handler();
    public static String serverAddress = "";
    public static int childAnimationDuration = 100;
    public static Boolean DEBUG = false;
    public static boolean isSortByNewest = true;
    public static ArrayList sounds = new ArrayList();
    public static ArrayList ringtones = new ArrayList();
    public static MediaPlayer player = null;
    public static int playingIndex = -1;
    /**
     * Read, and reset at 16, by RatingDialogTask.
     */
    public static int ratingCounter = 0;
    public static boolean enabled = true;
    public static SharedPreferences prefs;
    public static Typeface persianFont;

    /**
     * Must run after appContext is set. Images are cached on disk in tempDir with no size limit
     * and MD5 file names. Queued tasks run newest first, and only one size of each image is kept
     * in memory.
     */
    public static void initImageLoader() {
        File cacheDir = new File(tempDir);
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(appContext)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
                .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir))
                .build();

        ImageLoader.getInstance().init(config);
    }

    /**
     * A duration of 1 gives a long toast and any other value a short one; success picks a green
     * background, otherwise red. For example, (id, 2, false) shows a short red toast at the
     * bottom.
     */
    public static void showToast(int stringId, int duration, boolean success) {
        View layout = inflater.inflate(R.layout.toast_layout, null);
        LinearLayout toastLayout = (LinearLayout) layout.findViewById(R.id.llToast);
        TextView textMessage = (TextView) layout.findViewById(R.id.txtMessage);

        textMessage.setText(appContext.getResources().getText(stringId));
        textMessage.setGravity(Gravity.CENTER);

        if (success) {
            toastLayout.setBackgroundColor(appContext.getResources().getColor(R.color.green));
        } else {
            toastLayout.setBackgroundColor(appContext.getResources().getColor(R.color.red));
        }

        Toast toast = new Toast(currentActivity);
        toast.setView(layout);
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        if (duration == 1) {
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        toast.show();
    }


    public static void launchActivityWithExtras(Class activityClass, Bundle extras, Boolean finish) {
        Intent intent = new Intent(currentActivity, activityClass);
        intent.putExtras(extras);
        currentActivity.startActivity(intent);
        // The current activity is finished only after the new one has been started.
        if (finish) {
            currentActivity.finish();
        }
    }

    public static void launchActivity(Class activityClass, Boolean finish) {
        Intent intent = new Intent(currentActivity, activityClass);
        currentActivity.startActivity(intent);
        if (finish) {
            currentActivity.finish();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefs = appContext.getSharedPreferences("config", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        try {
            // When the stored int is above 0, serverAddress becomes encryptHex of its decimal
            // text. The preference then stores encryptHex applied again to that result and is
            // committed. Exceptions are printed only in debug mode.
            int oldPlan = prefs.getInt("14826b4e97496bf22fbd24dba72be3df", 0);
            serverAddress = prefs.getString("14826b4e97496bf22fbd24dba72be3dff", AesCrypto.encryptHex("ENCRYPTION_KEY_PLACEHOLDER", "138"));
            if (oldPlan > 0) {
                serverAddress = AesCrypto.encryptHex("ENCRYPTION_KEY_PLACEHOLDER", oldPlan + "");
                prefsEditor.putString("14826b4e97496bf22fbd24dba72be3dff", AesCrypto.encryptHex("ENCRYPTION_KEY_PLACEHOLDER", serverAddress));
                prefsEditor.commit();
            }
        } catch (Exception e) {
            if (G.DEBUG) {
                e.printStackTrace();
            }
        }

        // The database folder sits under the app's private data directory; all folders are created
        // here before the database opens.
        dataDir = Environment.getDataDirectory() + "/data/" + G.appContext.getPackageName() + "/databases/";
        new File(dataDir).mkdirs();
        new File(G.tempDir).mkdirs();
        new File(soundsDir).mkdirs();
        new File(ringtoneDir).mkdirs();
        new File(wallpaperDir).mkdirs();

        database = new DatabaseHelper();
        database.setDbName("db.sqlite");
        database.setDbPath(dataDir);

        // A failed open is only printed; database stays non-null and startup goes on. A failed
        // extraction of the database archive throws an Error from open, which stops startup.
        try {
            database.open(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Loaded once and shared through this static field.
        persianFont = Typeface.createFromAsset(this.getAssets(), "font/Diplomat.ttf");
        initImageLoader();
    }
}
