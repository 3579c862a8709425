// Stand-in for the Google Mobile Ads SDK's AdLoader (not served here), as the search and saved
// screens name it: the context and the client that sends requests.
package u6;

import android.content.Context;

import b7.AdLoaderClient;

public final class NativeAdLoader {
    public final Context context;
    public final AdLoaderClient client;

    public NativeAdLoader(Context context, AdLoaderClient client) {
        this.context = context;
        this.client = client;
    }
}
