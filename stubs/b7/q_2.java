// Stand-in for the Google Mobile Ads SDK's flag reader (not served here), as the language and
// folder screens name it: a flag reads its default.
package b7;

import com.google.android.gms.internal.ads.ud_2;

public final class q_2 {
    public static final q_2 d = new q_2();

    public final FlagReader c = new FlagReader();

    public static final class FlagReader {
        public final Object a(ud_2 flag) {
            return flag.defaultValue;
        }
    }
}
