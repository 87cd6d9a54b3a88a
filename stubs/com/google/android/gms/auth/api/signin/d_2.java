package com.google.android.gms.auth.api.signin;

// Stand-in for a Google sign-in result: b() success, a() the account.
public class d_2 {

    private final GoogleSignInAccount account;

    public d_2(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean b() {
        return account != null;
    }

    public GoogleSignInAccount a() {
        return account;
    }
}
