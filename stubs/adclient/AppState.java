// Stand-in for the Google Mobile Ads SDK's task that creates a native ad loader builder for one ad
// unit (not served here), as the saved files screen names it.
package adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.ok;

public final class AppState {
    public AppState(android.support.v4.media.b_2 clientFactory, Context context, String adUnitId, ok adapterCreator) {
    }

    public final Object run(Context context, boolean remote) {
        return new AdLoader();
    }
}
