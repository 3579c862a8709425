/*
 * Acts as one multi-purpose callback object: the int type picks the behavior and target holds the
 * object acted on, cast per call to whatever that path needs. The specialized constructors set
 * type 8 with a preferences object, 4 with a SideSheetBehavior and 3 with a toggle group; the
 * general constructor takes any pair. The session methods treat target as a SessionTracker, and
 * checkAppForeground and handleSessionStart both lead into startSession. The other listener
 * methods cast target to an activity, a listener or FirebaseMessaging, so calling a method whose
 * cast does not fit the constructed target throws ClassCastException.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.NativeAdImpl;
import com.google.android.gms.internal.measurement.oa_2;
import com.google.android.gms.internal.measurement.q8_2;
import com.google.android.gms.internal.measurement.r8_2;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.AllActivity.LanguageActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CallbackHandler implements components.ComponentCallback,
        com.google.android.gms.tasks.OnSuccessListener, com.google.firebase.components.ComponentFactory,
        callbacks.ItemCallback, com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener, app.callbacks.SavedFileListener,
        androidx.activity.result.ActivityResultCallback, com.github.angads25.filepicker.controller.DialogSelectionListener, callbacks.SelectionCallback {
    /**
     * Only onItemMenuClick, onItemClick and create branch on type; every other method ignores it
     * and relies on target's class alone.
     */
    public int type;
    /**
     * Its runtime class must match the cast done by whichever method is called, or that call
     * throws ClassCastException.
     */
    public final Object target;

    public CallbackHandler(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    /**
     * Stores the private preferences as target, then runs the backup check during construction, so
     * restored entries are wiped before any caller can read them.
     */
    public CallbackHandler(Context context) {
        super();
        this.type = 8;
        this.target = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        clearIfRestoredFromBackup(context);
    }

    public CallbackHandler(SideSheetBehavior sideSheetBehavior) {
        super();
        this.type = 4;
        this.target = sideSheetBehavior;
    }

    public CallbackHandler(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(3, materialButtonToggleGroup);
    }

    /**
     * Joins the parts as first|T|second|*; for example "a" and "b" give "a|T|b|*". The builder's
     * capacity is both lengths plus 5, one per separator character, and a null part is written as
     * the text "null".
     */
    public static String buildKey(String first, String second) {
        StringBuilder sb = new StringBuilder(String.valueOf(first).length() + 5 + String.valueOf(second).length());
        sb.append(first);
        sb.append("|T|");
        sb.append(second);
        sb.append("|*");
        return sb.toString();
    }

    /**
     * Relies on a marker file in the no-backup directory, which the platform leaves out of
     * backups, so a restored install has preferences but no marker. When creating the file throws,
     * the preferences are left unchanged.
     */
    public final void clearIfRestoredFromBackup(Context context) {
        Object lock = corecompat.CompatLock.sync;
        File dir = androidx.core.content.ContextCompat.getNoBackupFilesDir(context);
        File marker = new File(dir, "com.google.android.gms.appid-no-backup");
        // A marker that already exists means this check ran before on this install, so the stored
        // preferences are kept as they are.
        if (marker.exists()) {
            return;
        }
        try {
            // A newly created marker next to existing data means the data came from a backup.
            if (marker.createNewFile()) {
                boolean empty;
                // Reads under this object's lock, the same lock deleteAll holds, so the emptiness
                // check cannot overlap a clear.
                synchronized (this) {
                    empty = ((SharedPreferences) this.target).getAll().isEmpty();
                }
                if (!empty) {
                    deleteAll();
                    return;
                }
            }
        } catch (IOException e) {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                String message = String.valueOf(e.getMessage());
                if (message.length() != 0) {
                    "Error creating file in no backup dir: ".concat(message);
                }
            }
        }
    }

    /**
     * Clears every entry with commit, which writes synchronously, so the wipe has finished before
     * the constructor returns.
     */
    public final synchronized void deleteAll() {
        ((SharedPreferences) this.target).edit().clear().commit();
    }

    /**
     * Takes the parent extent and subtracts two other fields of the SideSheetBehavior target, then
     * clamps at zero. For example, 100 minus 30 and 80 gives max(0, -10) = 0. Usable only on a
     * handler built with a SideSheetBehavior.
     */
    public final int getUsableExtent() {
        int extent = getParentExtent();
        SideSheetBehavior behavior = (SideSheetBehavior) this.target;
        return Math.max(0, extent - behavior.l - behavior.n);
    }

    public final int getParentExtent() {
        return ((SideSheetBehavior) this.target).m;
    }

    @Override
    public final void deleteFile(int position, File file, List items) {
    }

    /**
     * Forwards the result with the splash activity's stored request code. The code is then set to
     * -1, after the forward, so the forwarded call still sees the original value.
     */
    @Override
    public final void onActivityResult(Object object) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) object;
        Splash_activity splashActivity = (Splash_activity) this.target;
        splashActivity.onActivityResult(splashActivity.settingsRequestCode, result.getResultCode(), result.getData());
        splashActivity.settingsRequestCode = -1;
    }

    /**
     * Logs a load event and stores the ad and a ready flag in the shared AdConfig statics. The ad
     * is shown only when both LanguageActivity frames exist; if either is null it just stays in
     * AdConfig.nativeAd.
     */
    @Override
    public final void onNativeAdLoaded(NativeAdImpl ad) {
        Handler handler = Splash_activity.splashHandler;
        analytics.Analytics.logEvent(MainApplication.instance, "native_adload_Language_Activity");
        ads.callbacks.AdConfig.adsReady = true;
        ads.callbacks.AdConfig.nativeAd = ad;
        if (LanguageActivity.bigNativeFrame != null && LanguageActivity.adFrameLayout != null) {
            // A bigNativeEnabled value of exactly "yes" picks bigNativeFrame; any other value
            // picks adFrameLayout.
            LanguageActivity.populateNativeAd(ads.callbacks.AdConfig.bigNativeEnabled.equals("yes") ? LanguageActivity.bigNativeFrame : LanguageActivity.adFrameLayout, (Activity) this.target);
        }
    }

    @Override
    public final void onSuccess(Object task) {
        // The task result must be a TopicsSync and target a FirebaseMessaging; any other type
        // throws ClassCastException.
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        topics.TopicsSync topicsSync = (topics.TopicsSync) task;
        // Schedules a topic sync only when auto-init is enabled, work is pending and no sync is
        // already scheduled; the flag is read under the sync object's lock.
        if (messaging.autoInit.isEnabled() && topicsSync.store.peekPending() != null) {
            boolean scheduled;
            synchronized (topicsSync) {
                scheduled = topicsSync.syncScheduled;
            }
            if (!scheduled) {
                topicsSync.scheduleSync(0L);
            }
        }
    }

    /**
     * Sends a menu click to showVideoMenu, reaching the activity by a path chosen by type. Type 10
     * goes through a RenameAndInfoDialogClickListener host, 11 and 12 through a
     * FolderActionClickListener, and 13 through a DeleteConfirmClickListener's parent target. Any
     * other type treats target itself as a FolderGetVideoActivity.
     */
    @Override
    public final void onItemMenuClick(int position, model.VideoItem2 item, ArrayList list, View view) {
        switch (type) {
            case 10: {
                ((FolderGetVideoActivity) ((app.listeners.RenameAndInfoDialogClickListener) target).host).showVideoMenu(position, item, list, view);
                break;
            }
            case 11: {
                ((app.listeners.FolderActionClickListener) target).activity.showVideoMenu(position, item, list, view);
                break;
            }
            case 12: {
                ((app.listeners.FolderActionClickListener) target).activity.showVideoMenu(position, item, list, view);
                break;
            }
            case 13: {
                ((FolderGetVideoActivity) ((app.listeners.DeleteConfirmClickListener) target).parent.target).showVideoMenu(position, item, list, view);
                break;
            }
            default: {
                ((FolderGetVideoActivity) target).showVideoMenu(position, item, list, view);
                break;
            }
        }
    }

    /**
     * Ignores type and always expects target to be a RenameAndInfoDialogClickListener whose host
     * is a VideoListFragment.
     */
    @Override
    public final void onItemSelected(int index, model.VideoItem2 item, ArrayList list, View view) {
        ((app.statusviewer.VideoListFragment) ((app.listeners.RenameAndInfoDialogClickListener) target).host).handleItemAction(index, item, list, view);
    }

    @Override
    public final void onSelectedFilePaths(String[] paths) {
        VideoPlayActivity videoPlayActivity = (VideoPlayActivity) this.target;
        int i = 0;
        // Each path overwrites subtitleUri, so only the last path is played; an empty array plays
        // whatever subtitleUri already held.
        while (i < paths.length) {
            String path = paths[i];
            // getAbsolutePath resolves a relative path against the current working directory
            // before the result is parsed into a Uri.
            String absolutePath = new File(path).getAbsolutePath();
            videoPlayActivity.subtitleUri = Uri.parse(absolutePath.toString());
            i++;
        }
        VideoPlayActivity.playWithSubtitle(videoPlayActivity, videoPlayActivity.subtitleUri);
    }

    /**
     * Mirrors onItemMenuClick but calls updateSelectionCount, and here type 14 is the case that
     * uses target directly. The default instead goes to VideoListFragment.handleItemClick through
     * a listener host. So a type outside 10 to 14 needs a listener target here but an activity
     * target in onItemMenuClick.
     */
    @Override
    public final void onItemClick(View view, int index) {
        switch (type) {
            case 10: {
                ((FolderGetVideoActivity) ((app.listeners.RenameAndInfoDialogClickListener) target).host).updateSelectionCount(view, index);
                break;
            }
            case 11: {
                ((app.listeners.FolderActionClickListener) target).activity.updateSelectionCount(view, index);
                break;
            }
            case 12: {
                ((app.listeners.FolderActionClickListener) target).activity.updateSelectionCount(view, index);
                break;
            }
            case 13: {
                ((FolderGetVideoActivity) ((app.listeners.DeleteConfirmClickListener) target).parent.target).updateSelectionCount(view, index);
                break;
            }
            case 14: {
                ((FolderGetVideoActivity) target).updateSelectionCount(view, index);
                break;
            }
            default: {
                ((app.statusviewer.VideoListFragment) ((app.listeners.RenameAndInfoDialogClickListener) target).host).handleItemClick(view, index);
                break;
            }
        }
    }

    /**
     * Only type 2 builds anything. It copies target's collection into a new ArrayList before
     * wrapping it with LazySet.fromCollection, so later changes to the original collection do not
     * reach the set. Every other type returns null.
     */
    @Override
    public final Object create(com.google.firebase.components.ComponentContainer source) {
        switch (type) {
            case 2: {
                ArrayList copy = new ArrayList();
                copy.addAll((Collection) this.target);
                return com.google.firebase.components.LazySet.fromCollection(copy);
            }
            default:
                return null;
        }
    }

    /**
     * Must run on the worker thread, and it does nothing while the service is disabled. Otherwise
     * it stores timestamp as the last active time, publishes a session id as the _sid user
     * property and in prefs, clears the expired flag and logs an _s event carrying _sid. The
     * elapsed realtime value goes only into the log line.
     */
    public final void startSession(boolean addAib, long timestamp) {
        Bundle bundle;
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.checkOnWorkerThread();
        if (!((MeasurementService) tracker.service).isEnabled()) {
            return;
        }
        tracker.getPrefs().lastActiveTime.set(timestamp);
        ((com.google.android.gms.common.util.DefaultClock) tracker.getClock()).getClass();
        long elapsed = SystemClock.elapsedRealtime();
        MeasurementLog log = tracker.getLog();
        log.verbose.log("Session started, time", Long.valueOf(elapsed));
        // Converts milliseconds to whole seconds by integer division; for example, 12345678 ms
        // gives session id 12345.
        long sessionId = timestamp / 1000;
        tracker.getEventLogger().setUserProperty("auto", "_sid", Long.valueOf(sessionId), timestamp);
        tracker.getPrefs().sessionId.set(sessionId);
        // Clearing the flag keeps handleSessionStart from starting another session until expiry is
        // detected again.
        tracker.getPrefs().sessionExpired.set(false);
        Bundle bundle1 = new Bundle();
        bundle1.putLong("_sid", sessionId);
        // _aib is added only when both the flag and addAib are true.
        if (tracker.getConfig().isEnabled(null, MeasurementFlags.sessionAibFlag) && addAib) {
            bundle1.putLong("_aib", 1);
        }
        tracker.getEventLogger().logEvent(timestamp, bundle1, "auto", "_s");
        ((q8_2) r8_2.G.get()).getClass();
        // The _ssr event carrying _ffr is logged only when this flag is on and the stored extra is
        // non-empty.
        if (tracker.getConfig().isEnabled(null, MeasurementFlags.sessionStartExtrasFlag)) {
            String s = tracker.getPrefs().sessionStartExtra.get();
            if (!TextUtils.isEmpty(s)) {
                bundle = new Bundle();
                bundle.putString("_ffr", s);
                tracker.getEventLogger().logEvent(timestamp, bundle, "auto", "_ssr");
            }
        }

    }

    /**
     * Tests expiry against the wall-clock time. When the session has expired it sets the expired
     * flag and starts a new session at the current time with addAib false, but only if this
     * process is at foreground importance. A background process keeps the flag set, so the next
     * handleSessionStart call starts the session instead.
     */
    public final void checkAppForeground() {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.checkOnWorkerThread();
        PersistedState state = tracker.getPrefs();
        ((com.google.android.gms.common.util.DefaultClock) tracker.getClock()).getClass();
        if (state.isSessionExpired(System.currentTimeMillis())) {
            tracker.getPrefs().sessionExpired.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                MeasurementLog log = tracker.getLog();
                log.verbose.log("Detected application was in foreground");
                ((com.google.android.gms.common.util.DefaultClock) tracker.getClock()).getClass();
                this.startSession(false, System.currentTimeMillis());
            }
        }

    }

    /**
     * Requires the worker thread and an initialized tracker. Expiry is tested before
     * lastActiveTime is overwritten with timestamp. A session then starts whenever the expired
     * flag is set, whether it was set just now, by checkAppForeground or by an earlier call. The
     * new-session hook runs only when its flag is enabled.
     */
    public final void handleSessionStart(boolean addAib, long timestamp) {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.checkOnWorkerThread();
        tracker.checkInitialized();
        if (tracker.getPrefs().isSessionExpired(timestamp)) {
            tracker.getPrefs().sessionExpired.set(true);
            oa_2.a();
            if (tracker.getConfig().isEnabled(null, MeasurementFlags.newSessionHook)) {
                tracker.getSessionHooks().onNewSession();
            }
        }
        tracker.getPrefs().lastActiveTime.set(timestamp);
        if (tracker.getPrefs().sessionExpired.get()) {
            this.startSession(addAib, timestamp);
        }
    }
}
