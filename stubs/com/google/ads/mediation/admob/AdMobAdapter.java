// Stand-in for the AdMob mediation adapter: used only as the key of an ad request's network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
