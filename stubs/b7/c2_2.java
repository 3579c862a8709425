// Stand-in for the Google Mobile Ads SDK's AdRequest (not served here). No request is ever sent
// anywhere here, so it keeps nothing.
package b7;

public final class c2_2 {
    public c2_2(b2 data) {
    }
}
