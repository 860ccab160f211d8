// Stand-in for Audience Network's AdSize: d is the banner size.
package com.facebook.ads;

public class AdSize {
    public static final AdSize d = new AdSize();
}
