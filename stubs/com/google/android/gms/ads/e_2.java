// Stand-in for the ads SDK's AdRequest.Builder under its obfuscated name.
package com.google.android.gms.ads;

public class e_2 {

    /** Builds the request. */
    public AdRequest a() {
        return new AdRequest();
    }
}
