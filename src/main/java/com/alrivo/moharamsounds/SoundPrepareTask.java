/*
 * Prepares and starts a sound in the background for ActivityPlaySound. The constructor replaces
 * the shared G.player and records G.playingIndex. onPreExecute shows a preparing dialog whose
 * dismissal cancels the task, and doInBackground sets the source and listeners and calls the
 * blocking prepare. onPostExecute closes the dialog, then either starts playback with seek bar
 * updates or posts an error toast. SoundPreparedListener applies seekPosition, and
 * SoundCompletionListener handles the end of playback.
 */
package com.alrivo.moharamsounds;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import java.io.IOException;

class SoundPrepareTask extends AsyncTask {
    final ActivityPlaySound activity;
    private String url = null;
    private ProgressDialog progressDialog;
    /**
     * Position in milliseconds to jump to once the player is ready; 0 or less means playback
     * starts at the beginning.
     */
    int seekPosition = 0;

    public SoundPrepareTask(ActivityPlaySound activity, String url, int seekPosition) {
        this.activity = activity;
        this.url = url;
        this.seekPosition = seekPosition;
        progressDialog = new ProgressDialog(activity);
        // Each task replaces G.player with a new player and records which item is
        // playing.
        G.player = new MediaPlayer();
        G.playingIndex = activity.position;
    }

    /**
     * Runs on the background thread. Any exception while setting the source or preparing yields
     * false instead of escaping, and the url from the constructor is used rather than the
     * parameters.
     */
    protected Boolean prepareSound(String... params) {
        Boolean prepared;

        try {
            G.player.setDataSource(this.url);

            G.player.setOnCompletionListener(new SoundCompletionListener(this));

            // Set before prepare so the synchronous prepare call fires SoundPreparedListener and
            // applies the seek.
            G.player.setOnPreparedListener(new SoundPreparedListener(this));

            G.player.prepare();
            prepared = true;
        }
        catch (IllegalArgumentException e) {
            prepared = false;
            e.printStackTrace();
        }
        catch (SecurityException e) {
            prepared = false;
            e.printStackTrace();
        }
        catch (IllegalStateException e) {
            prepared = false;
            e.printStackTrace();
        }
        catch (IOException e) {
            prepared = false;
            e.printStackTrace();
        }
        catch (Exception e) {
            prepared = false;
            e.printStackTrace();
        }

        return prepared;
    }

    protected void onSoundPrepared(Boolean prepared) {
        super.onPostExecute(prepared);

        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }

        if (prepared) {
            // getDuration is in milliseconds, so the seek bar range matches player positions.
            activity.seekBar.setMax(G.player.getDuration());
            activity.playImage.setImageResource(R.drawable.btn_media_pause_selector);
            G.player.start();
            activity.startProgressUpdates();
        }
        else if (!activity.isSeeking) {
            G.mainHandler.post(new PrepareErrorRunnable(this));
        }

        activity.isSeeking = false;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return prepareSound((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onSoundPrepared((Boolean) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog.setMessage(G.appContext.getString(R.string.preparing));
        progressDialog.setOnDismissListener(new PrepareDismissListener(this));
        progressDialog.show();
    }

}
