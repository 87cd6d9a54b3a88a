package c.a.b.b.a.a;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.d_2;
import com.google.android.gms.common.api.f;

// Stand-in for the Google auth entry point. There is no sign-in server here: the
// sign-in Intent asks for Google's sign-in screen, which this app does not hold, and
// the result is read from what comes back: the account's photo address and name as
// the extras "photoUrl" and "displayName".
public class a_2 {

    // The sign-in API, added to the client
    public static final a_2 e = new a_2();
    // The sign-in API, giving the Intent and reading its result
    public static final a_2 f = e;

    public Intent a(f client) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public d_2 a(Intent data) {
        if (data == null || data.getStringExtra("photoUrl") == null) {
            return new d_2(null);
        }
        return new d_2(new GoogleSignInAccount(Uri.parse(data.getStringExtra("photoUrl")),
                data.getStringExtra("displayName")));
    }
}
