// Stand-in for the Google Mobile Ads SDK's client singletons (not served here).
package b7;

import android.support.v4.media.AdClientFactory;

public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final AdClientFactory clientFactory = new AdClientFactory();
}
