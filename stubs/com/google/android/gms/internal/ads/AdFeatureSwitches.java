// Stand-in for a Google Mobile Ads SDK kill switch (not served here); backgroundLoading allows
// background ad loading and is off.
package com.google.android.gms.internal.ads;

public final class AdFeatureSwitches {
    public static final AdFeatureSwitches backgroundLoading = new AdFeatureSwitches(Boolean.FALSE);

    public final Object value;

    public AdFeatureSwitches(Object value) {
        this.value = value;
    }

    public final Object get() {
        return value;
    }
}
