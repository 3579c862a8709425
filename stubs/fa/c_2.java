// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder (not served here), as the language and
// folder screens name it: b takes extras, G is the request data. No request is ever sent anywhere
// here, so the extras are not kept.
package fa;

import android.os.Bundle;

import b7.RequestData;

public final class c_2 {
    public final Object G = new RequestData();

    public c_2(int kind) {
    }

    public final void b(Bundle extras) {
    }
}
