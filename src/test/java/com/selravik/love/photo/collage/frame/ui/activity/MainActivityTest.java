/*
 * Runs MainActivity under Robolectric against a loopback settings server on the port of
 * settings.url, the address the rest client also reads. The first test checks that fetched
 * settings are cached in preferences and steer the next start to Admob; the second checks that a
 * failed or empty answer stores nothing and leaves both networks on.
 */
package com.selravik.love.photo.collage.frame.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.net.URI;

import dg.admob.AdmobAds;
import dg.facebook.FacebookAds;
import mylibsutil.util.SharePrefUtils;
import server.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * URI.getPort gives -1 when settings.url names no port, so the property must carry one.
     */
    private static final int PORT = URI.create(System.getProperty("settings.url")).getPort();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Cleared so getInstance cannot return a manager left by an earlier test.
        ManagerAds.managerAds = null;
        server = SettingsServer.start(PORT, "stubs/settings");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void firstStartCachesSettingsAndSecondStartUsesThem() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(FacebookAds.getInstance().interstitialAd.isAdLoaded());
        // Saving may finish after setup returns, so this polls up to 100 times at 50 ms, about 5
        // s.
        for (int i = 0; i < 100 && SharePrefUtils.getString("KEY_SAVE_SETTING_ADS", "").isEmpty(); i++)
            Thread.sleep(50);
        assertEquals("{\"admob\":\"true\",\"facebook\":\"false\"}", SharePrefUtils.getString("KEY_SAVE_SETTING_ADS", ""));
        first.destroy();

        // Preferences outlive the first destroy, so this start reads the cached settings with
        // facebook false.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(ManagerAds.getInstance(second).isFacebook());
        assertTrue(AdmobAds.getInstance().interstitialAd.isLoaded());
        second.onBackPressed();
        assertFalse(AdmobAds.getInstance().interstitialAd.isLoaded());
        assertTrue(second.isFinishing());
    }

    @Test
    public void failedOrEmptySettingsLeaveDefaults() throws Exception {
        server.stop(0);
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        server = SettingsServer.start(PORT, "src/test/resources");
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        long answers = 0;
        // Waits, up to about 5 s, for one error or SAVE log per start, showing both requests were
        // answered.
        for (int i = 0; i < 100 && answers < 2; i++, Thread.sleep(50))
            answers = ShadowLog.getLogsForTag("ManagerAds").stream().filter(log -> log.type == Log.ERROR || log.msg.startsWith("SAVE")).count();
        assertEquals(2, answers);
        assertEquals("", SharePrefUtils.getString("KEY_SAVE_SETTING_ADS", ""));
        ManagerAds managerAds = ManagerAds.getInstance(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertTrue(managerAds.isFacebook() && managerAds.isAdmob());
    }
}
