package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads request.
public class e {

    // Its builder
    public static class a_2 {
        public e a() {
            return new e();
        }
    }
}
