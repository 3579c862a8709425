// Stand-in for the Google Mobile Ads SDK's flag reader (not served here): a flag reads its default.
package b7;

import com.google.android.gms.internal.ads.ud_2;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();

    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public final Object read(ud_2 flag) {
            return flag.defaultValue;
        }
    }
}
