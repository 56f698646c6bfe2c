/*
 * Runs the splash screen against a configuration file in a temporary folder, with the file's path
 * published in the "config" system property. Each fetch test writes the JSON, or writes nothing,
 * then starts the splash and waits for its background fetch to set the handler. It then checks
 * AdConfig and the toasts, and that the settings screen opens at three seconds. Other tests check
 * the application's start and the no-network dialog.
 */
package com.sytanor.livedpmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;
import com.sytanor.livedpmaker.Abhivandyaya_MyNameLiveWall_AA.Abhivandyaya_ApplicationClass_AA;
import com.sytanor.livedpmaker.Abhivandyaya_MyNameLiveWall_AA.Abhivandyaya_SplashScreen_AA;

import configserver.ConfigServer;
import f.d.k;
import f.g.d2;
import f.wallpaper.app.splash.AdConfig;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File config;

    @Before
    public void serveConfig() {
        // The file path goes into a system property, which the After step clears so that it does
        // not carry into other tests.
        ConfigServer.install();
        config = new File(folder.getRoot(), "config.json");
        System.setProperty("config", config.getPath());
        // The marker "earlier" shows whether a failed read overwrote osId.
        AdConfig.osId = "earlier";
    }

    @After
    public void stopServing() {
        System.clearProperty("config");
    }

    @Test
    public void appStartRunsTheSetUp() {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's application class is created before the test body, so its start has
        // already run.
        assertTrue(app instanceof Abhivandyaya_ApplicationClass_AA);
        assertSame(app, d2.current.context);
        assertTrue(d2.current.callback instanceof Abhivandyaya_ApplicationClass_AA.InitCallback);
        assertTrue(d2.current.started);
        assertEquals(AdSettings.MultiprocessSupportMode.MULTIPROCESS_SUPPORT_MODE_OFF,
                AdSettings.multiprocessSupportMode);
    }

    @Test
    public void withoutNetworkTheDialogsOkClosesTheApp() {
        // With no active default network, the splash shows the dialog instead of moving on.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        Abhivandyaya_SplashScreen_AA splash = Robolectric.setupActivity(Abhivandyaya_SplashScreen_AA.class);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Live DP Maker", shadowOf(dialog).getTitle().toString());
        assertFalse(splash.isFinishing());
        // Only OK finishes the splash. The handler stays null because no delayed start was
        // scheduled.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(splash.handler);
    }

    @Test
    public void servedConfigFillsAdConfigAndStartsTheSdks() throws Exception {
        // The full configuration: each key fills its AdConfig field, and the values also reach the
        // SDK statics checked below.
        Abhivandyaya_SplashScreen_AA splash = start(configWithout(null));

        assertEquals("fb-app", AdConfig.facebookAppId);
        assertEquals("fb-banner", AdConfig.facebookBanner);
        assertEquals("os", AdConfig.osId);
        assertEquals(7, AdConfig.adsCount);
        assertEquals(3, AdConfig.adsCountShow);
        assertEquals("am-full", AdConfig.adMobFull);
        assertEquals("fb-app", k.c);
        assertEquals("am-app", MobileAds.applicationId);
        assertEquals("number", d2.phoneNumber);
        // A configuration that reads cleanly shows no toast.
        assertNull(ShadowToast.getLatestToast());
        assertMovesOnAfterThreeSeconds(splash);
    }

    @Test
    public void configLackingAKeyIsReportedAndKeepsTheFieldsBeforeIt() throws Exception {
        // "Mahakayaya_OS_ID" is the seventh key. The sixth, the phone number, is still read, while
        // osId keeps "earlier" and the read error is shown. The splash moves on regardless.
        Abhivandyaya_SplashScreen_AA splash = start(configWithout("Mahakayaya_OS_ID"));

        assertEquals("The configuration could not be read.", ShadowToast.getTextOfLatestToast());
        assertEquals("number", AdConfig.phoneNumber);
        assertEquals("earlier", AdConfig.osId);
        assertMovesOnAfterThreeSeconds(splash);
    }

    @Test
    public void missingConfigIsReported() throws Exception {
        // No file is written, which gives the "could not be loaded" message instead.
        Abhivandyaya_SplashScreen_AA splash = start(null);

        assertEquals("The configuration could not be loaded.", ShadowToast.getTextOfLatestToast());
        assertMovesOnAfterThreeSeconds(splash);
    }

    private static String configWithout(String key) throws Exception {
        // Twelve keys. All values are strings except the two counts, which are integers.
        JSONObject json = new JSONObject()
                .put("Mahakayaya_FAppid", "fb-app").put("Mahakayaya_Fbanner", "fb-banner")
                .put("Mahakayaya_Ffull", "fb-full").put("Mahakayaya_SDeveloper", "sa-developer")
                .put("Mahakayaya_SAppid", "sa-app").put("Mahakayaya_PNumber", "number")
                .put("Mahakayaya_OS_ID", "os").put("Mahakayaya_AdsCount", 7)
                .put("Mahakayaya_AdsCountShow", 3).put("Mahakayaya_AAppid", "am-app")
                .put("Mahakayaya_ABanner", "am-banner").put("Mahakayaya_AFull", "am-full");
        // A null name matches no key, so configWithout(null) keeps all twelve.
        json.remove(key);
        return json.toString();
    }

    /** Starts the splash with this config served (none when null) and waits for the fetch. */
    private Abhivandyaya_SplashScreen_AA start(String json) throws Exception {
        if (json != null) {
            // The file is written only when JSON is given, so start(null) leaves it absent.
            Files.writeString(config.toPath(), json);
        }
        Abhivandyaya_SplashScreen_AA splash = Robolectric.setupActivity(Abhivandyaya_SplashScreen_AA.class);
        // Up to 500 rounds of 10 ms real sleep plus an idle, about 5 s, until the handler is set
        // after the fetch's result is posted. It returns regardless after that.
        for (int i = 0; i < 500 && splash.handler == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    private static void assertMovesOnAfterThreeSeconds(Abhivandyaya_SplashScreen_AA splash) {
        // Virtual time only. At 2.9 s the splash is still up, and the further 0.1 s reaches 3 s,
        // when the settings screen is started and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Abhivandyaya_Lagnaya_AA.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
