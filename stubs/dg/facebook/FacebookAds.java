// Stand-in for the maker's Facebook Audience Network wrapper; it reaches no ad service. An ad loads
// while a network is connected; a shown ad is displayed and dismissed at once.
package dg.facebook;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class FacebookAds {
    private static FacebookAds facebookAds;
    public InterstitialAd interstitialAd;
    private MyInterstitialAdListener listener;

    public static FacebookAds getInstance() {
        if (facebookAds == null)
            facebookAds = new FacebookAds();
        return facebookAds;
    }

    public void setMyInterstitialAdListener(MyInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void initInterstitialAd(Activity activity, String placementId) {
        NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        interstitialAd = new InterstitialAd();
        interstitialAd.loaded = network != null && network.isConnected();
        if (interstitialAd.loaded)
            listener.onAdLoaded();
        else
            listener.onError();
    }

    public void showInterstitialAd() {
        interstitialAd.loaded = false;
        listener.onInterstitialDisplayed();
        listener.onInterstitialDismissed();
    }

    public void onDestroy() {
        interstitialAd = null;
    }

    public static class InterstitialAd {
        private boolean loaded;

        public boolean isAdLoaded() {
            return loaded;
        }
    }

    public interface MyInterstitialAdListener {
        void onInterstitialDisplayed();
        void onInterstitialDismissed();
        void onError();
        void onAdLoaded();
        void onAdClicked();
    }
}
