package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.b0.c_2;

// Stand-in for the Google Mobile Ads entry point: there is no ad service here.
public class n {

    // Initialises the ads for the app id: nothing to set up without an ad service
    public static void a(Context context, String appId) {
    }

    // The rewarded video ad
    public static c_2 a(Context context) {
        return new c_2();
    }
}
