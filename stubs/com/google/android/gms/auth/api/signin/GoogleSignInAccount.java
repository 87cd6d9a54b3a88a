package com.google.android.gms.auth.api.signin;

import android.net.Uri;

// Stand-in for a signed-in Google account: its photo and display name.
public class GoogleSignInAccount {

    private final Uri photoUrl;
    private final String displayName;

    public GoogleSignInAccount(Uri photoUrl, String displayName) {
        this.photoUrl = photoUrl;
        this.displayName = displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getDisplayName() {
        return displayName;
    }
}
