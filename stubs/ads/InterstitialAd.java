package ads;

import android.app.Activity;

/**
 * Stand-in for an ad service's interstitial ad, which is not rebuilt here: it fetches and shows
 * nothing. load() makes it ready; show() marks it shown and not ready.
 */
public class InterstitialAd {
    public boolean shown;
    private boolean ready;

    public InterstitialAd(Activity activity) {
    }

    public void load() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        shown = true;
        ready = false;
    }
}
