/*
 * Tests the ad library's interstitial, banner and connection-started screens as the app's players
 * and home screen use them. setUp clears the static interstitial listener, installs proxy
 * listeners that log each callback's name into events (with a suffix when called off the main
 * looper), sets G.enabled, and puts one sound in G.sounds so that a player can open at position 0.
 * The ad WebViews are driven by hand: pageFinished calls the view's WebViewClient directly, and
 * openIntent and callBridge call the JavaScript bridge registered as android, the way a page
 * script would. Throttle times and the last resiver id are read back from the meltefen
 * SharedPreferences.
 */
package ir.meltefen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.alrivo.model.SoundInfo;
import com.alrivo.moharamsounds.ActivityHome;
import com.alrivo.moharamsounds.ActivityPlaySound;
import com.alrivo.moharamsounds.ActivityPlayVideo;
import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static com.alrivo.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The tests treat this URL as a page that holds an ad, unlike the noads and NOADS URLs.
     */
    private static final String AD_PAGE = "http://ws.adserver.example/ads/show/5";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tests read InterstitialLastResive and InterstitialResiverLastId from this file, and the
     * resiver test seeds the last id in it.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("meltefen", Context.MODE_PRIVATE);
    /**
     * Filled by the proxies made in record; JUnit creates a new test instance for each test, so
     * each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // mListener is static and points at the last interstitial's listener, so clearing it makes
        // interstitial() return null until a manager in this test sets it.
        AdViewInterstitial.mListener = null;
        Meltefen.setInterstitialListener(record(ListenerInterstitial.class));
        Meltefen.setBannerListener(record(ListenerBanner.class));
        // The tests see G.enabled turn false once a player asks for an interstitial, so it is set
        // true before each test.
        G.enabled = true;
        SoundInfo sound = new SoundInfo();
        sound.title = "nohe";
        sound.maddahId = 0;
        sound.categoryId = 0;
        sound.url = "http://ws.ws.example/media/nohe1.mp3";
        // The players read the sound at position 0 from G.sounds.
        G.sounds.clear();
        G.sounds.add(sound);
    }

    @After
    public void tearDown() {
        // The listeners are static in Meltefen, so they are cleared to keep the proxies from
        // logging into this test's list after it ends.
        Meltefen.setInterstitialListener(null);
        Meltefen.setBannerListener(null);
    }

    @SuppressWarnings("unchecked")
    private <T> T record(Class<T> type) {
        // Every call is logged by method name, with " off the main thread" added when it does not
        // run on the main looper, and the proxy always returns null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            events.add(Looper.myLooper() == Looper.getMainLooper() ? m.getName() : m.getName() + " off the main thread");
            return null;
        });
    }

    private Activity openPlayer(Class<? extends Activity> type) {
        Activity player = Robolectric.buildActivity(type, new Intent().putExtra("position", 0)).setup().get();
        // Eight seconds of idle time let the player's delayed work, including the interstitial
        // request, run.
        idle(8000);
        return player;
    }

    /** The interstitial built by the last manager that got past the throttle, or null. */
    private static InterstitialManager interstitial() {
        // The listener is cast to InterstitialViewListener to reach the manager that built it.
        return AdViewInterstitial.mListener == null ? null : ((InterstitialViewListener) AdViewInterstitial.mListener).manager;
    }

    private static WebView adView(InterstitialManager manager) {
        // The ad WebView is looked up in the manager's dialog by a fixed id.
        return (WebView) manager.dialog.findViewById(22);
    }

    private static void pageFinished(WebView view, String url) {
        // Calls onPageFinished directly, then idles so that work it posted runs before the
        // assertions.
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        idle(0);
    }

    private long count(String event) {
        return events.stream().filter(event::equals).count();
    }

    /** The page's script calls android.openIntent; like the browser's bridge, a Java exception stays in the page. */
    private static void openIntent(WebView view, String json) {
        // The cast ties this helper to the interstitial's bridge class; banners and the resiver
        // screen go through callBridge.
        try {
            ((InterstitialJavaScriptInterface) shadowOf(view).getJavascriptInterface("android")).openIntent(json);
        } catch (RuntimeException raisedInPage) {
        }
    }

    /** The page's script calls android.openIntent of any of the three ad views; a Java exception fails the test. */
    private static void callBridge(WebView view, String json) throws Exception {
        Object bridge = shadowOf(view).getJavascriptInterface("android");
        try {
            // Reflection reaches openIntent whatever the bridge class is, and the
            // InvocationTargetException is unwrapped so the bridge's own exception fails the test.
            bridge.getClass().getMethod("openIntent", String.class).invoke(bridge, json);
        } catch (InvocationTargetException raised) {
            throw (Exception) raised.getCause();
        }
    }

    private static AdViewBanner banner(Activity screen) {
        // The banner is the second child of the llAdad panel.
        return (AdViewBanner) ((LinearLayout) screen.findViewById(R.id.llAdad)).getChildAt(1);
    }

    private InterstitialResiverActivity resiverScreen() {
        // A connected mobile NetworkInfo travels in a sticky connectivity broadcast; the activity
        // this starts is taken from the application shadow and its intent is used to build the
        // resiver screen.
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, connected));
        idle(0);
        Intent started = shadowOf(app).getNextStartedActivity();
        InterstitialResiverActivity screen = Robolectric.buildActivity(InterstitialResiverActivity.class, started).setup().get();
        idle(0);
        return screen;
    }

    /** A geocoder that finds a one-line street address. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "Enghelab St");
            address.setCountryName("Iran");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = StreetGeocoder.class)
    public void theAdRequestCarriesEachDeviceValueWhole() {
        // The model and SIM operator name contain a space and an ampersand, which must survive
        // encoding in the query string.
        ShadowBuild.setModel("Nexus One");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("AT&T");
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(35.7);
        fix.setLongitude(51.4);
        fix.setTime(System.currentTimeMillis());
        // A fresh network fix, so the location is available for geocoding.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        openPlayer(ActivityPlaySound.class);
        // getQueryParameter decodes each value, so equal strings show each value was sent whole;
        // the location is built as "Address:" plus the line, a newline and a space, then the
        // country and a trailing space.
        Uri request = Uri.parse(shadowOf(adView(interstitial())).getLastLoadedUrl());
        assertEquals("Nexus One", request.getQueryParameter("model"));
        assertEquals("AT&T", request.getQueryParameter("simoperatorname"));
        assertEquals("test-token", request.getQueryParameter("token"));
        assertEquals("Address:Enghelab St\n Iran ", request.getQueryParameter("location"));
    }

    @Test
    public void theNetworkTypeNamesTheMobileGenerationAndNoNetworkIsUnknown() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // DeviceInfo is given the context before getDeviceInfo reads the network.
        DeviceInfo.setContext(app);
        // The mobile subtypes map to generations: EDGE to 2G, HSPA to 3G and LTE to 4G.
        int[] subtypes = {TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_LTE};
        List<String> named = new ArrayList<>();
        for (int subtype : subtypes) {
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, subtype, true, NetworkInfo.State.CONNECTED));
            named.add(DeviceInfo.getDeviceInfo("NETWORK_TYPE"));
        }
        assertEquals(Arrays.asList("2G", "3G", "4G"), named);
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network the network type is Unknown.
        assertEquals("Unknown", DeviceInfo.getDeviceInfo("NETWORK_TYPE"));
    }

    @Test
    public void playerShowsTheInterstitialOnceLoadedAndTheCloseTextDismissesIt() {
        openPlayer(ActivityPlaySound.class);
        // Requesting the interstitial clears G.enabled.
        assertFalse(G.enabled);
        InterstitialManager manager = interstitial();
        WebView ad = adView(manager);
        // The ad URL carries the device data and the token.
        assertTrue(shadowOf(ad).getLastLoadedUrl().startsWith("http://ws.adserver.example/ads/interstitial?device="));
        assertTrue(shadowOf(ad).getLastLoadedUrl().contains("&token=test-token&"));
        // The dialog stays hidden until the page has finished loading.
        assertFalse(manager.dialog.isShowing());

        pageFinished(ad, AD_PAGE);
        assertTrue(manager.dialog.isShowing());
        // Showing the ad stores the current time under InterstitialLastResive, and the check
        // allows up to one minute.
        assertTrue(System.currentTimeMillis() - prefs.getLong("InterstitialLastResive", 0) < 60000);

        ((ViewGroup) ad.getParent()).getChildAt(0).performClick();
        // The click above is on the first child of the ad's parent, the close text; it dismisses
        // the dialog and reports onAdCancel.
        assertFalse(manager.dialog.isShowing());
        assertTrue(events.contains("onAdCancel"));
    }

    @Test
    public void theThrottleHoldsOnlyAfterAnAdWasShown() {
        openPlayer(ActivityPlaySound.class);
        InterstitialManager first = interstitial();
        pageFinished(adView(first), "http://ws.adserver.example/ads/noads/");
        assertFalse(first.dialog.isShowing());
        assertEquals(0, prefs.getLong("InterstitialLastResive", 0));

        // G.enabled is set again because the previous request cleared it.
        G.enabled = true;
        openPlayer(ActivityPlayVideo.class);
        assertFalse(G.enabled);
        InterstitialManager second = interstitial();
        assertNotSame(first, second);
        pageFinished(adView(second), AD_PAGE);
        assertTrue(second.dialog.isShowing());

        G.enabled = true;
        openPlayer(ActivityPlaySound.class);
        assertSame(second, interstitial());
    }

    @Test
    public void aFailedInterstitialLoadIsNotShown() {
        openPlayer(ActivityPlaySound.class);
        InterstitialManager manager = interstitial();
        WebView ad = adView(manager);
        // An error before onPageFinished marks the load as failed, so the finish that follows
        // neither shows the dialog nor stores the timestamp, and onAdFailedToLoad is reported
        // instead of onAdLoaded.
        shadowOf(ad).getWebViewClient().onReceivedError(ad, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", AD_PAGE);
        pageFinished(ad, AD_PAGE);
        assertFalse(manager.dialog.isShowing());
        assertTrue(events.contains("onAdFailedToLoad"));
        assertFalse(events.contains("onAdLoaded"));
        assertEquals(0, prefs.getLong("InterstitialLastResive", 0));
    }

    @Test
    public void theAdsLinkOpensThroughTheStoreAppAndReportsTheClick() {
        PackageInfo bazaar = new PackageInfo();
        bazaar.packageName = "com.farsitel.bazaar";
        // With the store app installed, a clicked store URL is opened through the store's details
        // scheme.
        shadowOf(app.getPackageManager()).installPackage(bazaar);
        Activity player = openPlayer(ActivityPlaySound.class);
        InterstitialManager manager = interstitial();
        WebView ad = adView(manager);
        pageFinished(ad, AD_PAGE);

        // None of these three calls opens anything, and the dialog stays up: a result of 0, an
        // empty URL, and a result that is not a number.
        openIntent(ad, "[{\"result\":0,\"url\":\"http://cafebazaar.ir/app/com.example.app\",\"type\":1}]");
        openIntent(ad, "[{\"result\":1,\"url\":\"\",\"type\":1}]");
        openIntent(ad, "[{\"result\":\"bad\",\"url\":\"http://cafebazaar.ir/app/com.example.app\"}]");
        assertNull(shadowOf(player).getNextStartedActivity());
        assertTrue(manager.dialog.isShowing());

        // A result of 1 with a store URL opens an ACTION_VIEW intent, closes the dialog and
        // reports onAdClick.
        openIntent(ad, "[{\"result\":1,\"url\":\"http://cafebazaar.ir/app/com.example.app\",\"type\":1}]");
        Intent opened = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("bazaar://details?id=com.example.app", opened.getDataString());
        assertFalse(manager.dialog.isShowing());
        assertTrue(events.contains("onAdClick"));
    }

    @Test
    public void aPageMessageThatIsNoArrayHoldingAnObjectIsIgnoredByEachAd() throws Exception {
        Activity player = openPlayer(ActivityPlaySound.class);
        InterstitialManager manager = interstitial();
        pageFinished(adView(manager), AD_PAGE);
        InterstitialResiverActivity screen = resiverScreen();
        for (WebView ad : new WebView[]{adView(manager), banner(player), (WebView) screen.dialog.findViewById(22)}) {
            callBridge(ad, "{\"result\":1,\"url\":\"http://cafebazaar.ir/app/com.example.app\"}");
            callBridge(ad, "[]");
        }
        assertNull(shadowOf(player).getNextStartedActivity());
        assertTrue(manager.dialog.isShowing());
        assertFalse(events.contains("onAdClick"));
    }

    @Test
    public void theAdPanelShowsTheBannerRefreshesItAndHidesItOnNoads() {
        G.prefs.edit().putBoolean("INSTALL_APP_Follower", false).commit();
        // The home screen is opened with INSTALL_APP_Follower stored as false in G.prefs.
        Activity home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        LinearLayout panel = home.findViewById(R.id.llAdad);
        AdViewBanner banner = (AdViewBanner) panel.getChildAt(1);
        idle(500);
        assertTrue(shadowOf(banner).getLastLoadedUrl().startsWith("http://ws.adserver.example/ads/banner?device="));
        // The banner stays GONE until its page finishes.
        assertEquals(View.GONE, banner.getVisibility());

        pageFinished(banner, AD_PAGE);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Eighty seconds of idle time pass one refresh, which gives a second onAdReq; a NOADS page
        // then hides the banner again.
        idle(80000);
        assertEquals(2, events.stream().filter("onAdReq"::equals).count());
        pageFinished(banner, "http://ws.adserver.example/ads/NOADS");
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void aClickOnTheBannerReloadsItOnTheMainThreadAndKeepsOneRefreshTimer() throws Exception {
        AdViewBanner banner = banner(Robolectric.buildActivity(ActivityHome.class).setup().get());
        idle(500);
        pageFinished(banner, AD_PAGE);
        // openIntent is called from a new thread, as a page's bridge call would arrive; the reload
        // must be posted to the main looper, so no onAdReq is logged off it, and idle(0) then runs
        // it.
        Thread bridgeThread = new Thread(() -> ((BannerJavaScriptInterface) shadowOf(banner).getJavascriptInterface("android"))
                .openIntent("[{\"result\":1,\"url\":\"http://example.com/app\",\"type\":2}]"));
        bridgeThread.start();
        bridgeThread.join();
        idle(0);
        assertFalse(events.contains("onAdReq off the main thread"));
        assertEquals(2, count("onAdReq"));

        // If the click had started a second refresh timer, eighty seconds would add two requests;
        // exactly one more shows that a single timer is kept.
        idle(80000);
        assertEquals(3, count("onAdReq"));
    }

    @Test
    public void aFailedBannerLoadStaysHiddenAndTheNextLoadShowsIt() {
        AdViewBanner banner = banner(Robolectric.buildActivity(ActivityHome.class).setup().get());
        idle(500);
        WebViewClient client = shadowOf(banner).getWebViewClient();
        // onPageStarted resets the failure, so an error followed by a finish stays hidden, while a
        // clean start and finish shows the banner and reports onAdLoaded.
        client.onPageStarted(banner, AD_PAGE, null);
        client.onReceivedError(banner, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", AD_PAGE);
        pageFinished(banner, AD_PAGE);
        assertEquals(View.GONE, banner.getVisibility());
        // The events must be exactly these two and in this order, so the failed load reports
        // nothing else.
        assertEquals(Arrays.asList("onAdReq", "onAdFailedToLoad"), events);

        client.onPageStarted(banner, AD_PAGE, null);
        pageFinished(banner, AD_PAGE);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("onAdLoaded", events.get(events.size() - 1));
    }

    @Test
    public void aConnectionStartsTheResiverScreenWhichShowsTheAdAfterTheLastOne() {
        // The stored last id 7 is sent as lid on the resiver request.
        prefs.edit().putInt("InterstitialResiverLastId", 7).commit();
        InterstitialResiverActivity screen = resiverScreen();
        WebView ad = (WebView) screen.dialog.findViewById(22);
        assertTrue(shadowOf(ad).getLastLoadedUrl().startsWith("http://ws.adserver.example/ads/interstitialResiver?device="));
        assertTrue(shadowOf(ad).getLastLoadedUrl().endsWith("&lid=7"));

        // Finishing a show page with id 12 shows the dialog and stores 12 as the last id for the
        // next request.
        pageFinished(ad, "http://ws.adserver.example/ads/show/12");
        assertTrue(screen.dialog.isShowing());
        assertEquals(12, prefs.getInt("InterstitialResiverLastId", 0));
    }
}
