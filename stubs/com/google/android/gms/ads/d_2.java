// Stand-in for the ads SDK's AdRequest under its obfuscated name; carries nothing.
package com.google.android.gms.ads;

public class d_2 {
}
