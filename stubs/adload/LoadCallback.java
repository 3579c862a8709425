// Stand-in for the Google Mobile Ads SDK's AdLoadCallback as the mediation adapter names it (not
// served here): j reports a failed load, k a loaded ad.
package adload;

import adkit.AdError;

public abstract class LoadCallback {
    public abstract void j(AdError error);

    public abstract void k(Object ad);
}
