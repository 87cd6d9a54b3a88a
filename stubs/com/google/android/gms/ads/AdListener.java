package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads listener: the events of an ad, each ignored unless overridden.
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }
}
