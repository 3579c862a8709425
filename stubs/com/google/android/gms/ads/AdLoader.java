// Stand-in for the Google Mobile Ads SDK's AdLoader (not served here): the context and the client
// that sends requests.
package com.google.android.gms.ads;

import android.content.Context;

import b7.AdLoaderClient;

public final class AdLoader {
    public final Context context;
    public final AdLoaderClient client;

    public AdLoader(Context context, AdLoaderClient client) {
        this.context = context;
        this.client = client;
    }
}
