/*
 * Drives the home screen, the category tree and the maddah list as Robolectric activities over the
 * shipped database, with the test server running for the class. Most tests click a view and then
 * read the next started intent through assertOpened. Where the opened screen must actually run,
 * AppHost.next launches it. Because activities post work to the paused main looper, tests call
 * TestSupport.idle before checking layout, list contents or database rows.
 */
package com.alrivo.moharamsounds;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrivo.TestSupport;
import com.alrivo.model.SoundInfo;
import com.alrivo.stubs.AppHost;
import com.alrivo.view.ConfirmDialog;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.alrivo.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ActivityHome, ActivitySoundsCategory and ActivityMaddaha on the shipped database. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    @ClassRule
    public static final TestSupport.Server server = new TestSupport.Server();

    @Before
    public void reset() {
        // A second Back within 2 s would exit the JVM.
        ReflectionHelpers.setStaticField(ActivityHome.class, "lastBackPress", 0L);
        // G.sounds is a shared static list that screens fill, so it is emptied to keep one test's
        // items out of the next.
        G.sounds.clear();
    }

    static ActivityHome home() {
        // setup() runs create, start and resume before returning the activity.
        return Robolectric.buildActivity(ActivityHome.class).setup().get();
    }

    static void assertOpened(Activity from, Class<?> screen, String key, int value) {
        // Each call consumes one started intent, so consecutive clicks are checked in the order
        // they happened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (key != null) {
            // -1 is the fallback when the extra is absent, so a missing extra fails unless -1 was
            // expected. A null key skips the extra check altogether.
            assertEquals(value, intent.getIntExtra(key, -1));
        }
    }

    @Test
    public void tilesOpenTheirScreens() {
        ActivityHome home = home();
        home.findViewById(R.id.llMaddaha).performClick();
        assertOpened(home, ActivitySounds.class, "m_id", 0);
        home.findViewById(R.id.llVideos).performClick();
        assertOpened(home, ActivitySounds.class, "cat_id", 16);
        home.findViewById(R.id.llSoundsCategory).performClick();
        assertOpened(home, ActivitySoundsCategory.class, null, 0);
        home.findViewById(R.id.llWallpapers).performClick();
        assertOpened(home, ActivityWallpaper.class, null, 0);
        home.findViewById(R.id.llRingtones).performClick();
        assertOpened(home, ActivityRingtones.class, null, 0);
        home.findViewById(R.id.imgSearch).performClick();
        assertOpened(home, ActivitySearch.class, null, 0);

        // Musics: category 15, without the maddah filter.
        home.findViewById(R.id.llMusics).performClick();
        // AppHost.next starts the screen that Musics opened, so its list request actually runs
        // against the server.
        Activity musics = AppHost.next(home);
        ListView list = musics.findViewById(R.id.lvSounds);
        // Six matches the size of the category 15 list that the data-layer tests expect.
        TestSupport.waitFor("category 15's sounds", () -> list.getCount() == 6);
        for (Object sound : G.sounds) {
            assertEquals(15, (int) ((SoundInfo) sound).categoryId);
        }
        // With no maddah filter, the maddah spinner stays invisible.
        assertEquals(View.INVISIBLE, musics.findViewById(R.id.spMaddah).getVisibility());
    }

    @Test
    public void installPromptOffersNowLaterNeverAndClose() {
        ActivityHome home = home();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(text(R.string.install_app_desc), dialog.messageText.getText().toString());
        // laid out as wide as the screen allows, not squeezed to the close button's width
        TestSupport.idle(10);
        assertTrue(dialog.messageText.getWidth() > home.getResources().getDisplayMetrics().widthPixels / 2);
        assertTrue(dialog.laterButton.getWidth() > dialog.closeButton.getWidth());
        // Now opens a VIEW intent at the store details page and closes the dialog. It stores no
        // choice, since the next launch prompts again.
        dialog.nowButton.performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("bazaar://details?id=com.alrivo.instafollower", store.getDataString());
        assertFalse(dialog.isShowing());

        // Each new home screen shows a fresh prompt as long as the never choice has not been
        // stored.
        home();
        ConfirmDialog later = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertNotSame(dialog, later);
        later.laterButton.performClick();
        assertFalse(later.isShowing());

        home();
        ConfirmDialog closed = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertNotSame(later, closed);
        closed.closeButton.performClick();
        assertFalse(closed.isShowing());

        home();
        ConfirmDialog never = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertNotSame(closed, never);
        never.neverButton.performClick();
        assertFalse(never.isShowing());
        // Never stores false under INSTALL_APP_Follower, which is read here with a default of
        // true.
        assertFalse(G.prefs.getBoolean("INSTALL_APP_Follower", true));
        home();
        // No prompt is shown any more, so the latest dialog is still the one that was dismissed.
        assertSame(never, ShadowDialog.getLatestDialog());
    }

    @Test
    public void adPanelClosesAndBackWarnsBeforeExit() {
        ActivityHome home = home();
        home.findViewById(R.id.imgAdsDelete).performClick();
        // Lets the posted hiding of the ad panel run before the test checks that it is GONE.
        TestSupport.idle(400);
        assertEquals(View.GONE, home.findViewById(R.id.llAdad).getVisibility());

        // The first Back only shows the exit toast. reset() zeroes lastBackPress, so this press
        // always counts as the first.
        home.onBackPressed();
        assertEquals(text(R.string.exitProgram), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void defaultCategoriesAreAddedOnce() {
        // As on a first run: the shipped categories end at 14.
        G.database.execSql("Delete From cat_sounds Where parent_id < 0");
        // Setting the sequence to 14 makes the next AUTOINCREMENT ids 15 and 16, which the
        // assertions expect.
        G.database.execSql("Update sqlite_sequence Set seq = 14 Where name = 'cat_sounds'");
        home();
        TestSupport.idle(500);
        // A second launch must not add the defaults again, so exactly two rows with a negative
        // parent_id remain.
        home();
        TestSupport.idle(500);
        Cursor added = G.database.select("cat_sounds", "parent_id < 0 Order by id");
        assertEquals(2, added.getCount());
        added.moveToFirst();
        assertEquals(15, added.getInt(added.getColumnIndex("id")));
        assertEquals(-1, added.getInt(added.getColumnIndex("parent_id")));
        added.moveToNext();
        assertEquals(16, added.getInt(added.getColumnIndex("id")));
        assertEquals(-2, added.getInt(added.getColumnIndex("parent_id")));
        added.close();
    }

    static View clickFlat(ExpandableListView list, long packed) {
        // The packed position is converted to a flat row index, which counts every visible group
        // and child above it; group 0 is always flat 0.
        int flat = list.getFlatListPosition(packed);
        // Selecting the row scrolls it into view, so getChildAt can find it once layout has run.
        list.setSelection(flat);
        TestSupport.idle(100);
        // getChildAt indexes only the visible rows, hence the subtraction of the first visible
        // position.
        View row = list.getChildAt(flat - list.getFirstVisiblePosition());
        list.performItemClick(row, flat, list.getItemIdAtPosition(flat));
        TestSupport.idle(100);
        return row;
    }

    static int arrow(View groupRow) {
        // Returns the drawable resource id the arrow was created from, which tells collapsed and
        // expanded apart.
        return shadowOf(((ImageView) groupRow.findViewById(R.id.imgArrow)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void categoriesExpandCollapseAndOpenTheirSounds() {
        ActivitySoundsCategory screen = Robolectric.buildActivity(ActivitySoundsCategory.class).setup().get();
        ExpandableListView list = screen.findViewById(R.id.explvCategory);
        TestSupport.idle(200);
        // There are four top-level groups, and group 0 opens expanded with four children.
        assertEquals(4, list.getExpandableListAdapter().getGroupCount());
        assertEquals("روضه", list.getExpandableListAdapter().getGroup(3));
        assertTrue(list.isGroupExpanded(0));
        assertEquals(4, list.getExpandableListAdapter().getChildrenCount(0));

        View group = clickFlat(list, ExpandableListView.getPackedPositionForGroup(0));
        assertFalse(list.isGroupExpanded(0));
        // A collapsed group shows ic_arrow_up and an expanded one shows ic_arrow_bottom.
        assertEquals(R.drawable.ic_arrow_up, arrow(group));
        group = clickFlat(list, ExpandableListView.getPackedPositionForGroup(0));
        assertTrue(list.isGroupExpanded(0));
        assertEquals(R.drawable.ic_arrow_bottom, arrow(group));
        // Clicking a group that has children only toggles it and starts no screen.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Child 2 of group 1 opens category 11.
        clickFlat(list, ExpandableListView.getPackedPositionForChild(1, 2));
        assertOpened(screen, ActivitySounds.class, "cat_id", 11);
        // A group without children opens its own sounds.
        clickFlat(list, ExpandableListView.getPackedPositionForGroup(3));
        assertOpened(screen, ActivitySounds.class, "cat_id", 4);
    }

    @Test
    public void maddahListShowsImagesAndOpensTheMaddahsSounds() {
        ActivityMaddaha screen = Robolectric.buildActivity(ActivityMaddaha.class, new Intent()).setup().get();
        ListView list = screen.findViewById(R.id.lvMaddaha);
        // Lets the posted work fill the list before its rows are read.
        TestSupport.idle(100);
        assertEquals(4, list.getCount());
        View row = list.getChildAt(1);
        assertEquals("علی محمدی", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        BitmapDrawable avatar = (BitmapDrawable) ((ImageView) row.findViewById(R.id.imgAvatar)).getDrawable();
        // A positive bitmap width shows that an image was decoded into the row.
        assertTrue(avatar.getBitmap().getWidth() > 0);

        // Row 1 opens maddah id 2.
        list.performItemClick(row, 1, 1);
        assertOpened(screen, ActivitySounds.class, "m_id", 2);
    }
}
