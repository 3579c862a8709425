// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder (not served here), as the main screen
// names it.
package builders;

import android.os.Bundle;

import b7.b2;

public final class AdRequestBuilder {
    public final Object request = new b2();

    public AdRequestBuilder(int kind) {
    }

    public final void addExtras(Bundle extras) {
        ((b2) request).extras.putAll(extras);
    }
}
