/*
 * Binds ringtone rows through RingtoneItemHolder, reusing holders kept in each row view's tag, and
 * provides static helpers that the row listeners call back into. Dialog helpers wire their buttons
 * to listeners that act on a row position. The flag setters write a row's playing, downloading or
 * downloaded state back into G.ringtones and refresh ActivityRingtones.adapter, so getView rebinds
 * icons from those flags. setAsRingtone registers a file with MediaStore and makes it the system
 * default for a given type.
 */
package com.alrivo.ringtone;

import android.content.ContentValues;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.alrivo.model.RingtoneItem;
import com.alrivo.moharamsounds.ActivityRingtones;
import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;
import com.alrivo.view.CustomDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * List adapter over RingtoneItem rows. The static helpers index G.ringtones with the row position
 * from getView, so that list must stay in the same order as this adapter's list.
 */
public class RingtoneAdapter extends ArrayAdapter {

    public RingtoneAdapter(ArrayList list) {
        super(G.appContext, R.layout.adapter_ringtone, list);
    }

    /**
     * The toast is shown later through G.mainHandler rather than inline.
     */
    static void showDownloadError() {
        G.mainHandler.post(new ShowDownloadingErrorRunnable());
    }

    /**
     * The positive button installs the file as the ringtone and the negative button installs it as
     * the alarm. position indexes G.ringtones.
     */
    static void showRingtoneDialog(final int position) {
        // Each call builds a fresh dialog, and each of its three buttons gets a listener that also
        // dismisses it.
        final CustomDialog dialog = new CustomDialog(G.currentActivity, R.style.DialogAnimation);
        dialog.messageText.setText(G.appContext.getResources().getString(R.string.set_as_rington_desc));
        dialog.okButton.setTexts(G.appContext.getResources().getString(R.string.set_as_rington));
        dialog.cancelButton.setTexts(G.appContext.getResources().getString(R.string.set_as_alarm));

        dialog.okButton.setOnClickListener(new SetRingtoneClickListener(position, dialog));

        dialog.cancelButton.setOnClickListener(new SetAlarmClickListener(position, dialog));

        dialog.closeButton.setOnClickListener(new RingtoneDialogCloseListener(dialog));
        dialog.show();
    }

    /**
     * downloadButton is reset to the download icon once the file is removed.
     */
    static void showDeleteDialog(final int position, final ImageView downloadButton) {
        // The confirm listener deletes the file and resets the row, while cancel and close only
        // dismiss.
        final CustomDialog dialog = new CustomDialog(G.currentActivity, R.style.DialogAnimation);
        dialog.messageText.setText(G.appContext.getResources().getString(R.string.delete_file));
        dialog.okButton.setTexts(G.appContext.getResources().getString(R.string.ok));
        dialog.cancelButton.setTexts(G.appContext.getResources().getString(R.string.cancel));

        dialog.okButton.setOnClickListener(new DeleteConfirmClickListener(position, downloadButton, dialog));

        dialog.cancelButton.setOnClickListener(new DeleteDialogCancelListener(dialog));

        dialog.closeButton.setOnClickListener(new DeleteDialogCloseListener(dialog));
        dialog.show();
    }

    /**
     * With G.player null only the icon changes. Otherwise the player is stopped, reset, released
     * and set to null, so later code sees no player.
     */
    static void stopPlayer(ImageView playButton) {
        if (G.player != null) {
            G.player.stop();
            G.player.reset();
            G.player.release();
            G.player = null;
        }
        playButton.setImageResource(R.drawable.btn_media_play_selector);
    }

    /**
     * Returns false if any step throws, including reading the duration from the file. True means
     * the insert and the default-setting call both returned without an exception.
     */
    static boolean setAsRingtone(int type, String path) {
        boolean result = true;
        try {
            File file = new File(path);
            ContentValues values = new ContentValues();
            // The row describes the file at path, using its name as title, its length in bytes and
            // a fixed MP3 MIME type.
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, file.getName());
            values.put(MediaStore.MediaColumns.SIZE, file.length());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.Audio.Media.ARTIST, MediaStore.UNKNOWN_STRING);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(file.getAbsolutePath());
            // The duration is read from the file itself, so path must point to a readable audio
            // file; otherwise the retriever throws and the method returns false.
            values.put(MediaStore.Audio.Media.DURATION, retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            retriever.release();
            // The row is flagged for the type it is installed as.
            values.put(MediaStore.Audio.Media.IS_RINGTONE, type == RingtoneManager.TYPE_RINGTONE);
            // Worked case: type TYPE_ALARM gives IS_RINGTONE false and IS_ALARM true, while
            // notification and music are false for every type.
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            values.put(MediaStore.Audio.Media.IS_ALARM, type == RingtoneManager.TYPE_ALARM);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
            //Insert it into the database
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            Uri newUri = G.appContext.getContentResolver().insert(uri, values);
            RingtoneManager.setActualDefaultRingtoneUri(G.currentActivity, type, newUri);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Sets the playing flag of the row at position and redraws the list, which makes bind switch
     * that row's icon to pause or play.
     */
    static void setPlaying(boolean playing, int position) {
        RingtoneItem item = (RingtoneItem) G.ringtones.get(position);
        item.playing = playing;
        G.ringtones.set(position, item);
        ActivityRingtones.adapter.notifyDataSetChanged();
    }

    /**
     * Marks the row's download as running or ended; bind and the click listeners read this flag
     * to tell a download in progress.
     */
    static void setDownloading(boolean downloading, int position) {
        RingtoneItem item = (RingtoneItem) G.ringtones.get(position);
        item.downloading = downloading;
        G.ringtones.set(position, item);
        ActivityRingtones.adapter.notifyDataSetChanged();
    }

    /**
     * Controls whether bind shows the delete or the download icon, and whether a play click uses
     * the local file or the link.
     */
    static void setDownloaded(boolean downloaded, int position) {
        RingtoneItem item = (RingtoneItem) G.ringtones.get(position);
        item.downloaded = downloaded;
        G.ringtones.set(position, item);
        ActivityRingtones.adapter.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries its holder in the tag, so only new rows are
        // inflated and looked up. bind then rewires every listener for the current position.
        RingtoneItem item = (RingtoneItem) getItem(position);
        RingtoneItemHolder holder;
        if (convertView == null) {
            convertView = G.inflater.inflate(R.layout.adapter_ringtone, parent, false);
            holder = new RingtoneItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RingtoneItemHolder) convertView.getTag();
        }
        holder.bind(this, item, position);
        return convertView;
    }
}
