// Stand-in for the Google Mobile Ads SDK's client singletons (not served here), as the language
// and folder screens name them; f.b is the client factory.
package b7;

public final class o_2 {
    public static final o_2 f = new o_2();

    public final android.support.v4.media.b_2 b = new android.support.v4.media.b_2();
}
