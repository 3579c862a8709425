// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder (not served here), as the saved
// files screen names it.
package builders;

import android.os.Bundle;

import b7.b2;

public final class RequestBuilder {
    public final Object value = new b2();

    public RequestBuilder(int kind) {
    }

    public final void addExtras(Bundle extras) {
        ((b2) value).extras.putAll(extras);
    }
}
