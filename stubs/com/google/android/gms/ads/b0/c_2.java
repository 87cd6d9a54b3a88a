package com.google.android.gms.ads.b0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.e;

// Stand-in for the Google Mobile Ads rewarded video: with no ad server a requested
// video is ready at once, and one shown ends on the main thread's next turn, rewarding
// its listener.
public class c_2 {

    private d_2 listener;
    private boolean loaded;

    public void a(d_2 listener) {
        this.listener = listener;
    }

    // Loads a video
    public void a(String adUnitId, e request) {
        loaded = true;
    }

    // Is a video loaded
    public boolean B() {
        return loaded;
    }

    // Shows the loaded video: the player is rewarded, then the video is closed
    public void D() {
        if (loaded) {
            loaded = false;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.a(new b_2());
                    listener.h0();
                }
            });
        }
    }

    // Destroy
    public void a(Context context) {
    }

    // Resume
    public void c(Context context) {
    }

    // Pause
    public void b(Context context) {
    }
}
