package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

// Stand-in for the Google Mobile Ads entry point: there is no ad service here.
public class MobileAds {

    // Initialises the ads for the app id: nothing to set up without an ad service
    public static void initialize(Context context, String appId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
