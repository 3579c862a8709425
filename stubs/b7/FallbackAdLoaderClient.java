// Stand-in for the Google Mobile Ads SDK's fallback loader client (not served here), used when the
// real client cannot be built; it has no listener to report to.
package b7;

public final class FallbackAdLoaderClient extends AdLoaderClient {
    public FallbackAdLoaderClient(FallbackLoaderState state) {
        super(null);
    }
}
