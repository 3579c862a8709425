// Stand-in for the Google Mobile Ads SDK's flag reader (not served here): a flag reads its default.
package b7;

import com.google.android.gms.internal.ads.AdFlag;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();

    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public final Object read(AdFlag flag) {
            return flag.defaultValue;
        }
    }
}
