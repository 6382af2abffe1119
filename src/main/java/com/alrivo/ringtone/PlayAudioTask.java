/*
 * Prepares and starts playback of one URL or file path in the shared G.player, with a progress
 * dialog shown meanwhile. The constructor creates a new G.player, and onPreExecute shows the
 * dialog. doInBackground prepares the player off the main thread. onPostExecute closes the dialog
 * and then either starts playback with the pause icon or posts an error toast. Dismissing the
 * dialog cancels the task, and the listeners the task installs seek to offset once prepared and
 * release G.player on completion.
 */
package com.alrivo.ringtone;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;

import java.io.IOException;

class PlayAudioTask extends AsyncTask<String, Void, Boolean> {

    ImageView playButton;
    /**
     * Read by PlaybackPreparedListener, and only a value above 0 causes a seek.
     */
    int offset = 0;
    private String url = null;
    private ProgressDialog progressDialog;

    /**
     * offset is a millisecond offset to resume from, and 0 starts at the beginning. The
     * constructor replaces G.player, so any earlier player must already be released.
     */
    public PlayAudioTask(ImageView playButton, String url, int offset) {
        this.playButton = playButton;
        this.url = url;
        this.offset = offset;
        progressDialog = new ProgressDialog(G.currentActivity);
        G.player = new MediaPlayer();
    }

    /**
     * Returns true only if setting the source, installing both listeners and the blocking prepare
     * call all succeed. Any exception is printed and yields false.
     */
    protected Boolean prepareMedia(String... param) {
        Boolean prepared = false;
        try {
            G.player.setDataSource(url);
            G.player.setOnCompletionListener(new PlaybackCompletionListener(this));

            G.player.setOnPreparedListener(new PlaybackPreparedListener(this));
            G.player.prepare();

            prepared = true;

        } catch (IllegalArgumentException e) {
            prepared = false;
            e.printStackTrace();
        } catch (SecurityException e) {
            prepared = false;
            e.printStackTrace();
        } catch (IllegalStateException e) {
            prepared = false;
            e.printStackTrace();
        } catch (IOException e) {
            prepared = false;
            e.printStackTrace();
        }
        catch (Exception e) {
            prepared = false;
            e.printStackTrace();
        }
        return prepared;
    }

    /**
     * Runs on the main thread from onPostExecute. On false no playback starts, and G.player is
     * left as the constructor created it.
     */
    protected void onPreparedResult(Boolean result) {
        super.onPostExecute(result);
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (result) {
            playButton.setImageResource(R.drawable.btn_media_pause_selector);
            G.player.start();
        } else {
            G.mainHandler.post(new ShowDataErrorRunnable(this));
        }

    }

    @Override
    protected Boolean doInBackground(String... params) {
        return prepareMedia(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onPreparedResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.setMessage(G.appContext.getString(R.string.preparing));
        progressDialog.setOnDismissListener(new PrepareDismissListener(this));
        progressDialog.show();
    }
}
