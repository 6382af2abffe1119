/*
 * Robolectric tests of ActivityRingtones: paging the list, playing through G.player, downloading
 * with progress into G.ringtoneDir, refusing when space is low, deleting after a dialog, and
 * setting a saved file as ringtone or alarm. reset() clears G.ringtones, drops the player and
 * empties the ringtone folder, so no ringtone counts as saved. open() builds the activity and
 * waits until the first page has rows on screen. row(position) runs the looper and maps a list
 * position to the child view that shows it. saved(id) names the file a ringtone id is kept in.
 */
package com.alrivo.moharamsounds;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrivo.TestSupport;
import com.alrivo.view.CustomDialog;

import org.junit.Before;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.alrivo.TestSupport.idle;
import static com.alrivo.TestSupport.waitFor;
import static com.alrivo.TestSupport.toast;
import static com.alrivo.TestSupport.text;
import static com.alrivo.TestSupport.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ringtone screen against the stand-in server: its 35 ringtones come newest first, 30 a page. */
@RunWith(RobolectricTestRunner.class)
public class RingtonesScreenTest {
    static final String RING2 = "http://ws.ws.example/media/ring2.mp3"; // ringtone 35, the first row
    @ClassRule
    public static final TestSupport.Server server = new TestSupport.Server();
    /**
     * Set by open(), which every test calls before any helper that reads it.
     */
    ListView list;

    @Before
    public void reset() {
        // G.ringtones and G.player outlive an activity, so they are reset here or one test's list
        // and playback would leak into the next.
        G.ringtones.clear();
        G.player = null;
        for (File f : new File(G.ringtoneDir).listFiles()) {
            f.delete();
        }
    }

    void open() {
        ActivityRingtones activity = Robolectric.buildActivity(ActivityRingtones.class).setup().get();
        list = activity.findViewById(R.id.lvRingtones);
        // Rows are laid out after the adapter fills, so both the count and a child view are
        // awaited.
        waitFor("the first page", () -> list.getAdapter().getCount() > 0 && list.getChildCount() > 0);
    }

    View row(int position) {
        // Running the looper first lets a new selection lay out its rows before the lookup.
        idle(50);
        // Children are indexed from the first visible row; for example position 34 with row 30
        // first visible is child 4, and a position off screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    void click(int position, int id) {
        row(position).findViewById(id).performClick();
    }

    static int icon(View row, int id) {
        // The resource id the row icon's drawable was made from, compared against the selector
        // drawables the row switches between.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static File saved(int id) {
        // For example id 35 gives moharam_ringtone_35.mp3 in G.ringtoneDir.
        return new File(G.ringtoneDir, "moharam_ringtone_" + id + ".mp3");
    }

    @Test
    public void listsTheRingtonesAndPagesOnScroll() {
        open();
        // The first page holds 30 rows, with ringtone 35 first.
        assertEquals(30, list.getAdapter().getCount());
        assertEquals(text(R.string.ringtone) + " 35", ((TextView) row(0).findViewById(R.id.txtTitle)).getText().toString());
        // Scrolling near the end of page one asks for page two, whose 5 rows make 35.
        list.setSelection(25);
        waitFor("the second page", () -> list.getAdapter().getCount() == 35);
        settle();
        list.setSelection(34);
        // Position 34, the last row, is ringtone 1.
        assertEquals(text(R.string.ringtone) + " 1", ((TextView) row(34).findViewById(R.id.txtTitle)).getText().toString());
        // the third page was answered "empty": no further request shows the footer
        list.setSelection(20);
        idle(50);
        // The loading footer stays hidden, the content stays shown and the count stays at 35.
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.nexPageLoading).getVisibility());
        assertEquals(View.VISIBLE, list.getRootView().findViewById(R.id.llContent).getVisibility());
        assertEquals(35, list.getAdapter().getCount());
    }

    @Test
    public void playsAndStopsARingtone() {
        // The shadow player needs media info for a data source before it can prepare it; the 2000
        // ms duration is also what lets playback end during idle(2500).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RING2), new ShadowMediaPlayer.MediaInfo(2000, 0));
        open();
        click(0, R.id.imgPlay);
        waitFor("playback", () -> G.player != null && G.player.isPlaying());
        assertEquals(DataSource.toDataSource(RING2), shadowOf(G.player).getDataSource());
        assertEquals(R.drawable.btn_media_pause_selector, icon(row(0), R.id.imgPlay));
        // A second tap on the playing row stops it, clears G.player and restores the play icon.
        click(0, R.id.imgPlay);
        assertNull(G.player);
        assertEquals(R.drawable.btn_media_play_selector, icon(row(0), R.id.imgPlay));
        // played to its end, the row shows the play icon again, also when it is drawn anew
        click(0, R.id.imgPlay);
        waitFor("playback", () -> G.player != null && G.player.isPlaying());
        // Idling past the 2000 ms duration completes playback, which must clear G.player.
        idle(2500);
        assertNull(G.player);
        // A freshly built row, made with no view to reuse, must also show the play icon, so the
        // state is not only in the old view.
        assertEquals(R.drawable.btn_media_play_selector, icon(list.getAdapter().getView(0, null, list), R.id.imgPlay));
    }

    @Test
    public void downloadsARingtoneWithProgressIntoTheRingtoneFolder() throws IOException {
        open();
        View first = row(0);
        TextView progress = first.findViewById(R.id.txtDownlodProgress);
        first.findViewById(R.id.imgDownload).performClick();
        // Right after the click the progress shows "0 %" and the icon turns to downloading.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals("0 %", progress.getText().toString());
        assertEquals(R.drawable.btn_downloading_selector, icon(first, R.id.imgDownload));
        // The icon turning to delete marks a finished download.
        waitFor("the download", () -> icon(row(0), R.id.imgDownload) == R.drawable.btn_delete_selector);
        assertEquals("100 %", progress.getText().toString());
        assertEquals(View.GONE, progress.getVisibility());
        // The saved file must equal the served file byte for byte, and no copy may be left in
        // G.tempDir.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/media/ring2.mp3").toPath()), Files.readAllBytes(saved(35).toPath()));
        assertFalse(new File(G.tempDir, saved(35).getName()).exists());
        assertEquals(text(R.string.downloadSuccess), toast());
    }

    @Test
    public void aDownloadWithoutSpaceSavesNothing() {
        // Registers 100 blocks with only 5 free and 5 available for external storage, so the
        // download is refused before anything is written.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 5, 5);
        open();
        click(0, R.id.imgDownload);
        waitFor("the low-space answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals(text(R.string.lowSpace), toast());
        assertEquals(R.drawable.btn_download_selector, icon(row(0), R.id.imgDownload));
        assertFalse(saved(35).exists());
    }

    @Test
    public void deletesTheRowsFileAfterTheDialog() throws IOException {
        // Files for ringtones 35 and 34 make rows 0 and 1 count as saved, so their download button
        // shows delete.
        Files.write(saved(35).toPath(), new byte[]{1});
        Files.write(saved(34).toPath(), new byte[]{1});
        open();
        assertEquals(R.drawable.btn_delete_selector, icon(row(0), R.id.imgDownload));
        click(0, R.id.imgDownload);
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals(text(R.string.delete_file), dialog.messageText.getText().toString());
        // OK deletes only the tapped row's file, row 0 (ringtone 35), and turns its icon back to
        // download.
        dialog.okButton.performClick();
        assertFalse(saved(35).exists());
        assertTrue(saved(34).exists());
        assertEquals(R.drawable.btn_download_selector, icon(row(0), R.id.imgDownload));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void setsTheFileAsRingtoneOrAsAlarm() throws IOException {
        Files.write(saved(35).toPath(), new byte[]{1, 2, 3});
        // Size 3 and duration 2000 are given so the media row written for ringtone 35 can be
        // checked below.
        ShadowMediaMetadataRetriever.addMetadata(saved(35).getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        Files.write(saved(34).toPath(), new byte[]{1});
        // Registers the provider for the "media" authority, so the screen's inserts land in rows;
        // rows is static and is cleared here.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        MediaStoreStandIn.rows.clear();
        open();
        // Row 2 (ringtone 33) has no file, so the screen only toasts and opens no dialog.
        click(2, R.id.imgSetAsRingtone);
        assertEquals(text(R.string.first_download_file), toast());
        assertNull(ShadowDialog.getLatestDialog());
        // In the set-as dialog OK picks ringtone and cancel picks alarm; rows 0 and 1 take one
        // choice each.
        click(0, R.id.imgSetAsRingtone);
        ((CustomDialog) ShadowDialog.getLatestDialog()).okButton.performClick();
        click(1, R.id.imgSetAsRingtone);
        ((CustomDialog) ShadowDialog.getLatestDialog()).cancelButton.performClick();
        // Both defaults must point at provider rows whose _data is the matching saved file.
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(RuntimeEnvironment.getApplication(), RingtoneManager.TYPE_RINGTONE);
        Uri alarm = RingtoneManager.getActualDefaultRingtoneUri(RuntimeEnvironment.getApplication(), RingtoneManager.TYPE_ALARM);
        assertEquals(saved(35).getAbsolutePath(), MediaStoreStandIn.data(ringtone));
        assertEquals(saved(34).getAbsolutePath(), MediaStoreStandIn.data(alarm));
        assertEquals(text(R.string.set_as_success), toast());
        // each media row describes its own file
        ContentValues row = MediaStoreStandIn.rows.get(0);
        assertEquals(saved(35).getName(), row.getAsString(MediaStore.MediaColumns.TITLE));
        assertEquals(3, (long) row.getAsLong(MediaStore.MediaColumns.SIZE));
        assertEquals(2000, (long) row.getAsLong(MediaStore.Audio.Media.DURATION));
        assertEquals(MediaStore.UNKNOWN_STRING, row.getAsString(MediaStore.Audio.Media.ARTIST));
    }

    /** The device's media store where the app may name its own file (the host's is a newer one that refuses _data). */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Each insert is appended, and its 1-based position becomes the id in the returned URI.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // For example the second insert returns the URI with id 2.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        static String data(Uri uri) {
            // Turns the URI's id back into a list index; id 2 reads rows.get(1).
            return rows.get((int) ContentUris.parseId(uri) - 1).getAsString(MediaStore.MediaColumns.DATA);
        }

        @Override
        public String getType(Uri uri) {
            // The MIME type comes from the inserted values.
            return rows.get((int) ContentUris.parseId(uri) - 1).getAsString(MediaStore.MediaColumns.MIME_TYPE);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Query, update and delete do nothing here; the tests only insert and read back.
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }
}
