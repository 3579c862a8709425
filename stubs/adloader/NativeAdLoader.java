// Stand-in for the Google Mobile Ads SDK's AdLoader (not served here), as the main screen names
// it: the context and the client that sends requests.
package adloader;

import android.content.Context;

import b7.AdLoaderClient;

public final class NativeAdLoader {
    public final Context context;
    public final AdLoaderClient loader;

    public NativeAdLoader(Context context, AdLoaderClient loader) {
        this.context = context;
        this.loader = loader;
    }
}
