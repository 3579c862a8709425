// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder (not served here), as the main screen
// names it. No request is ever sent anywhere here, so the extras are not kept.
package builders;

import android.os.Bundle;

import b7.RequestData;

public final class AdRequestBuilder {
    public final Object request = new RequestData();

    public AdRequestBuilder(int kind) {
    }

    public final void addExtras(Bundle extras) {
    }
}
