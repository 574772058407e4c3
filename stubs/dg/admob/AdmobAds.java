// Stand-in for the maker's Admob wrapper; it reaches no ad service. An ad loads while a network is
// connected; a shown ad is opened and closed at once.
package dg.admob;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdmobAds {
    private static AdmobAds admobAds;
    public InterstitialAd interstitialAd;

    public static AdmobAds getInstance() {
        if (admobAds == null)
            admobAds = new AdmobAds();
        return admobAds;
    }

    public void iniInterstitialAd(Activity activity, String adUnitId) {
        NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        interstitialAd = new InterstitialAd();
        interstitialAd.loaded = network != null && network.isConnected();
    }

    public void showInterstitialAd(MyInterstitialAdListener listener) {
        interstitialAd.loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }

    public static class InterstitialAd {
        private boolean loaded;

        public boolean isLoaded() {
            return loaded;
        }
    }

    public interface MyInterstitialAdListener {
        void onAdLoaded();
        void onAdFailedToLoad();
        void onAdOpened();
        void onAdClosed();
        void onAdLeftApplication();
    }
}
