// Stand-in for the Google Mobile Ads SDK's flag reader (not served here), as the saved files
// screen names it: a flag reads its default.
package adclient;

import com.google.android.gms.internal.ads.ud_2;

public final class AdFlags {
    public static final AdFlags instance = new AdFlags();

    public final Flags flags = new Flags();

    public static final class Flags {
        public final Object a(ud_2 flag) {
            return flag.defaultValue;
        }
    }
}
