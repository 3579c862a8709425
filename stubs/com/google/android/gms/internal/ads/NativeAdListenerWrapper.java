// Stand-in for the Google Mobile Ads SDK's wrapper around an app's "native ad loaded" listener
// (not served here). Ads never fill here, so the listener is never called and not kept.
package com.google.android.gms.internal.ads;

public final class NativeAdListenerWrapper {
    public NativeAdListenerWrapper(int kind, Object listener) {
    }
}
