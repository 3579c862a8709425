// Stand-in for the Google Mobile Ads SDK's client singletons (not served here), as the search
// screen names them.
package b7;

public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final android.support.v4.media.b_2 clientFactory = new android.support.v4.media.b_2();
}
