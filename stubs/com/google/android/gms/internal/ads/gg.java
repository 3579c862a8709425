// Stand-in for the Google Mobile Ads SDK's mediation native ad image (not served here).
package com.google.android.gms.internal.ads;

public final class gg {
}
