// Stand-in for the Google Mobile Ads SDK's flag reader (not served here), as the main screen names
// it: a flag reads its default.
package adclient;

import com.google.android.gms.internal.ads.ud_2;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();

    public final Flags flags = new Flags();

    public static final class Flags {
        public final Object get(ud_2 flag) {
            return flag.defaultValue;
        }
    }
}
