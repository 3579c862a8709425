// Stand-in for the Google Mobile Ads SDK's wrapper around an app's "native ad loaded" listener
// (not served here). Ads never fill here, so the listener is never called.
package com.google.android.gms.internal.ads;

public final class ph {
    public final int kind;
    public final Object listener;

    public ph(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }
}
