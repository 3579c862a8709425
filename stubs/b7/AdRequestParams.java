// Stand-in for the Google Mobile Ads SDK's ad request parameters, what an AdRequest carries to the
// loader (not served here). No request is ever sent anywhere here, so it keeps nothing.
package b7;

public final class AdRequestParams {
    public AdRequestParams(RequestData data) {
    }
}
