/*
 * Checks the notification ad flow: a connectivity broadcast makes the app fetch messages from the
 * shared TestSupport.Server, store them in the messages table of ntdb.sqlite, and post one
 * notification for each new message. Each test deletes that database and clears the server's
 * record of read reports, so all messages start unseen. Rows are counted by opening the database
 * read-only with a WHERE clause, and notifications are read from the shadow NotificationManager.
 * ActivityReadMessage is then opened, either with the intent a notification carries or with one
 * built by hand, to check the message text, the store and web links, and the read reports.
 */
package com.obnoro.notificationads;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrivo.TestSupport;
import com.alrivo.moharamsounds.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.alrivo.TestSupport.idle;
import static com.alrivo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationAdsTest {
    @ClassRule
    public static final TestSupport.Server server = new TestSupport.Server();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The path is built by hand under the data directory, so it must match where the app creates
     * ntdb.sqlite.
     */
    private final File db = new File(Environment.getDataDirectory(), "data/" + app.getPackageName() + "/databases/ntdb.sqlite");

    @Before
    public void setUp() {
        db.delete();
        // reads collects the message ids reported as read, and clearing it keeps one test's
        // reports out of the next.
        server.content.reads.clear();
    }

    private List<Notification> receiveNotifications() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(1000);
        // Waits for three notifications and also for all three rows to have isShowed set to '1',
        // so the database update has finished as well.
        waitFor("three notifications", () -> notifications().size() == 3 && count("isShowed='1'") == 3);
        return notifications();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private int count(String where) {
        // where is inserted into the SQL unchanged, so callers pass whole conditions, such as "1"
        // for every row or "isReaded='1'". The database and the cursor both close when the count
        // returns.
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = d.rawQuery("SELECT id FROM messages WHERE " + where, null)) {
            return c.getCount();
        }
    }

    private Intent readIntent(Notification n) {
        // The content intent is a PendingIntent, and its shadow returns the Intent it wraps, which
        // carries the message id as mId.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private ActivityReadMessage open(Intent intent) {
        return Robolectric.buildActivity(ActivityReadMessage.class, intent).setup().get();
    }

    @Test
    public void aConnectionFetchesStoresAndNotifiesEachNewMessage() {
        Set<String> titles = new HashSet<>();
        for (Notification n : receiveNotifications()) {
            assertEquals(R.layout.notification_layout, n.contentView.getLayoutId());
            // Inflating the RemoteViews into a throwaway parent makes its views readable; the
            // layout has four message slots, and only the visible ones are counted.
            View view = n.contentView.apply(app, new FrameLayout(app));
            for (int i = 1; i <= 4; i++) {
                if (view.findViewById(id("llNotificationMessage" + i)).getVisibility() == View.VISIBLE) {
                    // Each entry pairs the notification's mId with a visible title, so a title
                    // shown under the wrong id fails the set comparison.
                    titles.add(readIntent(n).getIntExtra("mId", 0) + " " + ((TextView) view.findViewById(id("txtTitle" + i))).getText());
                }
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("1 پیام خوش‌آمد", "2 برنامه تازه", "3 صفحه وب")), titles);
        // count("1") matches every row, so the three messages were each stored once.
        assertEquals(3, count("1"));
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    @Test
    public void aBatchWithKnownOrRepeatedIdsAddsAndShowsNothingTwice() {
        // The notifier is built directly, and results go straight to PushResponseHandler.onResult
        // without a broadcast or the server.
        AdNotifier notifier = new AdNotifier(app, app.getPackageName(), R.drawable.ic_launcher);
        notifier.start();
        PushResponseHandler handler = new PushResponseHandler(notifier);
        String a = "{\"id\":5,\"title\":\"a\",\"text\":\"t\",\"url\":\"u\",\"desc\":\"d\",\"type\":1}";
        // Two entries with id 5 in one batch give one notification and one row, and the row keeps
        // the first title.
        handler.onResult("[" + a + "," + a.replace("\"a\"", "\"b\"") + "]", true);
        assertEquals(1, notifications().size());
        ((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).cancelAll();
        // A later batch that reuses id 5 with a new title neither notifies again nor changes the
        // stored title.
        handler.onResult("[" + a.replace("\"a\"", "\"c\"") + "]", true);
        assertEquals(0, notifications().size());
        assertEquals(1, count("id=5 AND title='a'"));
        assertEquals(1, count("1"));
    }

    @Test
    public void aTextMessageOpensFromItsNotificationReportsTheReadAndShowsItsText() {
        for (Notification n : receiveNotifications()) {
            // Only the notification for message 1 is opened.
            if (readIntent(n).getIntExtra("mId", 0) == 1) {
                ActivityReadMessage screen = open(readIntent(n));
                assertEquals("پیام خوش‌آمد", ((TextView) screen.findViewById(R.id.txtTitle)).getText().toString());
                assertEquals("متن کامل پیام نخست", ((TextView) screen.findViewById(R.id.txtMessageContent)).getText().toString());
            }
        }
        // The read report reaches the server asynchronously, so the test waits for id 1 in reads
        // before checking that the row is marked isReaded.
        waitFor("the read report", () -> server.content.reads.contains(1));
        assertEquals(1, count("isReaded='1'"));
    }

    @Test
    public void aMessageOpensTheStoreOrTheWebByTypeAndAnUnknownIdIsNotFound() {
        receiveNotifications();
        String pk = app.getPackageName();
        // Message 2 is a store link: without the store app it opens as a web URL, and with the
        // store installed it opens as a store details URI.
        ActivityReadMessage page = open(new Intent().putExtra("mId", 2).putExtra("pk", pk));
        assertEquals("https://cafebazaar.ir/app/com.example.app/?l=fa", shadowOf(page).getNextStartedActivity().getDataString());
        // The screen finishes itself after handing off the link.
        assertTrue(page.isFinishing());

        PackageInfo bazaar = new PackageInfo();
        bazaar.packageName = "com.farsitel.bazaar";
        shadowOf(app.getPackageManager()).installPackage(bazaar);
        ActivityReadMessage store = open(new Intent().putExtra("mId", 2).putExtra("pk", pk));
        assertEquals("bazaar://details?id=com.example.app", shadowOf(store).getNextStartedActivity().getDataString());

        // Message 3 opens its web page.
        ActivityReadMessage web = open(new Intent().putExtra("mId", 3).putExtra("pk", pk));
        assertEquals("http://example.com/page", shadowOf(web).getNextStartedActivity().getDataString());

        // An unknown id shows the searchNotFound text and marks nothing, so only messages 2 and 3
        // count as read.
        ActivityReadMessage unknown = open(new Intent().putExtra("mId", 99).putExtra("pk", pk));
        assertEquals(app.getString(R.string.searchNotFound), ((TextView) unknown.findViewById(R.id.txtMessageContent)).getText().toString());
        assertEquals(2, count("isReaded='1'"));
    }
}
