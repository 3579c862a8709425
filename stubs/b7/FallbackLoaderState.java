// Stand-in for the Google Mobile Ads SDK's fallback loader state (not served here), from which the
// fallback loader client is made when the real client cannot be built.
package b7;

public final class FallbackLoaderState {
}
