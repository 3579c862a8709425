// Stand-in for the Google Mobile Ads SDK's client singletons (not served here), as the saved files
// screen names them.
package adclient;

public final class AdsSdk {
    public static final AdsSdk instance = new AdsSdk();

    public final android.support.v4.media.b_2 adClientFactory = new android.support.v4.media.b_2();
}
