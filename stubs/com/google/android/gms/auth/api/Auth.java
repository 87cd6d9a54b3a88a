package com.google.android.gms.auth.api;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;

// Stand-in for the Google auth entry point. There is no sign-in server here: the
// sign-in Intent asks for Google's sign-in screen, which this app does not hold, and
// the result is read from what comes back: the account's photo address and name as
// the extras "photoUrl" and "displayName".
public class Auth {

    // The sign-in API, added to the client
    public static final Auth GOOGLE_SIGN_IN_API = new Auth();
    // The sign-in API, giving the Intent and reading its result
    public static final Auth GoogleSignInApi = GOOGLE_SIGN_IN_API;

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra("photoUrl") == null) {
            return new GoogleSignInResult(null);
        }
        return new GoogleSignInResult(new GoogleSignInAccount(Uri.parse(data.getStringExtra("photoUrl")),
                data.getStringExtra("displayName")));
    }
}
