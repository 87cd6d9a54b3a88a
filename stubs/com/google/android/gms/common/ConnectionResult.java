package com.google.android.gms.common;

// Stand-in for a Google Play services connection result.
public class ConnectionResult {
}
