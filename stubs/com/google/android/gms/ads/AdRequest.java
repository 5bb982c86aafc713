// Stand-in for the ads SDK's AdRequest; carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    /** Stand-in for AdRequest.Builder. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
