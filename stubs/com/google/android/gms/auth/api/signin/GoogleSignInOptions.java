package com.google.android.gms.auth.api.signin;

// Stand-in for the Google sign-in options: with no sign-in server they ask for nothing.
public class GoogleSignInOptions {

    // The default options
    public static final GoogleSignInOptions s = new GoogleSignInOptions();

    // Its builder
    public static class a_2 {

        public a_2(GoogleSignInOptions options) {
        }

        // Asks for the e-mail
        public a_2 b() {
            return this;
        }

        public GoogleSignInOptions a() {
            return new GoogleSignInOptions();
        }
    }
}
