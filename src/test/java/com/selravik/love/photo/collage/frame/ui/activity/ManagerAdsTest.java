/*
 * Drives the ad manager through MainActivity with the FacebookAds and AdmobAds classes here, whose
 * ads load only while a network is connected and are spent when shown. The tests cover falling
 * back to Admob when Facebook fails, spending a shown ad, and reloading only when nothing is
 * loaded.
 */
package com.selravik.love.photo.collage.frame.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dg.admob.AdmobAds;
import dg.facebook.FacebookAds;

@RunWith(RobolectricTestRunner.class)
public class ManagerAdsTest {
    private MainActivity activity;

    private ManagerAds start() {
        // Both resets make sure the manager and the Admob ad checked below come from this start.
        ManagerAds.managerAds = null;
        AdmobAds.getInstance().interstitialAd = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ManagerAds.getInstance(activity);
    }

    private Boolean show(ManagerAds managerAds) {
        // A one-slot array lets the lambda record the result; it stays null unless showFullBanner
        // calls back before returning.
        Boolean[] closed = new Boolean[1];
        managerAds.showFullBanner(isClosed -> closed[0] = isClosed);
        return closed[0];
    }

    @Test
    public void failedFacebookLoadFallsBackToAdmob() {
        // With no active network both loads fail, so show reports false with nothing to display.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ManagerAds managerAds = start();
        assertFalse(FacebookAds.getInstance().interstitialAd.isAdLoaded());
        assertNotNull(AdmobAds.getInstance().interstitialAd);
        assertEquals(false, show(managerAds));
    }

    @Test
    public void showUsesUpLoadedFacebookAd() {
        ManagerAds managerAds = start();
        FacebookAds.InterstitialAd ad = FacebookAds.getInstance().interstitialAd;
        assertEquals(true, show(managerAds));
        assertFalse(ad.isAdLoaded());
        // The spent ad leaves nothing to show, so false is expected.
        assertEquals(false, show(managerAds));
    }

    @Test
    public void reloadAdsLoadsOnlyWhenNoAdIsLoaded() {
        ManagerAds managerAds = start();
        FacebookAds.InterstitialAd ad = FacebookAds.getInstance().interstitialAd;
        managerAds.reloadAds(activity);
        // initInterstitialAd always makes a new object, so sameness means no reload happened while
        // the ad was loaded.
        assertSame(ad, FacebookAds.getInstance().interstitialAd);
        show(managerAds);
        managerAds.reloadAds(activity);
        assertTrue(FacebookAds.getInstance().interstitialAd.isAdLoaded());
    }
}
