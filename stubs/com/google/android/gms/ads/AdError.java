// Stand-in for the Google Mobile Ads SDK's AdError (not served here): why a full-screen ad could
// not be shown. No ad is ever shown here, so none is ever made.
package com.google.android.gms.ads;

public final class AdError {
}
