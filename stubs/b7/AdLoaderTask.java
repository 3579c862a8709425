// Stand-in for the Google Mobile Ads SDK's task that creates a native ad loader builder for one ad
// unit (not served here).
package b7;

import android.content.Context;
import android.support.v4.media.AdClientFactory;

import com.google.android.gms.internal.ads.AdapterCreator;

public final class AdLoaderTask {
    public AdLoaderTask(AdClientFactory clientFactory, Context context, String adUnitId, AdapterCreator adapterCreator) {
    }

    public final Object execute(Context context, boolean remote) {
        return new AdLoaderBuilderClient();
    }
}
