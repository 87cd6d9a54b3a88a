package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

// Stand-in for the Google API client. There is no Google Play services here to
// connect to, so no connection fails and the listener is never called.
public class f {

    // The connection-failed listener
    public interface c_2 {
        void a(com.google.android.gms.common.b_2 result);
    }

    // Its builder
    public static class a_2 {

        public a_2(Context context) {
        }

        // Ties the client to the activity
        public a_2 a(Activity activity, c_2 listener) {
            return this;
        }

        // Adds the sign-in API with its options
        public a_2 a(Object api, GoogleSignInOptions options) {
            return this;
        }

        public f a() {
            return new f();
        }
    }
}
