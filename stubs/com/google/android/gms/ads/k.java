package com.google.android.gms.ads;

import android.content.Context;

// Stand-in for the Google Mobile Ads interstitial: with no ad server a requested ad
// is ready at once, and one shown closes at once.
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
            listener.q();
        }
    }
}
