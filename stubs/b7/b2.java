// Stand-in for the Google Mobile Ads SDK's ad request data (not served here): the extras an
// AdRequest carries.
package b7;

import android.os.Bundle;

public final class b2 {
    public final Bundle extras = new Bundle();
}
