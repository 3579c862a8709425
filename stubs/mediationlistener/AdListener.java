// Stand-in for the Google Mobile Ads SDK's mediation interstitial listener type (not served
// here); av is its implementation.
package mediationlistener;

public interface AdListener {
}
