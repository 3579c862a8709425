// Stand-in for the Google Mobile Ads SDK's client factory (not served here), which R8 placed in
// this package.
package android.support.v4.media;

public final class AdClientFactory {
}
