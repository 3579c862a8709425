// Stand-in for the Google Mobile Ads SDK's request-to-parcel step (not served here), as the saved
// files screen names it; the request goes to the loader as it is.
package requests;

import android.content.Context;

import b7.AdRequestParams;

public final class RequestParcelFactory {
    public static AdRequestParams create(Context context, AdRequestParams request) {
        return request;
    }
}
