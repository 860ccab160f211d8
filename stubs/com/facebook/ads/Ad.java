// Stand-in for Audience Network's Ad: what its listener callbacks name.
package com.facebook.ads;

public interface Ad {
}
