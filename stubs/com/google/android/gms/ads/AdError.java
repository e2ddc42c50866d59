// Stand-in for the Google Mobile Ads SDK's AdError: no ad server answers here, so none is ever made.
package com.google.android.gms.ads;

public class AdError {
}
