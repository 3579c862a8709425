// Stand-in for one Google Mobile Ads SDK feature flag (not served here). No remote settings
// reach this stand-in, so a flag always holds its default value.
package com.google.android.gms.internal.ads;

public final class AdFlag {
    public final Object defaultValue;

    public AdFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
