/*
 * Keeps one interstitial ad loaded from construction on and reloaded after every show, and exposes
 * counters and a first-show flag for MainActivity's back handling to read and update.
 */
package app.weapon.fire;

import android.app.Activity;

import ads.InterstitialAd;

/**
 * Holds the interstitial ad and the counts that MainActivity's back handling keeps for it.
 */
public class InterstitialAdManager {
    public InterstitialAd interstitial;
    public int backPressCount;
    public int shownCount;
    public boolean firstShow = true;

    public InterstitialAdManager(Activity activity) {
        interstitial = new InterstitialAd(activity);
        interstitial.load();
    }

    /**
     * Shows the ad and loads the next one.
     */
    public void showAd() {
        interstitial.show();
        // Loading again right after show() leaves an ad loaded for the next call.
        interstitial.load();
    }
}
