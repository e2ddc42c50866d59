// Stand-in for the Google Mobile Ads SDK's AdMob adapter: only the class that keys an ad request's
// network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
