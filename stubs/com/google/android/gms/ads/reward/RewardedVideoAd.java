package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

// Stand-in for the Google Mobile Ads rewarded video: with no ad server a requested
// video is ready at once, and one shown ends on the main thread's next turn, rewarding
// its listener.
public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    // Shows the loaded video: the player is rewarded, then the video is closed
    public void show() {
        if (loaded) {
            loaded = false;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onRewarded(new RewardItem());
                    listener.onRewardedVideoAdClosed();
                }
            });
        }
    }

    public void destroy(Context context) {
    }

    public void resume(Context context) {
    }

    public void pause(Context context) {
    }
}
