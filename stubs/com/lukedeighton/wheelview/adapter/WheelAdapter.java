package com.lukedeighton.wheelview.adapter;

import android.graphics.drawable.Drawable;

// Replacement for the WheelView library's adapter: the items of a wheel, how many, and
// the Drawable of each.
public interface WheelAdapter {

    int getCount();

    Drawable getDrawable(int position);
}
