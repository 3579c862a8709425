// Stand-in for the Google Mobile Ads SDK's AdLoader (not served here), as the language and folder
// screens name it: a is the context, b the client that sends requests.
package u6;

import android.content.Context;

import b7.n2_2;

public final class d_2 {
    public final Context a;
    public final n2_2 b;

    public d_2(Context context, n2_2 client) {
        this.a = context;
        this.b = client;
    }
}
