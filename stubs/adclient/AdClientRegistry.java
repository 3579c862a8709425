// Stand-in for the Google Mobile Ads SDK's client singletons (not served here), as the main
// screen names them.
package adclient;

public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final android.support.v4.media.b_2 remoteFactory = new android.support.v4.media.b_2();
}
