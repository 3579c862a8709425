// Stand-in for the Google Mobile Ads SDK's AdRequest (not served here).
package b7;

public final class c2_2 {
    public final b2 data;

    public c2_2(b2 data) {
        this.data = data;
    }
}
