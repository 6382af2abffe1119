/*
 * Robolectric tests of ActivitySounds and ActivitySearch. ActivitySounds lists sounds by maddah or
 * category, sorts them from a spinner, pages on scroll and has an offline tab of downloads.
 * reset() empties G.sounds and the sounds table before each test. ids() reads G.sounds, the list
 * the screens fill, so order and paging are checked on the data behind the list. The static
 * helpers search, clickRow and download also serve other test classes. The failure tests stop the
 * content server and always start a new one in a finally block, so later tests still have one.
 */
package com.alrivo.moharamsounds;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrivo.TestSupport;
import com.alrivo.model.SoundInfo;
import com.alrivo.stubs.ContentServer;
import com.alrivo.view.CustomDialog;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.alrivo.TestSupport.toast;
import static com.alrivo.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ActivitySounds (online and offline tabs) and ActivitySearch against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SoundsScreenTest {
    @ClassRule
    public static final TestSupport.Server server = new TestSupport.Server();

    @Before
    public void reset() {
        G.sounds.clear();
        G.database.execSql("Delete From sounds");
    }

    /**
     * The key picks the listing: "m_id" by maddah, "cat_id" by category.
     */
    static ActivitySounds open(String key, int id) {
        return Robolectric.buildActivity(ActivitySounds.class, new Intent().putExtra(key, id)).setup().get();
    }

    static List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (Object sound : G.sounds) {
            ids.add(((SoundInfo) sound).id);
        }
        return ids;
    }

    static boolean shown(Activity screen, int id) {
        return shown(screen.getWindow().getDecorView(), id);
    }

    static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * setSelection brings the row on screen and the idle lays it out, so the child for this
     * position exists when the click is made.
     */
    static void clickRow(ListView list, int position) {
        list.setSelection(position);
        TestSupport.idle(100);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    static void assertPlayerOpened(Activity from, int position) {
        assertPlayerOpened(from, ActivityPlayVideo.class, position);
    }

    static void assertPlayerOpened(Activity from, Class<?> player, int position) {
        // Each call takes one started intent, so calls in a row check starts one by one; the -1
        // default makes a missing position extra fail.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(player.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra("position", -1));
    }

    @Test
    public void maddahListFollowsBothSpinnersAndARowOpensThePlayer() {
        ActivitySounds screen = open("m_id", 2);
        ListView list = screen.findViewById(R.id.lvSounds);
        // Maddah 2 has 12 sounds, newest first: ids from 45 down to 1 in steps of 4.
        TestSupport.waitFor("maddah 2's sounds", () -> list.getCount() == 12);
        assertEquals(Arrays.asList(45, 41, 37, 33, 29, 25, 21, 17, 13, 9, 5, 1), ids());
        assertEquals(2, ((Spinner) screen.findViewById(R.id.spMaddah)).getSelectedItemPosition());
        assertTrue(shown(screen, R.id.llContent) && !shown(screen, R.id.nexPageLoading));

        // Sort by likes: the server gets fil "like" and answers the most liked first.
        ((Spinner) screen.findViewById(R.id.spFillter)).setSelection(1);
        TestSupport.waitFor("sorted by likes", () -> ids().equals(Arrays.asList(13, 29, 9, 45, 25, 5, 41, 21, 1, 37, 17, 33)));

        // Another maddah keeps the sort.
        TestSupport.idle(500);
        ((Spinner) screen.findViewById(R.id.spMaddah)).setSelection(3);
        // Maddah 3 gives 11 sounds, and under the like sort sound 26 comes first.
        TestSupport.waitFor("maddah 3's sounds", () -> list.getCount() == 11 && ids().get(0) == 26);

        // An audio row (sound 2) opens the sound player, a video row (sound 22) the video player.
        clickRow(list, 4);
        assertPlayerOpened(screen, ActivityPlaySound.class, 4);
        clickRow(list, 3);
        assertPlayerOpened(screen, ActivityPlayVideo.class, 3);
    }

    @Test
    public void aNewSortOrSearchEmptiesTheShownRowsUntilItsAnswer() {
        ActivitySounds screen = open("m_id", 2);
        ListView list = screen.findViewById(R.id.lvSounds);
        TestSupport.waitFor("maddah 2's sounds", () -> list.getCount() == 12);
        // Scrolling while the sorted page is on its way asks the list for no row it no longer holds.
        ((Spinner) screen.findViewById(R.id.spFillter)).setSelection(2);
        TestSupport.waitFor("the sorted request", () -> G.sounds.isEmpty());
        // A scroll while the list is empty must not ask the adapter for a row it no longer holds.
        list.scrollListBy(200);
        TestSupport.waitFor("sorted by downloads", () -> list.getCount() == 12 && !G.sounds.isEmpty());

        ActivitySearch search = search(Robolectric.buildActivity(ActivitySearch.class).setup().get(), "شماره 2");
        ListView results = search.findViewById(R.id.lvSounds);
        TestSupport.waitFor("results", () -> results.getCount() == 11);
        // A second search likewise empties the results, and the scroll while it is pending must
        // not fail.
        search(search, "شماره 1");
        results.scrollListBy(200);
        TestSupport.waitFor("new results", () -> results.getCount() > 0 && ids().contains(1));
    }

    @Test
    public void scrollingAppendsTheNextPageUntilTheServerHasNoMore() {
        ActivitySounds screen = open("m_id", 0);
        ListView list = screen.findViewById(R.id.lvSounds);
        // Maddah id 0 lists all 45 sounds, 30 to a page.
        TestSupport.waitFor("first page", () -> list.getCount() == 30);
        List<Integer> firstPage = ids();
        assertEquals(45, (int) firstPage.get(0));

        list.setSelection(29);
        TestSupport.waitFor("second page", () -> list.getCount() == 45);
        // Page two appends its 15 rows after the first page, which is left unchanged; the set size
        // rules out any duplicates.
        assertEquals(firstPage, ids().subList(0, 30));
        assertEquals(45, new HashSet<>(ids()).size());
        // Past the end the server answers "empty", which stops paging.
        TestSupport.waitFor("end of data", () -> screen.page == 3);
        list.setSelection(0);
        TestSupport.idle(100);
        // Scrolling to the end again, then waiting two seconds, must not send another request:
        // page stays 3 and the count 45.
        list.setSelection(44);
        long later = System.currentTimeMillis() + 2000;
        TestSupport.waitFor("a while", () -> System.currentTimeMillis() > later);
        assertEquals(3, screen.page);
        assertEquals(45, list.getCount());
    }

    @Test
    public void aRecycledRowHidesTheCountsItsSoundHasNot() {
        ActivitySounds screen = open("m_id", 0);
        ListView list = screen.findViewById(R.id.lvSounds);
        TestSupport.waitFor("first page", () -> list.getCount() == 30);
        // row 0 (sound 45) has likes and downloads, row 8 (sound 37) no downloads, row 22 (sound 23) no likes
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(shown(row, R.id.txtSoundLikeCount) && shown(row, R.id.txtSoundDownloadCount));
        list.getAdapter().getView(8, row, list);
        assertFalse(shown(row, R.id.txtSoundDownloadCount) || shown(row, R.id.imgSoundDownload));
        // Position 0 is drawn again before position 22, so the like views start out shown and the
        // check proves they are hidden again.
        list.getAdapter().getView(0, row, list);
        list.getAdapter().getView(22, row, list);
        assertFalse(shown(row, R.id.txtSoundLikeCount) || shown(row, R.id.imgSoundLike));
    }

    @Test
    public void emptyAndFailedAnswersShowTheReloadPaneAndRetryLoads() throws Exception {
        ActivitySounds empty = open("cat_id", 4);
        // Category 4 has no sounds: the reload pane shows instead of the content, with a listEmpty
        // toast.
        TestSupport.waitFor("empty answer", () -> shown(empty, R.id.llReload));
        assertEquals(text(R.string.listEmpty), toast());
        assertFalse(shown(empty, R.id.llContent));

        // The stopped server makes the next request fail; the finally block starts a new one even
        // if the wait fails.
        server.content.stop();
        ActivitySounds failed = open("m_id", 1);
        try {
            TestSupport.waitFor("failed request", () -> shown(failed, R.id.llReload));
        } finally {
            server.content = ContentServer.start();
        }
        assertEquals(text(R.string.requestFailed), toast());
        // Tapping the reload pane sends the request again, now answered with 11 sounds.
        failed.findViewById(R.id.llReload).performClick();
        TestSupport.waitFor("retried list", () -> ((ListView) failed.findViewById(R.id.lvSounds)).getCount() == 11);
        assertTrue(shown(failed, R.id.llContent) && !shown(failed, R.id.llReload));
    }

    /** A sound downloaded on this device: its row in the sounds table and its file. */
    static File download() throws Exception {
        // Sound 7, category 15, maddah 4, so its local path follows the same naming as downloads.
        SoundInfo sound = new SoundInfo();
        sound.id = 7;
        sound.categoryId = 15;
        sound.maddahId = 4;
        sound.url = "http://ws.ws.example/media/nohe2.mp3";
        File file = new File(ActivityPlayVideo.getLocalPath(sound));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // isVideo 0 marks it audio, which decides how its offline row is opened.
        G.database.execSql("Insert into sounds (id, title, cat_id, m_id, year, isFav, dl_link, isVideo) VALUES"
                + " ('7', 'downloaded', '15', '4', '1391', '0', '" + sound.url + "', '0')");
        return file;
    }

    @Test
    public void withoutANetworkTheScreenOpensOnTheDownloads() throws Exception {
        download();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no networks and no active network info the screen counts as offline.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivitySounds screen = open("m_id", 0);
        TestSupport.idle(1000);
        assertFalse(ActivitySounds.isOnline);
        // Offline, only the downloaded sound 7 is listed.
        assertEquals(Arrays.asList(7), ids());
        assertEquals(1, ((ListView) screen.findViewById(R.id.lvSounds)).getCount());
    }

    @Test
    public void offlineTabListsDownloadsAndDeletesOneAfterItsDialog() throws Exception {
        File file = download();
        ActivitySounds screen = open("m_id", 0);
        ListView list = screen.findViewById(R.id.lvSounds);
        TestSupport.waitFor("online list", () -> list.getCount() == 30);
        // The offline tab replaces the 30 online rows with the one downloaded sound.
        screen.findViewById(R.id.txtSoundsOffline).performClick();
        TestSupport.idle(100);
        assertEquals(1, list.getCount());
        assertEquals("downloaded", ((TextView) list.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());

        // An audio row goes to the system player with the file, then to the player screen (newest first).
        clickRow(list, 0);
        // The player is opened at position 0, and a second intent views the file's URI.
        assertPlayerOpened(screen, 0);
        Intent external = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals(Uri.fromFile(file), external.getData());

        View delete = list.getChildAt(0).findViewById(R.id.imgDelete);
        assertTrue(delete.getVisibility() == View.VISIBLE);
        delete.performClick();
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals(text(R.string.delete_file), dialog.messageText.getText().toString());
        // Cancel closes the dialog and leaves the file.
        dialog.cancelButton.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(file.exists());

        delete.performClick();
        ((CustomDialog) ShadowDialog.getLatestDialog()).okButton.performClick();
        // OK removes the file, its table row and its list row, then toasts.
        TestSupport.idle(100);
        assertFalse(file.exists());
        assertEquals(0, G.database.select("sounds", "id='7'").getCount());
        assertEquals(0, list.getCount());
        assertEquals(text(R.string.delete_file_success), toast());

        // The next online open shows online rows again, without delete buttons.
        ActivitySounds online = open("m_id", 0);
        ListView onlineList = online.findViewById(R.id.lvSounds);
        TestSupport.waitFor("online list", () -> onlineList.getCount() == 30);
        // A fresh open lists online rows again, and their delete button stays hidden.
        assertEquals(View.GONE, onlineList.getChildAt(0).findViewById(R.id.imgDelete).getVisibility());
    }

    /**
     * Fills the search box and taps search; returns the screen so a call can be chained.
     */
    static ActivitySearch search(ActivitySearch screen, String text) {
        ((EditText) screen.findViewById(R.id.etSearch)).setText(text);
        screen.findViewById(R.id.imgSearch).performClick();
        return screen;
    }

    @Test
    public void searchListsPagesAndOpensAResult() {
        ActivitySearch screen = search(Robolectric.buildActivity(ActivitySearch.class).setup().get(), " شماره ");
        ListView list = screen.findViewById(R.id.lvSounds);
        TestSupport.waitFor("first page", () -> list.getCount() == 30);
        List<Integer> firstPage = ids();
        list.setSelection(29);
        // Search results page like the sounds list: 30, then 45, with the first page unchanged and
        // no repeats.
        TestSupport.waitFor("second page", () -> list.getCount() == 45);
        assertEquals(firstPage, ids().subList(0, 30));
        assertEquals(45, new HashSet<>(ids()).size());

        // clickRow scrolls position 40 into view first, and the player gets 40 as its position.
        clickRow(list, 40);
        assertPlayerOpened(screen, 40);
    }

    @Test
    public void searchShowsNotFoundAndRetriesAfterAFailure() throws Exception {
        ActivitySearch screen = search(Robolectric.buildActivity(ActivitySearch.class).setup().get(), "ناموجود");
        // No match shows the not-found pane with a listEmpty toast.
        TestSupport.waitFor("not found", () -> shown(screen, R.id.llNotFound));
        assertEquals(text(R.string.listEmpty), toast());

        server.content.stop();
        search(screen, "شماره 2");
        try {
            TestSupport.waitFor("failed request", () -> shown(screen, R.id.llReload));
        } finally {
            server.content = ContentServer.start();
        }
        assertEquals(text(R.string.requestFailed), toast());
        // After the failure, reload repeats the last search and shows its 11 results with both
        // panes hidden.
        screen.findViewById(R.id.llReload).performClick();
        TestSupport.waitFor("results", () -> ((ListView) screen.findViewById(R.id.lvSounds)).getCount() == 11);
        assertTrue(shown(screen, R.id.llContent) && !shown(screen, R.id.llReload) && !shown(screen, R.id.llNotFound));
    }
}
