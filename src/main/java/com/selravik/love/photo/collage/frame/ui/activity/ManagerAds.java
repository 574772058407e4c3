/*
 * Decides which interstitial ad network to use and loads, reloads and shows its full-screen ads
 * through one shared instance. Settings start as both networks enabled and are replaced by JSON
 * cached in shared preferences, which a server fetch refreshes in the background for the next
 * start. Facebook is preferred whenever it is enabled, and AdMob is used as the fallback when
 * Facebook fails to load or has no ready ad. Callers get the instance, may call reloadAds, then
 * call showFullBanner and continue in OnCloseAds.
 */
package com.selravik.love.photo.collage.frame.ui.activity;

import android.app.Activity;

import com.selravik.love.photo.collage.frame.AppUtils;
import com.bazooka.networklibs.core.model.ControlAds;
import com.bazooka.networklibs.core.model.SettingAds;
import com.bazooka.networklibs.core.network.NetResponse;
import com.bazooka.networklibs.core.network.NetworkCallback;
import com.bazooka.networklibs.core.network.NetworkError;
import com.bazooka.networklibs.core.network.RestClient;
import com.google.gson.Gson;

import dg.admob.AdmobAds;
import dg.facebook.FacebookAds;

import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;

public class ManagerAds {
    private final String TAG = "ManagerAds";
    public static ManagerAds managerAds = null;
    private ControlAds controlAds;
    private Activity activity;
    private boolean isAdmob = false;
    private boolean isFacebook = false;
    /**
     * Lazy singleton: initAds runs only when the instance is first created, so the activity passed
     * on later calls is ignored.
     */
    public static ManagerAds getInstance(Activity activity) {
        if (managerAds == null) {
            managerAds = new ManagerAds();
            managerAds.initAds(activity);
        }
        return managerAds;
    }

    /**
     * Clears the instance after releasing Facebook resources, so the next getInstance builds a
     * fresh one and reruns initAds with whatever the server fetch cached meanwhile.
     */
    public static void OnDestroy() {
        managerAds.onDestroy();
        managerAds = null;
    }

    public void initAds(final Activity activity) {
        this.activity = activity;
        // The fetch is asynchronous, so its result is not used in this run; the read below uses
        // what an earlier fetch saved.
        getSettingAdsFromURL(activity);
        // default ads settings, overridden by the cached server settings
        controlAds=new ControlAds();
        controlAds.setAdmob("true");
        controlAds.setFacebook("true");
        String jsonControl = SharePrefUtils.getString("KEY_SAVE_SETTING_ADS", "");
        if (jsonControl.length() != 0) {
            controlAds = new Gson().fromJson(jsonControl, ControlAds.class);
            L.d(TAG, "READ JSON CONTROL ADS FROM CACHE: " + jsonControl);
        }
        // parseBoolean gives true only for a case-insensitive "true"; any other value, including
        // null, gives false. For example, a cached {"admob":"false","facebook":"TRUE"} enables
        // Facebook only.
        isAdmob = Boolean.parseBoolean(controlAds.getAdmob());
        isFacebook = Boolean.parseBoolean(controlAds.getFacebook());
        // load the full screen ad
        if (isFacebook) {
            FacebookAds.getInstance().setMyInterstitialAdListener(new FacebookAds.MyInterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed() {

                }

                @Override
                public void onInterstitialDismissed() {

                }

                @Override
                public void onError() {
                    // AdMob is the fallback only when Facebook fails, so at most one interstitial
                    // request is made per failure.
                    if (isAdmob)
                        AdmobAds.getInstance().iniInterstitialAd(activity, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

                }

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdClicked() {

                }
            });
            FacebookAds.getInstance().initInterstitialAd(activity, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
            L.d(TAG, "LOAD FULL SCREEN FACEBOOK");
        } else {
            if (isAdmob)
                AdmobAds.getInstance().iniInterstitialAd(activity, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

        }

    }

    /**
     * Does nothing while a Facebook interstitial is already loaded. This check is made even when
     * Facebook is disabled.
     */
    public void reloadAds(final Activity activity) {
        if (FacebookAds.getInstance().interstitialAd == null || !FacebookAds.getInstance().interstitialAd.isAdLoaded()) {


            if (isFacebook) {
                FacebookAds.getInstance().setMyInterstitialAdListener(new FacebookAds.MyInterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed() {

                    }

                    @Override
                    public void onInterstitialDismissed() {

                    }

                    @Override
                    public void onError() {
                        // Skips the AdMob request when an AdMob ad is already loaded, so a ready
                        // ad is not replaced.
                        if (isAdmob && (AdmobAds.getInstance().interstitialAd == null || !AdmobAds.getInstance().interstitialAd.isLoaded()))
                            AdmobAds.getInstance().iniInterstitialAd(activity, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

                    }

                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdClicked() {

                    }
                });
                FacebookAds.getInstance().initInterstitialAd(activity, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");

            } else {
                if (isAdmob && (AdmobAds.getInstance().interstitialAd == null || !AdmobAds.getInstance().interstitialAd.isLoaded()))
                    AdmobAds.getInstance().iniInterstitialAd(activity, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

            }
        }

    }

    private void getSettingAdsFromURL(Activity activity) {
        String packageName = activity.getPackageName();
        RestClient.getInstance().getService().getSettingAds(packageName).enqueue(new NetworkCallback<NetResponse<SettingAds>>() {
            @Override
            public void onSuccess(NetResponse<SettingAds> response) {
                SettingAds settingAds = response.getData();
                ControlAds controlAds = settingAds.getControlAds();
                // A response without control settings stores an empty string, which makes the next
                // initAds keep the all-enabled defaults.
                String json = controlAds == null ? "" : new Gson().toJson(controlAds);
                // cache the ads settings JSON for the next start
                SharePrefUtils.putString("KEY_SAVE_SETTING_ADS", json);
                L.d(TAG, "SAVE JSON CONTROL: " + json);
            }

            @Override
            public void onFailed(NetworkError error) {
                AppUtils.printLogServerError(TAG, error);
            }
        });
    }

    /**
     * Shows Facebook only when it is enabled and its ad has finished loading; every other case
     * goes to the AdMob path.
     */
    public void showFullBanner(final OnListenerManagerAds onListenerManagerAds) {
        if (isFacebook) {
            if (FacebookAds.getInstance().interstitialAd != null && FacebookAds.getInstance().interstitialAd.isAdLoaded()) {
                FacebookAds.getInstance().setMyInterstitialAdListener(new FacebookAds.MyInterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed() {
                        L.d(TAG, "Show full screen FACEBOOK");
                    }

                    @Override
                    public void onInterstitialDismissed() {
                        // The caller is told only on dismissal, so it continues after the user
                        // closes the ad.
                        if (onListenerManagerAds != null)
                            onListenerManagerAds.OnCloseAds(true);

                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdClicked() {

                    }
                });
                FacebookAds.getInstance().showInterstitialAd();
            } else {
                showFullBannerAdmob(onListenerManagerAds);
            }

        } else {
            showFullBannerAdmob(onListenerManagerAds);
        }

    }

    /**
     * Does not read isAdmob; it shows any loaded AdMob interstitial. If none is ready, it reports
     * false at once, so the caller does not wait for an ad.
     */
    public void showFullBannerAdmob(final OnListenerManagerAds onListenerManagerAds) {
        if(AdmobAds.getInstance().interstitialAd==null) {
            if (onListenerManagerAds != null)
                onListenerManagerAds.OnCloseAds(false);
            return;
        }
        if (AdmobAds.getInstance().interstitialAd != null && !AdmobAds.getInstance().interstitialAd.isLoaded()) {
            if (onListenerManagerAds != null)
                onListenerManagerAds.OnCloseAds(false);
        } else {
            AdmobAds.getInstance().showInterstitialAd(new AdmobAds.MyInterstitialAdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdOpened() {
                    L.d(TAG, "Show full screen ADMOB");
                }

                @Override
                public void onAdClosed() {
                    // Reports true only after an AdMob ad was opened and then closed.
                    if (onListenerManagerAds != null)
                        onListenerManagerAds.OnCloseAds(true);
                }

                @Override
                public void onAdLeftApplication() {

                }
            });

        }

    }


    /**
     * Only the Facebook side is released here.
     */
    public void onDestroy() {
        FacebookAds.getInstance().onDestroy();
    }

    /**
     * isClosed is true when an ad was shown and closed. It is false when no ad was ready to show.
     */
    public interface OnListenerManagerAds {
        void OnCloseAds(boolean isClosed);
    }


    public boolean isAdmob() {
        return isAdmob;
    }

    /**
     * Changes only the flag read by later reloadAds and showFullBanner calls; no ad is loaded
     * here.
     */
    public void setAdmob(boolean admob) {
        isAdmob = admob;
    }

    public boolean isFacebook() {
        return isFacebook;
    }

    /**
     * Like setAdmob, it takes effect only on the next reload or show call.
     */
    public void setFacebook(boolean facebook) {
        isFacebook = facebook;
    }
}
