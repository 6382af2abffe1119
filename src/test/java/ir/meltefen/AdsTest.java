package ir.meltefen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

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
    private static final String AD_PAGE = "http://ws.adserver.example/ads/show/5";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("meltefen", Context.MODE_PRIVATE);
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        AdViewInterstitial.mListener = null;
        Meltefen.setInterstitialListener(record(ListenerInterstitial.class));
        Meltefen.setBannerListener(record(ListenerBanner.class));
        G.enabled = true;
        SoundInfo sound = new SoundInfo();
        sound.title = "nohe";
        sound.maddahId = 0;
        sound.categoryId = 0;
        sound.url = "http://ws.ws.example/media/nohe1.mp3";
        G.sounds.clear();
        G.sounds.add(sound);
    }

    @After
    public void tearDown() {
        Meltefen.setInterstitialListener(null);
        Meltefen.setBannerListener(null);
    }

    @SuppressWarnings("unchecked")
    private <T> T record(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            events.add(m.getName());
            return null;
        });
    }

    private Activity openPlayer(Class<? extends Activity> type) {
        Activity player = Robolectric.buildActivity(type, new Intent().putExtra("position", 0)).setup().get();
        idle(8000);
        return player;
    }

    /** The interstitial built by the last manager that got past the throttle, or null. */
    private static InterstitialManager interstitial() {
        return AdViewInterstitial.mListener == null ? null : ((Interstitial$2) AdViewInterstitial.mListener).manager;
    }

    private static WebView adView(InterstitialManager manager) {
        return (WebView) manager.dialog.findViewById(22);
    }

    private static void pageFinished(WebView view, String url) {
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        idle(0);
    }

    /** The page's script calls android.openIntent; like the browser's bridge, a Java exception stays in the page. */
    private static void openIntent(WebView view, String json) {
        try {
            ((AdViewInterstitial$JavaScriptInterface) shadowOf(view).getJavascriptInterface("android")).openIntent(json);
        } catch (RuntimeException raisedInPage) {
        }
    }

    @Test
    public void playerShowsTheInterstitialOnceLoadedAndTheCloseTextDismissesIt() {
        openPlayer(ActivityPlaySound.class);
        assertFalse(G.enabled);
        InterstitialManager manager = interstitial();
        WebView ad = adView(manager);
        assertTrue(shadowOf(ad).getLastLoadedUrl().startsWith("http://ws.adserver.example/ads/interstitial?device="));
        assertTrue(shadowOf(ad).getLastLoadedUrl().contains("&token=test-token&"));
        assertFalse(manager.dialog.isShowing());

        pageFinished(ad, AD_PAGE);
        assertTrue(manager.dialog.isShowing());
        assertTrue(System.currentTimeMillis() - prefs.getLong("InterstitialLastResive", 0) < 60000);

        ((ViewGroup) ad.getParent()).getChildAt(0).performClick();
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
    public void theAdsLinkOpensThroughTheStoreAppAndReportsTheClick() {
        PackageInfo bazaar = new PackageInfo();
        bazaar.packageName = "com.farsitel.bazaar";
        shadowOf(app.getPackageManager()).installPackage(bazaar);
        Activity player = openPlayer(ActivityPlaySound.class);
        InterstitialManager manager = interstitial();
        WebView ad = adView(manager);
        pageFinished(ad, AD_PAGE);

        openIntent(ad, "[{\"result\":0,\"url\":\"http://cafebazaar.ir/app/com.example.app\",\"type\":1}]");
        openIntent(ad, "[{\"result\":1,\"url\":\"\",\"type\":1}]");
        openIntent(ad, "[{\"result\":\"bad\",\"url\":\"http://cafebazaar.ir/app/com.example.app\"}]");
        assertNull(shadowOf(player).getNextStartedActivity());
        assertTrue(manager.dialog.isShowing());

        openIntent(ad, "[{\"result\":1,\"url\":\"http://cafebazaar.ir/app/com.example.app\",\"type\":1}]");
        Intent opened = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("bazaar://details?id=com.example.app", opened.getDataString());
        assertFalse(manager.dialog.isShowing());
        assertTrue(events.contains("onAdClick"));
    }

    @Test
    public void theAdPanelShowsTheBannerRefreshesItAndHidesItOnNoads() {
        G.prefs.edit().putBoolean("INSTALL_APP_Follower", false).commit();
        Activity home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        LinearLayout panel = home.findViewById(R.id.llAdad);
        AdViewBanner banner = (AdViewBanner) panel.getChildAt(1);
        idle(500);
        assertTrue(shadowOf(banner).getLastLoadedUrl().startsWith("http://ws.adserver.example/ads/banner?device="));
        assertEquals(View.GONE, banner.getVisibility());

        pageFinished(banner, AD_PAGE);
        assertEquals(View.VISIBLE, banner.getVisibility());

        idle(80000);
        assertEquals(2, events.stream().filter("onAdReq"::equals).count());
        pageFinished(banner, "http://ws.adserver.example/ads/NOADS");
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void aConnectionStartsTheResiverScreenWhichShowsTheAdAfterTheLastOne() {
        prefs.edit().putInt("InterstitialResiverLastId", 7).commit();
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, connected));
        idle(0);
        Intent started = shadowOf(app).getNextStartedActivity();
        InterstitialResiverActivity screen = Robolectric.buildActivity(InterstitialResiverActivity.class, started).setup().get();
        idle(0);
        WebView ad = (WebView) screen.dialog.findViewById(22);
        assertTrue(shadowOf(ad).getLastLoadedUrl().startsWith("http://ws.adserver.example/ads/interstitialResiver?device="));
        assertTrue(shadowOf(ad).getLastLoadedUrl().endsWith("&lid=7"));

        pageFinished(ad, "http://ws.adserver.example/ads/show/12");
        assertTrue(screen.dialog.isShowing());
        assertEquals(12, prefs.getInt("InterstitialResiverLastId", 0));
    }
}
