// Stand-in for the Google Mobile Ads SDK's task that creates a native ad loader builder for one ad
// unit (not served here), as the search screen names it.
package b7;

import android.content.Context;

import com.google.android.gms.internal.ads.ok;

public final class AppState {
    public AppState(android.support.v4.media.b_2 clientFactory, Context context, String adUnitId, ok adapterCreator) {
    }

    public final Object create(Context context, boolean remote) {
        return new AdLoaderBuilderClient();
    }
}
