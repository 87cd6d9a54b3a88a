package com.google.android.gms.ads.b0;

// Stand-in for the Google Mobile Ads rewarded video listener: a(reward) is the reward,
// h0() the video closed, c(errorCode) a failed load.
public interface d_2 {

    void a(b_2 reward);

    void h0();

    void c(int errorCode);

    void G();

    void I();

    void i0();

    void j0();

    void o0();
}
