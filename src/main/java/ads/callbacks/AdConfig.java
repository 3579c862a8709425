/*
 * Keeps process-wide ad state in static fields: unit ids used when requesting ads, loading and
 * showing flags, and switches held as the strings "yes" or "no" that other code compares with
 * matches(). An instance only wraps the default SharedPreferences, for saving strings and reading
 * booleans. Each method rebuilds the preferences from the passed context if the field has been set
 * to null, so the object still works after the field is cleared. The static fields are shared by
 * every caller in the process, independent of any instance.
 */
package ads.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdConfig {
    public static AdConfig instance;

    // === Ad IDs ===
    public static String appOpenUnitId = "YOUR_APP_OPEN_AD_UNIT_ID_1";
    /**
     * Used by SplashLoadCallback as the unit id for its single retry after the splash ad fails to
     * load.
     */
    public static String appOpenUnitIdAlt = "YOUR_APP_OPEN_AD_UNIT_ID_1";
    /**
     * Used by AppOpenFullScreenCallback to load the next app-open ad after the current one is
     * dismissed.
     */
    public static String appOpenUnitIdSecond = "-YOUR_APP_OPEN_AD_UNIT_ID_2";

    public static String interstitialUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID_1";

    public static String nativeUnitId4a =  "YOUR_NATIVE_AD_UNIT_ID_4";
    public static String nativeUnitId4b = "YOUR_NATIVE_AD_UNIT_ID_4";

    public static String nativeUnitId3 =  "YOUR_NATIVE_AD_UNIT_ID_3";

    public static String nativeUnitId2 =  "YOUR_NATIVE_AD_UNIT_ID_2";

    public static String nativeUnitId1a =  "YOUR_NATIVE_AD_UNIT_ID_1";
    public static String nativeUnitId1b =  "YOUR_NATIVE_AD_UNIT_ID_1";

    public static boolean interstitialLoading = false;
    public static boolean appOpenLoading = false;
    public static boolean splashLoading = false;
    public static boolean nativeAdRequested = false;
    public static boolean interstitialShown = false;

    /**
     * These switches are compared with String.matches, which must match the whole string, so a
     * value such as "Yes" or "yes " counts as neither yes nor no.
     */
    public static String splashDisabled = "no";
    public static String splashShownOnce = "no";
    public static String interstitialEnabled = "yes";
    public static String nativeEnabled = "no";
    public static String showAppOpenOnResume = "yes";
    public static String bannerEnabled = "yes";
    public static String bigNativeEnabled = "no";
    public static boolean adsReady = false;
    public static boolean adsRemoved = false;
    public static String maxAdContentRating = "PG";

    public static NativeAd nativeAd;
    public static String lastError = "";


    public SharedPreferences prefs;

    public AdConfig(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Save string value to shared preferences
     */
    public final void saveString(Activity activity, String key, String value) {
        // Rebuilding the preferences from the activity covers a field that was set to null after
        // construction.
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit() writes to disk synchronously on the calling thread, and its boolean success
        // result is ignored here.
        editor.commit();
    }

    /**
     * Read boolean config value
     */
    public final boolean readBoolean(Context context, String key) {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // A missing key reads as false, while a key holding a String, such as one written by
        // saveString, makes getBoolean throw ClassCastException.
        return prefs.getBoolean(key, false);
    }
}
