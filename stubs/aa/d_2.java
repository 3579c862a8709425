// Stand-in for the Google Mobile Ads SDK's request-to-parcel step (not served here), as the
// language and folder screens name it; the request goes to the loader as it is.
package aa;

import android.content.Context;

import b7.c2_2;

public final class d_2 {
    public static c2_2 l(Context context, c2_2 request) {
        return request;
    }
}
