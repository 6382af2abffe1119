package com.alrivo.stubs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.alrivo.moharamsounds.ActivityStartup;
import com.alrivo.moharamsounds.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Android device: the app runs in Robolectric as its host. The host creates the
 * application (G), launches the launcher activity ActivityStartup, plays the startup sound to its
 * end (Robolectric's media player is told the sound's duration, the host's part) and launches each
 * activity the app starts. The app's own code goes from ActivityStartup to ActivityHome. main()
 * also starts the content server stand-in, prints the activity reached and writes a PNG of its
 * screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    /** How long the host's startup sound plays, in milliseconds. */
    public static final int STARTUP_SOUND_MS = 3000;

    /** Launches the app from its launcher and returns the activity its own code opens next. */
    public static Activity launch() {
        Uri sound = Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.startup);
        // A device plays the startup sound for the file's real length, but Robolectric's media
        // player only knows the length given here, so the sound always ends after STARTUP_SOUND_MS
        // whatever R.raw.startup holds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), sound),
                new ShadowMediaPlayer.MediaInfo(STARTUP_SOUND_MS, 0));
        Activity startup = Robolectric.buildActivity(ActivityStartup.class).setup().get();
        // Unlike a device, idleFor advances Robolectric's clock and runs the due looper tasks
        // without waiting, so the 5000 ms pass at once rather than in real time.
        shadowOf(startup.getMainLooper()).idleFor(Duration.ofMillis(STARTUP_SOUND_MS + 2000));
        return next(startup);
    }

    /** The host's part of startActivity: creates, starts and resumes the activity that from started. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            return from;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        Activity reached = launch();
        System.out.println("Reached " + reached.getClass().getName());
        File png = new File("target/start.png");
        screenshot(reached, png);
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    public static void main(String[] args) throws Exception {
        ContentServer server = ContentServer.start();
        Result result = JUnitCore.runClasses(AppHost.class);
        server.stop();
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
