package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Stand-in for the Google Mobile Ads interstitial: with no ad server a requested ad
// is ready at once, and one shown closes on the main thread's next turn.
public class k {

    private c_2 listener;
    private boolean loaded;

    public k(Context context) {
    }

    // The ad unit id
    public void a(String adUnitId) {
    }

    // Loads an ad
    public void a(e request) {
        loaded = true;
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    // Is an ad loaded
    public boolean b() {
        return loaded;
    }

    // Shows the loaded ad, which closes at once
    public void c() {
        if (loaded) {
            loaded = false;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.q();
                }
            });
        }
    }
}
