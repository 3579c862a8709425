// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (not served here).
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
}
