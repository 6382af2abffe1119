/*
 * Exercises the app's request classes and file tasks end to end against ContentServer, which
 * starts once for the whole class. Each request reports to a Recorder, whose first() polls with
 * waitFor so that background replies and main-looper posts can arrive. sounds() and sound() wrap a
 * SoundsRequest and are reused to read counts back after like and download reports. Because the
 * server outlives each test, tests that change counts compare against a value read just before.
 */
package com.alrivo.file;

import android.database.Cursor;

import com.alrivo.TestSupport;
import com.alrivo.callback.DoneListener;
import com.alrivo.callback.ErrorListener;
import com.alrivo.callback.ItemsListener;
import com.alrivo.callback.ListListener;
import com.alrivo.callback.ContentLengthListener;
import com.alrivo.callback.ResultListener;
import com.alrivo.model.RingtoneItem;
import com.alrivo.model.SoundInfo;
import com.alrivo.model.WallpaperItem;
import com.alrivo.moharamsounds.G;
import com.alrivo.network.AesCrypto;
import com.alrivo.network.AssetUnzipper;

import org.junit.Rule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.alrivo.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The request classes and file tasks against the stand-in content server. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    @ClassRule
    public static final TestSupport.Server server = new TestSupport.Server();
    static final String MEDIA = "http://ws.ws.example/media/";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** Records every callback of the app's listener interfaces in arrival order. */
    static class Recorder implements ItemsListener, ListListener, ResultListener, ErrorListener, DoneListener, ContentLengthListener {
        /**
         * A copy-on-write list is used because callbacks may arrive on background threads while
         * the test thread reads the list. volatile makes the latest items visible to the test
         * thread.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        volatile ArrayList items;

        public void onMessage(String msg) { events.add("message " + msg); }
        public void onItems(ArrayList list) { items = list; events.add("items"); }
        public void onError(String msg) { events.add("error " + msg); }
        public void onSuccess(String msg) { events.add("success " + msg); }
        public void onStart() { events.add("start"); }
        public void onFinish(String msg) { events.add("finish " + msg); }
        public void onProgress(int progress) { events.add("progress " + progress); }
        public void onBytes(long bytes) { events.add("bytes " + bytes); }

        /**
         * Returns only the earliest event, so a test that expects a single callback checks its
         * kind and message in one assertion.
         */
        String first() {
            waitFor("a callback", () -> !events.isEmpty());
            return events.get(0);
        }
    }

    /**
     * Asserts that the first callback is an item list, so the test fails with the other event's
     * text when the server answers with a message instead.
     */
    static ArrayList<SoundInfo> sounds(int mid, int cid, String fil, int st) {
        Recorder r = new Recorder();
        new SoundsRequest(r, "pkg", mid, cid, fil, st).schedule();
        assertEquals("items", r.first());
        return r.items;
    }

    static List<Integer> ids(List<SoundInfo> list) {
        List<Integer> ids = new ArrayList<>();
        for (SoundInfo s : list) {
            ids.add(s.id);
        }
        return ids;
    }

    /** Sound id (1..15) as the second page of the unfiltered list reports it. */
    static SoundInfo sound(int id) {
        // The second page (offset 30) holds 15 sounds with ids descending from 15, so id 5 sits at
        // index 15 - 5 = 10.
        return sounds(0, 0, "", 30).get(15 - id);
    }

    @Test
    public void soundListFiltersByMaddahAndCategoryAndSorts() {
        // Maddah 3's ids step down by 4 and category 15's by 7, both in descending id order.
        ArrayList<SoundInfo> byMaddah = sounds(3, 0, "", 0);
        assertEquals(Arrays.asList(42, 38, 34, 30, 26, 22, 18, 14, 10, 6, 2), ids(byMaddah));
        ArrayList<SoundInfo> byCategory = sounds(0, 15, "", 0);
        assertEquals(Arrays.asList(42, 35, 28, 21, 14, 7), ids(byCategory));
        for (SoundInfo s : byCategory) {
            assertEquals(15, (int) s.categoryId);
            assertTrue(s.url.startsWith(MEDIA));
        }
        // Only the first three ids are pinned for the like and download filters.
        assertEquals(Arrays.asList(3, 39, 19), ids(sounds(4, 0, "like", 0)).subList(0, 3));
        assertEquals(Arrays.asList(17, 45, 25), ids(sounds(2, 0, "download", 0)).subList(0, 3));
    }

    @Test
    public void pagesByOffsetUntilEmpty() {
        // Offset 30 returns the last 15 of 45 sounds. Offset 45 is past the end and reports the
        // message empty rather than an empty list. Ringtones already end at offset 35.
        ArrayList<SoundInfo> second = sounds(0, 0, "", 30);
        assertEquals(15, second.size());
        assertEquals(15, (int) second.get(0).id);
        Recorder end = new Recorder();
        new SoundsRequest(end, "pkg", 0, 0, "", 45).schedule();
        assertEquals("message empty", end.first());
        Recorder ringtonesEnd = new Recorder();
        new RingtoneListRequest(ringtonesEnd, "pkg", 35).schedule();
        assertEquals("message empty", ringtonesEnd.first());
    }

    @Test
    public void searchMatchesTitles() {
        Recorder r = new Recorder();
        new SearchSoundsRequest(r, "pkg", "شور", 0).schedule();
        assertEquals("items", r.first());
        ArrayList<SoundInfo> found = r.items;
        assertEquals(Arrays.asList(43, 38, 33, 28, 23, 18, 13, 8, 3), ids(found));
        for (SoundInfo s : found) {
            assertTrue(s.title.contains("شور"));
        }
    }

    @Test
    public void likeAndDownloadReportsChangeTheCounts() {
        SoundInfo before = sound(5);
        Recorder like = new Recorder();
        new SoundLikeRequest(like, "pkg", 5, "").send();
        assertEquals("success true", like.first());
        Recorder download = new Recorder();
        new SoundDownloadRequest(download, "pkg", 5).execute();
        // The download report's outcome arrives through onError with the text true, and the test
        // pins it exactly that way.
        assertEquals("error true", download.first());
        // The counts are read back through a fresh list request, so they come from the server
        // rather than from local state.
        SoundInfo after = sound(5);
        assertEquals(before.likeCount + 1, (int) after.likeCount);
        assertEquals(before.downloadCount + 1, (int) after.downloadCount);
        Recorder dislike = new Recorder();
        // The fourth argument, dislike, reverses the earlier like and takes the count back to its
        // value from before the test.
        new SoundLikeRequest(dislike, "pkg", 5, "dislike").send();
        assertEquals("success true", dislike.first());
        assertEquals(before.likeCount, sound(5).likeCount);
    }

    @Test
    public void aSoundPageClosesItsLikeLookups() {
        List<Cursor> cursors = new ArrayList<>();
        DatabaseHelper database = G.database;
        // The subclass records every cursor that select hands out, so the test can check
        // afterwards that the page code closed each one.
        G.database = new DatabaseHelper() {
            @Override
            public Cursor select(String table, String selection) {
                Cursor cursor = super.select(table, selection);
                cursors.add(cursor);
                return cursor;
            }
        };
        try {
            assertEquals(30, sounds(0, 0, "", 0).size());
        } finally {
            // Restored in finally so later tests never see the recording helper, even when the
            // assertion fails.
            G.database = database;
        }
        // There is one lookup per sound, so the 30 sounds on the first page give 30 cursors.
        assertEquals(30, cursors.size());
        assertTrue(cursors.stream().allMatch(Cursor::isClosed));
    }

    @Test
    public void ringtoneAndWallpaperPagesNameTheLocalFiles() {
        Recorder ringtones = new Recorder();
        new RingtoneListRequest(ringtones, "pkg", 0).schedule();
        assertEquals("items", ringtones.first());
        RingtoneItem ringtone = (RingtoneItem) ringtones.items.get(0);
        assertEquals(30, ringtones.items.size());
        assertEquals(35, (int) ringtone.id);
        assertEquals(MEDIA + "ring2.mp3", ringtone.link);
        // Local file names are built from the item id, so ringtone 35 becomes
        // moharam_ringtone_35.mp3.
        assertEquals("moharam_ringtone_35.mp3", ringtone.fileName);

        Recorder wallpapers = new Recorder();
        new WallpaperListRequest(wallpapers, "pkg", 4).send();
        assertEquals("items", wallpapers.first());
        WallpaperItem wallpaper = (WallpaperItem) wallpapers.items.get(0);
        assertEquals(31, (int) wallpaper.id);
        // Wallpaper links use a different host from MEDIA.
        assertEquals("http://ws.studio.example/media/p4.png", wallpaper.link);
        assertEquals("moharam_wallpaper_31.png", wallpaper.fileName);
    }

    @Test
    public void downloadWritesTheFileAndReportsProgress() throws Exception {
        File target = new File(temp.getRoot(), "nohe1.mp3");
        Recorder r = new Recorder();
        new FileDownloadTask(r, MEDIA + "nohe1.mp3", target.getPath()).execute();
        // The download runs off the main thread, so the test waits for its finish event before
        // reading the event list.
        waitFor("download result", () -> r.events.stream().anyMatch(e -> e.startsWith("finish")));
        assertEquals("start", r.events.get(0));
        assertTrue(r.events.contains("progress 100"));
        // A successful download finishes with a null message, while a failure uses the text
        // failed, as the failure test shows.
        assertEquals("finish null", r.events.get(r.events.size() - 1));
        // The source bytes are read through a path relative to the working directory, so the test
        // must run from the folder that contains stubs/data.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/media/nohe1.mp3").toPath()), Files.readAllBytes(target.toPath()));

        Recorder length = new Recorder();
        new ContentLengthTask(length, MEDIA + "nohe1.mp3").execute();
        // The content length reported for the URL must equal the size of the file just written.
        assertEquals("bytes " + target.length(), length.first());
    }

    @Test
    public void copyTaskExecutedWithoutArgumentsMovesTheFile() throws Exception {
        File source = temp.newFile("source.mp3");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        File target = new File(temp.getRoot(), "target.mp3");
        Recorder r = new Recorder();
        // execute() with no arguments still moves the source to the target, and success is
        // reported through onError with a null message.
        new FileCopyTask(r, source.getPath(), target.getPath()).execute();
        assertEquals("error null", r.first());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(target.toPath()));
        assertFalse(source.exists());
    }

    @Test
    public void failuresReachTheCallbacks() {
        Recorder like = new Recorder();
        // Id 999 is unknown to the server, and the like request reports that as the error
        // ServerError.
        new SoundLikeRequest(like, "pkg", 999, "").send();
        assertEquals("error ServerError", like.first());
        Recorder rejected = new Recorder();
        // A null filter comes back through onMessage as ServerError rather than as items.
        new SoundsRequest(rejected, "pkg", 0, 0, null, 0).schedule();
        assertEquals("message ServerError", rejected.first());
        Recorder missing = new Recorder();
        new FileDownloadTask(missing, MEDIA + "none.mp3", new File(temp.getRoot(), "none.mp3").getPath()).execute();
        // The test waits for exactly two events and then checks that no progress event came
        // between start and the failure.
        waitFor("download result", () -> missing.events.size() == 2);
        assertEquals(Arrays.asList("start", "finish failed"), missing.events);
    }

    @Test
    public void anExtractionThatFailsPartwayIsReported() throws Exception {
        File folder = temp.newFolder("databases");
        AssetUnzipper unzipper = new AssetUnzipper(RuntimeEnvironment.getApplication(), "db.tah", folder.getPath() + "/");
        // The folder is removed after the unzipper is built, so extraction has nowhere to write
        // and must throw IOException.
        folder.delete();
        assertThrows(IOException.class, unzipper::extract);
    }

    @Test
    public void aesCryptoGivesTheSameHexTwice() throws Exception {
        // Encrypting the same seed and text twice must give identical hex.
        assertEquals(AesCrypto.encryptHex("seed", "text"), AesCrypto.encryptHex("seed", "text"));
    }
}
