// Stand-in for the Google Mobile Ads SDK's request-to-parcel step (not served here); the request
// goes to the loader as it is.
package aa;

import android.content.Context;

import b7.AdRequestParams;

public final class RequestConverter {
    public static AdRequestParams toParcel(Context context, AdRequestParams request) {
        return request;
    }
}
