// Stand-in for the Google Mobile Ads SDK's task that creates a native ad loader builder for one ad
// unit (not served here), as the main screen names it.
package adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.ok;

import b7.AdLoaderBuilderClient;

public final class AdLoaderTask {
    public AdLoaderTask(android.support.v4.media.b_2 clientFactory, Context context, String adUnitId, ok adapterCreator) {
    }

    public final Object execute(Context context, boolean remote) {
        return new AdLoaderBuilderClient();
    }
}
