package com.google.android.gms.ads.b0;

// Stand-in for the Google Mobile Ads reward item.
public class b_2 {
}
