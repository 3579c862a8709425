// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder (not served here), as the language and
// folder screens name it: b takes extras, G is the request data. No request is ever sent anywhere
// here, so the extras are not kept.
package fa;

import android.os.Bundle;

import b7.b2;

public final class c_2 {
    public final Object G = new b2();

    public c_2(int kind) {
    }

    public final void b(Bundle extras) {
    }
}
