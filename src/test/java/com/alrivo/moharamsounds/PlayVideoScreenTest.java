/*
 * Robolectric tests that drive ActivityPlayVideo through full-screen streaming, a failed stream,
 * downloads, next and previous, and like and unlike. Before each test, setUp empties the likes and
 * sounds tables and the sounds folder. It then fills G.sounds through the app's own SoundsRequest,
 * so the screen reads the same list the app would. open(position) starts the activity with a
 * "position" extra that indexes G.sounds. Work that finishes later is awaited with waitFor, or the
 * main looper is run forward with idle, before each assertion.
 */
package com.alrivo.moharamsounds;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.alrivo.TestSupport;
import com.alrivo.callback.ItemsListener;
import com.alrivo.file.SoundsRequest;
import com.alrivo.model.SoundInfo;
import com.alrivo.stubs.AppHost;
import com.alrivo.view.CustomDialog;

import org.junit.Before;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static com.alrivo.TestSupport.idle;
import static com.alrivo.TestSupport.waitFor;
import static com.alrivo.TestSupport.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoScreenTest {
    /**
     * One server shared by every test in the class; counts it keeps, such as downloads, are read
     * back before and after an action instead of being assumed.
     */
    @ClassRule
    public static final TestSupport.Server server = new TestSupport.Server();

    /** One page of sounds from the server, through the app's own request and parser. */
    static ArrayList<SoundInfo> fetch(int mid, int cid) {
        // The listener may run off the test thread, so the list goes through an AtomicReference;
        // null means no answer has come yet.
        AtomicReference<ArrayList> items = new AtomicReference<>();
        // Only onItems stores a result; an answer that ends in onMessage leaves the reference
        // null, so the wait below never sees a list.
        new SoundsRequest(new ItemsListener() {
            public void onMessage(String msg) {
            }

            public void onItems(ArrayList list) {
                items.set(list);
            }
        }, G.appContext.getPackageName(), mid, cid, "", 0).schedule();
        // Blocks until a list has arrived, so callers always get the parsed page rather than a
        // pending request.
        waitFor("sounds", () -> items.get() != null);
        return items.get();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and any load
     * it begins on resume has started before the test looks.
     */
    ActivityPlayVideo open(int position) {
        Intent intent = new Intent(G.appContext, ActivityPlayVideo.class).putExtra("position", position);
        return Robolectric.buildActivity(ActivityPlayVideo.class, intent).setup().get();
    }

    @Before
    public void setUp() {
        // Liked and downloaded state left by an earlier test would change the like count and the
        // download button, so both tables are emptied first.
        G.database.execSql("delete from likes");
        G.database.execSql("delete from sounds");
        // With no files in the sounds folder every item starts as not downloaded, which is what
        // shows the download button and makes play stream from the URL.
        for (File f : new File(G.soundsDir).listFiles()) f.delete();
        // Next and previous read this flag at click time; newest-first is the order the navigation
        // test starts from.
        G.isSortByNewest = true;
        G.sounds = fetch(0, 16);
    }

    @Test
    public void showsTheItemAndPlaysItFullScreen() {
        // Position 0 is the first sound of the page fetched in setUp.
        ActivityPlayVideo a = open(0);
        assertEquals("نوحه شماره 45", ((TextView) a.findViewById(R.id.txtSoundTitle)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.txtSoundMaddah)).getText().toString().endsWith("علی محمدی"));
        assertTrue(((ImageView) a.findViewById(R.id.imgHeader)).getDrawable() instanceof BitmapDrawable);
        assertEquals("16", ((TextView) a.findViewById(R.id.txtSoundLikeCount)).getText().toString());
        TextView size = a.findViewById(R.id.txtFileSize);
        // The file size text is filled in later, so it is polled instead of read at once.
        waitFor("file size", () -> size.getText().toString().endsWith("2 KB"));
        // Play first shows a preparing dialog; idle(10) then lets the full-screen frame appear
        // with the video's URI set.
        a.findViewById(R.id.imgPlay).performClick();
        Dialog preparing = ShadowDialog.getLatestDialog();
        assertTrue(preparing.isShowing());
        idle(10);
        assertEquals(View.VISIBLE, a.findViewById(R.id.flShowFullSrceen).getVisibility());
        VideoView video = a.findViewById(R.id.vvShowFullScreen);
        // No local file exists, so the video is given the remote media URL.
        assertEquals("http://ws.ws.example/media/video1.mp4", shadowOf(video).getVideoURIString());
        // The shadowed VideoView never prepares on its own, so onPrepared is called by hand; that
        // must dismiss the dialog and start playback.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertFalse(preparing.isShowing());
        assertTrue(video.isPlaying());
        a.findViewById(R.id.imgUnFullScreen).performClick();
        idle(10);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llMainContent).getVisibility());
        // After leaving full screen, the first back press is consumed without finishing the
        // activity; only the second one finishes it.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFailedStreamClosesThePreparingDialogAndSaysSo() {
        ActivityPlayVideo a = open(1);
        a.findViewById(R.id.imgPlay).performClick();
        Dialog preparing = ShadowDialog.getLatestDialog();
        idle(10);
        VideoView video = a.findViewById(R.id.vvShowFullScreen);
        // The error listener must return true, which marks the error handled; after it the dialog
        // is gone, a toast reports the failure and the main content is shown again.
        assertTrue(shadowOf(video).getOnErrorListener().onError(null, 1, 0));
        idle(10);
        assertFalse(preparing.isShowing());
        assertEquals(G.appContext.getString(R.string.playFailedOnline), toast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.llMainContent).getVisibility());
    }

    @Test
    public void downloadSavesTheFileListsItOfflineReportsItAndPlaysFromIt() {
        // The download count is read before the click so the server's count can be checked to rise
        // by exactly one.
        SoundInfo item = (SoundInfo) G.sounds.get(1);
        int downloads = item.downloadCount;
        ActivityPlayVideo a = open(1);
        View button = a.findViewById(R.id.imgDownload);
        TextView progress = a.findViewById(R.id.txtDownlodProgress);
        button.performClick();
        // The progress row shows at once on click and is hidden again when the download button
        // disappears.
        assertEquals(View.VISIBLE, a.findViewById(R.id.llDownload).getVisibility());
        waitFor("download", () -> button.getVisibility() == View.GONE);
        assertEquals(View.GONE, a.findViewById(R.id.llDownload).getVisibility());
        assertEquals(G.appContext.getString(R.string.downloadSuccess), toast());
        // The saved name joins id, category id and maddah id with underscores and ends in "_.mp4";
        // for example id 7, category 16, maddah 2 gives "7_16_2_.mp4".
        File file = new File(G.soundsDir, item.id + "_" + item.categoryId + "_" + item.maddahId + "_.mp4");
        assertEquals(2036, file.length());
        // The saved row must carry the item's category, its maddah and isVideo 1.
        Cursor row = G.database.select("sounds", "id='" + item.id + "'");
        assertTrue(row.moveToFirst());
        assertEquals(16, row.getInt(row.getColumnIndex("cat_id")));
        assertEquals((int) item.maddahId, row.getInt(row.getColumnIndex("m_id")));
        assertEquals(1, row.getInt(row.getColumnIndex("isVideo")));
        // The download is reported to the server after saving, so fresh pages are fetched until
        // item 1 shows the raised count.
        waitFor("downloadSound", () -> fetch(0, 16).get(1).downloadCount == downloads + 1);
        // Under newest-first sort Back moves from position 1 to 2, which has no file, so the
        // button shows; Next returns to 1, whose file hides it.
        a.findViewById(R.id.imgBack).performClick();
        assertEquals(View.VISIBLE, button.getVisibility());
        a.findViewById(R.id.imgNext).performClick();
        assertEquals(View.GONE, button.getVisibility());
        a.findViewById(R.id.imgPlay).performClick();
        idle(10);
        // With the file saved, play uses a file URI of the local path instead of the remote URL.
        assertEquals("file://" + file.getAbsolutePath(), shadowOf((VideoView) a.findViewById(R.id.vvShowFullScreen)).getVideoURIString());
    }

    @Test
    public void aDownloadFinishingAfterMovingOnIsKeptForItsOwnSound() {
        SoundInfo item = (SoundInfo) G.sounds.get(1);
        SoundInfo shown = (SoundInfo) G.sounds.get(2);
        ActivityPlayVideo a = open(1);
        View button = a.findViewById(R.id.imgDownload);
        // The download is started and the screen moves to position 2 before it finishes.
        button.performClick();
        a.findViewById(R.id.imgBack).performClick();
        assertEquals(shown.title, ((TextView) a.findViewById(R.id.txtSoundTitle)).getText().toString());
        // When the late download ends, it must be saved for item 1 only, not for the sound now on
        // screen.
        waitFor("download", () -> a.findViewById(R.id.llDownload).getVisibility() == View.GONE);
        assertEquals(1, G.database.select("sounds", "id='" + item.id + "'").getCount());
        assertEquals(0, G.database.select("sounds", "id='" + shown.id + "'").getCount());
        assertEquals(View.VISIBLE, button.getVisibility());
        // The shown sound has no file, so play still streams its own URL.
        a.findViewById(R.id.imgPlay).performClick();
        idle(10);
        assertEquals(shown.url, shadowOf((VideoView) a.findViewById(R.id.vvShowFullScreen)).getVideoURIString());
        a.onBackPressed();
        a.onBackPressed();
        // Next returns to position 1, whose file now hides the download button.
        a.findViewById(R.id.imgNext).performClick();
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void failedDownloadsKeepTheButtonAndACancelledOneSavesNothing() throws Exception {
        ((SoundInfo) G.sounds.get(2)).url = "http://ws.ws.example/media/missing.mp4";
        // Position 2 fails on the network because its URL points at a missing file; position 4
        // fails while copying into the sounds folder.
        for (int position : new int[]{2, 4}) {
            ActivityPlayVideo failing = open(position);
            if (position == 4) {
                // the copy into the sounds folder fails where a folder holds the file's name
                assertTrue(new File(ActivityPlayVideo.getLocalPath((SoundInfo) G.sounds.get(4))).mkdir());
            }
            View row = failing.findViewById(R.id.llDownload);
            failing.findViewById(R.id.imgDownload).performClick();
            // Both failures hide the progress row, toast downloadFailed and leave the download
            // button visible so the user can retry.
            waitFor("failure", () -> row.getVisibility() == View.GONE);
            assertEquals(G.appContext.getString(R.string.downloadFailed), toast());
            assertEquals(View.VISIBLE, failing.findViewById(R.id.imgDownload).getVisibility());
        }

        ActivityPlayVideo a = open(3);
        // The second click on a running download asks with a CustomDialog, and its OK cancels the
        // download.
        a.findViewById(R.id.imgDownload).performClick();
        a.findViewById(R.id.imgDownload).performClick();
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        dialog.okButton.performClick();
        idle(10);
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, a.findViewById(R.id.llDownload).getVisibility());
        // The sleep and the long idle give the cancelled download time to finish anything it still
        // has pending before the check that no file was written.
        Thread.sleep(1000);
        idle(100);
        assertFalse(new File(ActivityPlayVideo.getLocalPath((SoundInfo) G.sounds.get(3))).exists());
        assertEquals(View.VISIBLE, a.findViewById(R.id.imgDownload).getVisibility());
    }

    @Test
    public void nextAndPreviousFollowTheSortAndStopAtTheEnds() {
        ActivityPlayVideo a = open(0);
        TextView title = a.findViewById(R.id.txtSoundTitle);
        a.findViewById(R.id.imgNext).performClick();
        // Next from position 0 under newest-first has nowhere to go, so the screen toasts
        // nextNotFound and stays.
        assertEquals(G.appContext.getString(R.string.nextNotFound), toast());
        a.findViewById(R.id.imgBack).performClick();
        assertEquals(((SoundInfo) G.sounds.get(1)).title, title.getText().toString());
        G.isSortByNewest = false;
        // With the flag now false, Next from position 1 goes to 2.
        a.findViewById(R.id.imgNext).performClick();
        assertEquals(((SoundInfo) G.sounds.get(2)).title, title.getText().toString());
        a.findViewById(R.id.imgBack).performClick();
        a.findViewById(R.id.imgBack).performClick();
        assertEquals(((SoundInfo) G.sounds.get(0)).title, title.getText().toString());
        // Two Backs from 2 reach position 0, and a third has nowhere to go.
        a.findViewById(R.id.imgBack).performClick();
        assertEquals(G.appContext.getString(R.string.prevNotFound), toast());
    }

    @Test
    public void likeAndUnlikeAreKeptLocallyAndReportedAlsoFromNoLikesAndFromSearch() {
        ActivitySounds.adapter = null; // the sounds list was never opened
        // The search leaves the one matching sound in G.sounds, and clicking its row starts the
        // player, which AppHost.next returns.
        ActivitySearch search = SoundsScreenTest.search(Robolectric.buildActivity(ActivitySearch.class).setup().get(), "شماره 23");
        ListView results = search.findViewById(R.id.lvSounds);
        waitFor("the result", () -> results.getCount() == 1);
        SoundsScreenTest.clickRow(results, 0);
        ActivityPlayVideo a = (ActivityPlayVideo) AppHost.next(search);
        SoundInfo item = (SoundInfo) G.sounds.get(0);
        assertEquals(0, (int) item.likeCount);
        TextView count = a.findViewById(R.id.txtSoundLikeCount);
        a.findViewById(R.id.imgSoundLike).performClick();
        // A like adds one row to the likes table, and the count text goes from 0 to 1 at once,
        // before the server answers.
        assertEquals(1, G.database.select("likes", "sound_id='" + item.id + "'").getCount());
        assertEquals("1", count.getText().toString());
        // The server's count is polled through page (4, 8), where this sound is at index 1.
        waitFor("likeSound", () -> fetch(4, 8).get(1).likeCount == 1);
        // A second tap unlikes: it removes the local row, shows 0 and reports that back to the
        // server.
        a.findViewById(R.id.imgSoundLike).performClick();
        assertEquals(0, G.database.select("likes", "sound_id='" + item.id + "'").getCount());
        assertEquals("0", count.getText().toString());
        waitFor("dislike", () -> fetch(4, 8).get(1).likeCount == 0);
    }
}
