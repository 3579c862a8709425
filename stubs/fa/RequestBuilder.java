// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder (not served here), made with the kind
// the screens pass. No request is ever sent anywhere here, so the extras are not kept.
package fa;

import android.os.Bundle;

import b7.RequestData;

public final class RequestBuilder {
    public final Object requestData = new RequestData();

    public RequestBuilder(int kind) {
    }

    public final void addExtras(Bundle extras) {
    }
}
