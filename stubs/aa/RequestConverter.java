// Stand-in for the Google Mobile Ads SDK's request-to-parcel step (not served here); the request
// goes to the loader as it is.
package aa;

import android.content.Context;

import b7.c2_2;

public final class RequestConverter {
    public static c2_2 toParcel(Context context, c2_2 request) {
        return request;
    }
}
