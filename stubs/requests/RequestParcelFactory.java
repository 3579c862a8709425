// Stand-in for the Google Mobile Ads SDK's request-to-parcel step (not served here), as the saved
// files screen names it; the request goes to the loader as it is.
package requests;

import android.content.Context;

import b7.c2_2;

public final class RequestParcelFactory {
    public static c2_2 create(Context context, c2_2 request) {
        return request;
    }
}
