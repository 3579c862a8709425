// Stand-in for the Google Mobile Ads SDK's request-to-parcel step (not served here), as the
// language and folder screens name it; the request goes to the loader as it is.
package aa;

import android.content.Context;

import b7.AdRequestParams;

public final class d_2 {
    public static AdRequestParams l(Context context, AdRequestParams request) {
        return request;
    }
}
