/*
 * Tests ActivityPlaySound, which shows one entry of G.sounds chosen by the position extra. setUp
 * resets the shared state the screen reads and writes: the likes table, downloaded files, the
 * static player, the rating counter and the sound list. It then registers 5000 ms media for the
 * two streamed files. Tests click the play, stop, next, back, download and like views, wait with
 * waitFor on background downloads and server reports, and read results back through the player,
 * the views, the database and fresh list fetches.
 */
package com.alrivo.moharamsounds;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alrivo.TestSupport;
import com.alrivo.model.SoundInfo;
import com.alrivo.stubs.AppHost;
import com.alrivo.view.CustomDialog;

import org.junit.Before;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.alrivo.TestSupport.idle;
import static com.alrivo.TestSupport.waitFor;
import static com.alrivo.moharamsounds.PlayVideoScreenTest.fetch;
import static com.alrivo.TestSupport.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaySoundScreenTest {
    @ClassRule
    public static final TestSupport.Server server = new TestSupport.Server();

    ActivityPlaySound open(int position) {
        // The screen takes its item from G.sounds at this position, so G.sounds must be filled
        // first, as setUp does.
        Intent intent = new Intent(G.appContext, ActivityPlaySound.class).putExtra("position", position);
        return Robolectric.buildActivity(ActivityPlaySound.class, intent).setup().get();
    }

    @Before
    public void setUp() {
        G.database.execSql("delete from likes");
        // Empties the sounds folder so that the empty-folder check after a cancelled download
        // starts clean.
        for (File f : new File(G.soundsDir).listFiles()) f.delete();
        G.player = null;
        // Starting at zero makes the rating prompt appear on the first download click, as the
        // rating test expects.
        G.ratingCounter = 0;
        G.sounds = fetch(0, 5);
        for (String name : new String[]{"nohe1.mp3", "nohe2.mp3"}) {
            // Gives the shadow player a 5000 ms duration for each streamed URL, so progress,
            // seeking and completion can be driven by the looper clock.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://ws.ws.example/media/" + name), new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
    }

    @Test
    public void showsTheItemWithItsMaddahCategoryLikesAndSize() {
        ActivityPlaySound a = open(0);
        assertEquals("نوحه شماره 40", ((TextView) a.findViewById(R.id.txtSoundTitle)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.txtSoundMaddah)).getText().toString().endsWith("حسین رضایی"));
        assertEquals("دسته:زمینه - زمینه شب اول", ((TextView) a.findViewById(R.id.txtSoundCategory)).getText().toString());
        assertTrue(((ImageView) a.findViewById(R.id.imgHeader)).getDrawable() instanceof BitmapDrawable);
        assertEquals("4", ((TextView) a.findViewById(R.id.txtSoundLikeCount)).getText().toString());
        TextView size = a.findViewById(R.id.txtFileSize);
        // The size arrives asynchronously, so the test waits until the label ends in the KB text.
        waitFor("file size", () -> size.getText().toString().endsWith("8.1 KB"));
    }

    @Test
    public void playPauseSeekStopAndTheEndOfTheTrack() {
        ActivityPlaySound a = open(0);
        SeekBar bar = a.findViewById(R.id.sbSound);
        View play = a.findViewById(R.id.imgPlay);
        play.performClick();
        waitFor("playing", () -> G.player != null && G.player.isPlaying());
        // The bar's maximum equals the registered duration of 5000 ms.
        assertEquals(5000, bar.getMax());
        idle(1000);
        // 1000 ms of looper time must move the bar to at least 500.
        assertTrue(bar.getProgress() >= 500);
        play.performClick();
        assertFalse(G.player.isPlaying());
        int paused = G.player.getCurrentPosition();
        play.performClick();
        waitFor("resumed", () -> G.player != null && G.player.isPlaying());
        assertTrue(G.player.getCurrentPosition() >= paused);
        // Passing fromUser as true makes the change a user seek to 3000 ms.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 3000, true);
        waitFor("seeked", () -> G.player != null && G.player.isPlaying() && G.player.getCurrentPosition() >= 3000);
        a.findViewById(R.id.imgStop).performClick();
        // Stop releases the static player and rewinds the bar to 0.
        assertNull(G.player);
        assertEquals(0, bar.getProgress());
        play.performClick();
        waitFor("playing again", () -> G.player != null && G.player.isPlaying());
        // 6000 ms passes the 5000 ms end of the track, so completion must release the player and
        // reset the bar.
        idle(6000);
        assertNull(G.player);
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void nextAndPreviousStopThePlayerAndOpenTheNeighbourUntilTheEnds() {
        ActivityPlaySound a = open(0);
        a.findViewById(R.id.imgBack).performClick();
        // At position 0 there is no previous item, so Back starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.imgPlay).performClick();
        waitFor("playing", () -> G.player != null && G.player.isPlaying());
        a.findViewById(R.id.imgNext).performClick();
        // Next stops playback, finishes this screen and opens position 1.
        assertNull(G.player);
        assertTrue(a.isFinishing());
        ActivityPlaySound b = (ActivityPlaySound) AppHost.next(a);
        assertEquals(((SoundInfo) G.sounds.get(1)).title, ((TextView) b.findViewById(R.id.txtSoundTitle)).getText().toString());
        b.findViewById(R.id.imgBack).performClick();
        ActivityPlaySound c = (ActivityPlaySound) AppHost.next(b);
        // Back from position 1 opens position 0 again.
        assertEquals(0, c.position);
        ActivityPlaySound last = open(G.sounds.size() - 1);
        last.findViewById(R.id.imgNext).performClick();
        // At the last item, Next neither opens a screen nor finishes this one.
        assertNull(shadowOf(last).getNextStartedActivity());
        assertFalse(last.isFinishing());
    }

    @Test
    public void downloadShowsProgressCopiesIntoTheSoundsFolderPlaysFromThereAndListsItOffline() {
        // Clearing the sounds table leaves only this download for the offline tab to list.
        G.database.execSql("delete from sounds");
        SoundInfo item = (SoundInfo) G.sounds.get(1);
        int downloads = item.downloadCount;
        ActivityPlaySound a = open(1);
        View button = a.findViewById(R.id.imgDownload);
        TextView progress = a.findViewById(R.id.txtDownlodProgress);
        button.performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor("download", () -> button.getVisibility() == View.GONE);
        assertEquals(G.appContext.getString(R.string.downloadSuccess), toast());
        assertEquals("100 %", progress.getText().toString());
        // The saved name is the id, category id and maddah id, each followed by an underscore,
        // then .mp3.
        File file = new File(G.soundsDir, item.id + "_" + item.categoryId + "_" + item.maddahId + "_.mp3");
        // The size must be 8340 bytes, so the copy in the sounds folder is checked as complete.
        assertEquals(8340, file.length());
        // The local path needs its own media info before the player can open it. The data source
        // check then shows that playback uses the downloaded copy rather than the URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        a.findViewById(R.id.imgPlay).performClick();
        waitFor("playing", () -> G.player != null && G.player.isPlaying());
        assertEquals(DataSource.toDataSource(file.getPath()), shadowOf(G.player).getDataSource());

        // reported to the server, and listed in the downloads tab, whose row plays the file
        waitFor("downloadSound", () -> fetch(0, 5).get(1).downloadCount == downloads + 1);
        ActivitySounds sounds = SoundsScreenTest.open("m_id", 0);
        ListView list = sounds.findViewById(R.id.lvSounds);
        // Waits for the online page of 30 before switching to the offline tab.
        waitFor("online list", () -> list.getCount() == 30);
        sounds.findViewById(R.id.txtSoundsOffline).performClick();
        idle(100);
        assertEquals(1, list.getCount());
        assertEquals(item.title, ((TextView) list.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
        SoundsScreenTest.clickRow(list, 0);
        SoundsScreenTest.assertPlayerOpened(sounds, 0);
        // The player is opened on the local file's Uri.
        assertEquals(Uri.fromFile(file), shadowOf(sounds).getNextStartedActivity().getData());
    }

    @Test
    public void failedLowSpaceAndCancelledDownloadsResetTheButton() throws Exception {
        ((SoundInfo) G.sounds.get(2)).url = "http://ws.ws.example/media/missing.mp3";
        // With the URL pointing at a missing file, the download fails, hides the progress label
        // and shows the failure toast.
        ActivityPlaySound a = open(2);
        TextView progress = a.findViewById(R.id.txtDownlodProgress);
        a.findViewById(R.id.imgDownload).performClick();
        waitFor("failure", () -> progress.getVisibility() == View.GONE);
        assertEquals(G.appContext.getString(R.string.downloadFailed), toast());

        a = open(1);
        // Registers 100 blocks with 10 free and 10 available for the storage root, so the space
        // check fails.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 10, 10);
        TextView progress1 = a.findViewById(R.id.txtDownlodProgress);
        a.findViewById(R.id.imgDownload).performClick();
        waitFor("low space", () -> progress1.getVisibility() == View.GONE);
        assertEquals(G.appContext.getString(R.string.lowSpace), toast());
        // Reset so that later tests see normal free space.
        ShadowStatFs.reset();

        ImageView button = a.findViewById(R.id.imgDownload);
        button.performClick();
        // A second click during a download asks whether to cancel, and its OK button cancels.
        button.performClick();
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        dialog.okButton.performClick();
        // The real-time wait lets the background task notice the cancel, and idle then runs its
        // main-thread posts.
        Thread.sleep(1000);
        idle(100);
        assertEquals(View.GONE, progress1.getVisibility());
        assertEquals(R.drawable.btn_download_selector, shadowOf(button.getDrawable()).getCreatedFromResId());
        // Cancelling leaves no partial file in the sounds folder.
        assertEquals(0, new File(G.soundsDir).list().length);
    }

    @Test
    public void likeAndUnlikeAreKeptLocallyAndReportedToTheServerAlsoFromNoLikes() {
        G.sounds = fetch(4, 8); // sound 23, the second, has no likes yet
        ActivityPlaySound a = open(1);
        SoundInfo item = (SoundInfo) G.sounds.get(1);
        int likes = item.likeCount;
        assertEquals(0, likes);
        TextView count = a.findViewById(R.id.txtSoundLikeCount);
        a.findViewById(R.id.imgSoundLike).performClick();
        // A like writes one row to the likes table at once, before the server report.
        assertEquals(1, G.database.select("likes", "sound_id='" + item.id + "'").getCount());
        assertEquals("" + (likes + 1), count.getText().toString());
        // The server count follows asynchronously.
        waitFor("likeSound", () -> fetch(4, 8).get(1).likeCount == likes + 1);
        a.findViewById(R.id.imgSoundLike).performClick();
        // Liking again removes the local row and reports a dislike, which takes the server count
        // back down.
        assertEquals(0, G.database.select("likes", "sound_id='" + item.id + "'").getCount());
        assertEquals("" + likes, count.getText().toString());
        waitFor("dislike", () -> fetch(4, 8).get(1).likeCount == likes);
    }

    @Test
    public void theRatingPromptComesOnTheFirstAndEveryThirdDownloadClickAndOpensTheStore() {
        ((SoundInfo) G.sounds.get(2)).url = "http://ws.ws.example/media/missing.mp3";
        ActivityPlaySound a = open(2);
        TextView progress = a.findViewById(R.id.txtDownlodProgress);
        // Four failing clicks with the counter reset: the prompt shows on clicks 1 and 4, giving
        // two dialogs.
        for (int click = 1; click <= 4; click++) {
            a.findViewById(R.id.imgDownload).performClick();
            waitFor("failure", () -> progress.getVisibility() == View.GONE);
        }
        List<CustomDialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) shown.add((CustomDialog) d);
        assertEquals(2, shown.size());
        assertEquals(G.appContext.getString(R.string.ratingDesc1), shown.get(0).messageText.getText().toString());
        assertEquals(G.appContext.getString(R.string.ratingDesc2), shown.get(1).messageText.getText().toString());
        // Without the store package installed, OK only shows the not-installed toast.
        shown.get(0).okButton.performClick();
        assertEquals(G.appContext.getString(R.string.bazaarNotInstalled), toast());
        PackageInfo bazaar = new PackageInfo();
        bazaar.packageName = "com.farsitel.bazaar";
        // Once the package is installed through the shadow package manager, OK starts an EDIT
        // intent at this app's details page from the application context.
        shadowOf(G.appContext.getPackageManager()).installPackage(bazaar);
        shown.get(1).okButton.performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, store.getAction());
        assertEquals("bazaar://details?id=" + G.appContext.getPackageName(), store.getDataString());
    }
}
