// Stand-in for the Google Mobile Ads SDK's native ad loader client (not served here), as the
// language and folder screens name it: s1 sends a request. No ad is ever served here, so a request
// ends in "no fill" for the listener it was built with; the fallback made from o2_2 has none.
package b7;

import android.os.RemoteException;

public final class n2_2 {
    public final z2_2 adListener;

    public n2_2(z2_2 adListener) {
        this.adListener = adListener;
    }

    public n2_2(o2_2 state) {
        this.adListener = null;
    }

    public final void s1(c2_2 request) throws RemoteException {
        if (adListener != null) {
            adListener.postNoFill();
        }
    }
}
