// Stand-in for the ad service's full-screen ad, which is not served here: it loads and shows nothing.
package com.google.android.gms.ads;

public class InterstitialAd {

    public void loadAd(AdRequest adRequest) {
    }
}
