// Stand-in for the Google Mobile Ads SDK's LoadAdError (not served here): why an ad load ended
// without an ad. Code 3 is "no fill", the only outcome here.
package com.google.android.gms.ads;

public final class LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int code;

    public LoadAdError(int code) {
        this.code = code;
    }
}
