package com.lukedeighton.wheelview;

import android.graphics.drawable.Drawable;

// Replacement for the WheelView library's adapter.
public class c {

    // The items of a wheel: how many, and the Drawable of each
    public abstract static class a_2 {

        public abstract int getCount();

        public abstract Drawable a(int position);
    }
}
