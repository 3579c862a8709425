// Stand-in for the Google Mobile Ads SDK's logger object (not served here).
package com.google.android.gms.internal.ads;

public final class AdLogger {
}
