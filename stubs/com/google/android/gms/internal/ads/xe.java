// Stand-in for a Google Mobile Ads SDK kill switch (not served here); c allows background ad
// loading and is off.
package com.google.android.gms.internal.ads;

public final class xe {
    public static final xe c = new xe(Boolean.FALSE);

    public final Object value;

    public xe(Object value) {
        this.value = value;
    }

    public final Object l() {
        return value;
    }
}
