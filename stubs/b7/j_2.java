// Stand-in for the Google Mobile Ads SDK's task that creates a native ad loader builder for one ad
// unit (not served here), as the language and folder screens name it.
package b7;

import android.content.Context;

import com.google.android.gms.internal.ads.ok;

public final class j_2 {
    public j_2(android.support.v4.media.b_2 clientFactory, Context context, String adUnitId, ok adapterCreator) {
    }

    public final Object d(Context context, boolean remote) {
        return new e0_2();
    }
}
