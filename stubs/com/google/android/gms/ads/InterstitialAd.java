package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Stand-in for the Google Mobile Ads interstitial: with no ad server a requested ad
// is ready at once, and one shown closes on the main thread's next turn.
public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    // Shows the loaded ad, which closes at once
    public void show() {
        if (loaded) {
            loaded = false;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdClosed();
                }
            });
        }
    }
}
