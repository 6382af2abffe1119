/*
 * Drives ActivityWallpaper under Robolectric against the class-wide TestSupport.Server, checking
 * grid paging, the offline reload path, the photo panel, and download, delete and
 * set-as-wallpaper. Before each test, settle drains any page request a previous screen left
 * running, and both the static wallpapers list and G.wallpaperDir are emptied, because that list
 * and folder outlive a single activity. open builds the screen and waits until the grid holds a
 * laid-out page, and openPhoto clicks one grid cell. saved maps a wallpaper id to its file name in
 * the wallpaper folder. Icons are compared by the resource id Robolectric's drawable shadow
 * records.
 */
package com.alrivo.moharamsounds;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrivo.TestSupport;
import com.alrivo.view.CustomDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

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
import java.io.IOException;
import java.nio.file.Files;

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

/** The wallpaper screen against the stand-in server: its 35 photos come newest first, 30 a page. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperScreenTest {
    /**
     * As a ClassRule the server wraps the whole class rather than each test, so every test in the
     * class shares one instance.
     */
    @ClassRule
    public static final TestSupport.Server server = new TestSupport.Server();
    ActivityWallpaper activity;
    GridView grid;

    @Before
    public void reset() {
        // a page that an earlier test's screen asked for may still arrive: let it, then start empty
        settle();
        // wallpapers is static, so without clearing it a new screen would start with the previous
        // test's pages already in it.
        ActivityWallpaper.wallpapers.clear();
        // A file left in this folder turns the download button into a delete button, as
        // deletesTheWallpapersFileAfterTheDialog relies on, so every saved wallpaper is removed.
        for (File f : new File(G.wallpaperDir).listFiles()) {
            f.delete();
        }
    }

    void open() {
        activity = Robolectric.buildActivity(ActivityWallpaper.class).setup().get();
        grid = activity.findViewById(R.id.gvWallpapers);
        // Waits for both a non-empty adapter and laid-out children, because openPhoto and the
        // tests read cells through grid.getChildAt.
        waitFor("the first page", () -> grid.getAdapter().getCount() > 0 && grid.getChildCount() > 0);
    }

    View view(int id) {
        return activity.findViewById(id);
    }

    void openPhoto(int position) {
        // Idles briefly before the click; performItemClick is given the position as both the item
        // position and the row id.
        idle(50);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    static int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static File saved(int id) {
        // Names follow the wallpaper id, so id 35 gives moharam_wallpaper_35.png.
        return new File(G.wallpaperDir, "moharam_wallpaper_" + id + ".png");
    }

    static boolean loaded(View image) {
        // A cell counts as loaded only when it holds a bitmap and that drawable was not created
        // from the ic_default_img placeholder.
        return ((ImageView) image).getDrawable() instanceof BitmapDrawable && icon(image) != R.drawable.ic_default_img;
    }

    @Test
    public void showsTheThumbnailsAndPagesOnScroll() {
        open();
        // The first page holds 30 of the 35 photos.
        assertEquals(30, grid.getAdapter().getCount());
        waitFor("the first thumbnail", () -> loaded(grid.getChildAt(0).findViewById(R.id.ivUserImages)));
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.loading).getVisibility());
        // Selecting the last of the 30 items reaches the end of the grid and brings the second
        // page of the remaining 5.
        grid.setSelection(29);
        waitFor("the second page", () -> grid.getAdapter().getCount() == 35);
        // Selecting item 34 asks for a third page, which comes back empty.
        grid.setSelection(34);
        settle();
        // the third page was answered "empty": the grid stays, its footer hidden
        assertEquals(35, grid.getAdapter().getCount());
        assertEquals(View.GONE, view(R.id.nexPageLoading).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.llContent).getVisibility());
        // Thumbnail cache keys start with the crop URL at 200 by 200 and go on after an
        // underscore, so only that prefix is matched.
        assertTrue(ImageLoader.getInstance().getMemoryCache().keys().stream().anyMatch(key -> key.startsWith(
                "http://ws.thumbs.example/imageCrop.php?src=http://ws.studio.example/media/p4.png&w=200&h=200&zc=1_")));
    }

    @Test
    public void retriesAfterStartingOffline() {
        // Takes the network down and removes the active network info, keeping the old info so it
        // can be restored later in the test.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(ActivityWallpaper.class).setup().get();
        // Gives the screen time to find no connection and show both the reload panel and the
        // connectToNet toast.
        idle(1000);
        assertEquals(View.VISIBLE, view(R.id.llReload).getVisibility());
        assertEquals(text(R.string.connectToNet), toast());
        shadowOf(cm).setDefaultNetworkActive(true);
        shadowOf(cm).setActiveNetworkInfo(network);
        // With the network restored, a click on the reload panel fetches the first page of 30 and
        // shows the grid.
        view(R.id.llReload).performClick();
        waitFor("the grid", () -> view(R.id.llContent).getVisibility() == View.VISIBLE);
        assertEquals(30, ActivityWallpaper.wallpapers.size());
    }

    @Test
    public void aThumbnailOpensThePhotoViewAndCloseClosesIt() {
        open();
        openPhoto(0);
        // Clicking a cell shows the llViewPhoto panel; no file exists for that wallpaper, so the
        // button shows the download icon.
        assertEquals(View.VISIBLE, view(R.id.llViewPhoto).getVisibility());
        waitFor("the photo", () -> loaded(view(R.id.imgPhoto)));
        assertEquals(R.drawable.btn_download_selector, icon(view(R.id.imgDownload)));
        view(R.id.imgExitDialog).performClick();
        assertEquals(View.GONE, view(R.id.llViewPhoto).getVisibility());
        // A second cell opens the panel again, so closing it must leave it ready for reuse.
        openPhoto(2);
        assertEquals(View.VISIBLE, view(R.id.llViewPhoto).getVisibility());
    }

    @Test
    public void downloadsTheWallpaperWithProgressIntoTheWallpaperFolder() throws IOException {
        open();
        openPhoto(0);
        // The download starts at 0 % with the downloading icon and is finished once the icon turns
        // to delete.
        view(R.id.imgDownload).performClick();
        TextView progress = (TextView) view(R.id.txtDownlodProgress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals("0 %", progress.getText().toString());
        assertEquals(R.drawable.btn_downloading_selector, icon(view(R.id.imgDownload)));
        waitFor("the download", () -> icon(view(R.id.imgDownload)) == R.drawable.btn_delete_selector);
        // The saved file must match the served p4.png byte for byte, and no file of that name may
        // remain in G.tempDir; cell 0 holds id 35, the newest photo.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/media/p4.png").toPath()), Files.readAllBytes(saved(35).toPath()));
        assertFalse(new File(G.tempDir, saved(35).getName()).exists());
        assertEquals(text(R.string.downloadSuccess), toast());
    }

    @Test
    public void deletesTheWallpapersFileAfterTheDialog() throws IOException {
        // Ids 35 and 34 both have files, and only the opened one, id 35 in cell 0, may be removed.
        Files.write(saved(35).toPath(), new byte[]{1});
        Files.write(saved(34).toPath(), new byte[]{1});
        open();
        openPhoto(0);
        assertEquals(R.drawable.btn_delete_selector, icon(view(R.id.imgDownload)));
        view(R.id.imgDownload).performClick();
        // The confirmation is a CustomDialog, and its okButton performs the delete.
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals(text(R.string.delete_file), dialog.messageText.getText().toString());
        dialog.okButton.performClick();
        assertFalse(saved(35).exists());
        assertTrue(saved(34).exists());
        assertEquals(R.drawable.btn_download_selector, icon(view(R.id.imgDownload)));
        assertEquals(text(R.string.delete_file_success), toast());
    }

    @Test
    public void setsADownloadedWallpaperThroughTheChooser() throws IOException {
        // Only id 35 has a file: cell 1 (id 34) gets the first_download_file toast and starts
        // nothing, while cell 0 starts a chooser.
        Files.write(saved(35).toPath(), new byte[]{1});
        open();
        openPhoto(1);
        view(R.id.imgSetAsWallpaper).performClick();
        assertEquals(text(R.string.first_download_file), toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        view(R.id.imgExitDialog).performClick();
        openPhoto(0);
        view(R.id.imgSetAsWallpaper).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_ATTACH_DATA intent whose data is the file Uri of the saved
        // wallpaper.
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(Uri.fromFile(saved(35)), attach.getData());
    }

    @Test
    public void theAdPanelCloses() {
        open();
        // Clicking imgAdsDelete hides the llAdad panel, which is checked only after two seconds of
        // idle time.
        view(R.id.imgAdsDelete).performClick();
        idle(2000);
        assertEquals(View.GONE, view(R.id.llAdad).getVisibility());
    }
}
