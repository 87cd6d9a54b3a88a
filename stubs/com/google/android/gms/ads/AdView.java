package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// Stand-in for the Google Mobile Ads banner: an empty view.
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Loads a banner: there is none to show
    public void loadAd(AdRequest request) {
    }
}
