package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads interstitial listener; q() is the ad closed.
public abstract class c_2 {

    public void b(int errorCode) {
    }

    public void n() {
    }

    public void p() {
    }

    public void q() {
    }

    public void x() {
    }

    public void z() {
    }
}
