/*
 * Groups many unrelated callbacks in one class, with the constructor choosing a type code and the
 * object held in target. Depending on the role, target is a notification Bundle (the key lookup
 * and parsing methods), a MeasurementCore (deep link and session timestamp), a SaveActivity (file
 * deletion), a SearchActivity (native ad), a VideoPlayActivity, a list listener, or an analytics
 * connector. Each method casts target to the type its role needs, so a method called on an
 * instance built for another role fails with a ClassCastException or NullPointerException.
 * permissionDialog is static and shared by all instances.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.NativeAdImage;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.SaveActivity;
import com.torrarex.realPlayerMobile.AllActivity.SearchActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;
import com.torrarex.realPlayerMobile.R;

import app.listeners.RowAndDialogClickListener;

import app.adapter.ActionClickListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import app.callbacks.SavedFileListener;
import callbacks.ItemCallback;
import app.callbacks.QueueListener;
import callbacks.SelectionCallback;
import app.events.AppEventLogger;
import app.compat.RenameClickListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import app.listeners.DeleteFileClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.RenameAndInfoDialogClickListener;
import model.VideoItem2;
import app.statusviewer.VideoDeleteClickListener;
import app.statusviewer.VideoListFragment;
import analytics.Analytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public final class NotificationMediaHandler
        implements
        OnApplyWindowInsetsListener, AppEventLogger, ItemCallback, SavedFileListener, OnNativeAdLoadedListener, QueueListener, SelectionCallback {
    /**
     * Shared by every instance; each showPermissionDialog call replaces it with a new dialog.
     */
    public static Dialog permissionDialog;
    /**
     * Chooses the branch in onItemClick and onItemSelected. The constructors set 13 (no-arg), 8
     * (Bundle), 3 (swipe behavior), 4 (MainActivity) or the given value. Only 9 and 14 are tested;
     * any other value takes the default branch.
     */
    public final int type;
    /**
     * Not final: showPermissionDialog replaces it with the dialog's close view, after which the
     * other roles' casts no longer match.
     */
    public Object target;

    /**
     * target stays null here, so any method that reads through target fails with a
     * NullPointerException until it is set.
     */
    public NotificationMediaHandler() {
        this.type = 13;
    }

    /**
     * Checks the short key and its long "gcm.notification." form; only the exact string "1"
     * counts, so "true" gives false here, unlike getBooleanValue.
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    @Override
    public final void onItemClick(View view, int i) {
        // Types 9 and 14 reach their host through the RenameClickListener's owner; every other
        // type expects target to be a VideoDeleteClickListener whose actionListener holds the
        // fragment.
        switch (this.type) {
            case 9:
                ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) ((RenameClickListener) this.target).owner).host).updateSelectionCount(view,
                        i);
                return;
            case 14:
                ((VideoListFragment) ((RenameAndInfoDialogClickListener) ((RenameClickListener) this.target).owner).host).handleItemClick(view, i);
                return;
            default:
                VideoListFragment videoListFragment = (VideoListFragment) ((VideoDeleteClickListener) this.target).actionListener.target;
                videoListFragment.handleItemClick(view, i);
                return;
        }
    }

    @Override
    public final void onItemClick(String path, int position, String title, ArrayList items) {
        VideoPlayActivity videoPlayActivity = (VideoPlayActivity) this.target;
        videoPlayActivity.videoList = items;
        videoPlayActivity.currentIndex = position;
        videoPlayActivity.videoTitle = title;
        videoPlayActivity.playCurrentVideo();
    }

    @Override
    public final void onNativeAdLoaded(NativeAdImpl nativeAd) {
        Handler handler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.context, "nativebanner_show_SearchActivity");
        SearchActivity firstActivity = (SearchActivity) this.target;
        firstActivity.nativeAd = nativeAd;
        firstActivity.shimmerLayout.setVisibility(View.GONE);
        SearchActivity searchActivity = (SearchActivity) this.target;
        ViewGroup adFrame = SearchActivity.nativeAdFrame;
        searchActivity.getClass();
        Analytics.logEvent(MainApplication.context, "nativebanner_show_SearchActivity");
        SearchActivity.adTextLayout.setVisibility(View.GONE);
        NativeAdView nativeAdView = (NativeAdView) searchActivity.getLayoutInflater().inflate(R.layout.small_native_80,
                null);
        NativeAd nativeAd2 = searchActivity.nativeAd;
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline1));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.appinstall_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd2.getHeadline());
        // A missing body or call to action is made INVISIBLE so its space is kept, while a missing
        // icon below is made GONE and collapses.
        if (nativeAd2.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd2.getBody());
        }
        // The icon is read from the NativeAdImpl field, so the ad passed in must be that
        // implementation.
        NativeAdImage icon = ((NativeAdImpl) nativeAd2).icon;
        if (icon == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.drawable);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd2.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd2.getCallToAction());
        }
        // The ad is attached only after every asset view has been registered and filled.
        nativeAdView.setNativeAd(nativeAd2);
        // Clearing the frame first makes a later load replace the shown ad instead of stacking a
        // second one.
        adFrame.removeAllViews();
        adFrame.addView(nativeAdView);
    }

    @Override
    public final void deleteFile(int i, File file, List list) {
        Handler handler = Splash_activity.splashHandler;
        Objects.toString(file);
        file.toString();
        // The check is case-sensitive and suffix-only, so "clip.MP4" or "clip.mkv" go down the
        // image path.
        boolean isVideo = file.toString().endsWith(".mp4");
        int sdkInt = Build.VERSION.SDK_INT;
        if (isVideo) {
            // Set before any branch, so the app-open ad is skipped for every video path, including
            // the system dialog that follows.
            AppOpenManager_Vp.skipAppOpenAd = true;
            if (sdkInt >= 30) {
                SaveActivity saveActivity = (SaveActivity) this.target;
                // The list and position are kept on the activity because the confirmation result
                // is delivered to that activity later under request code 100.
                saveActivity.videoList = list;
                saveActivity.videoPosition = i;
                ArrayList<Uri> uris = new ArrayList<>();
                String[] projection = {"_id"};
                String path = file.getPath().toString();
                String[] selectionArgs = {path};
                selectionArgs.toString();
                Cursor cursor = null;
                try {
                    // Matches the exact stored path, newest row first; a null cursor makes
                    // getColumnIndex throw, which the catch below swallows, and nothing is
                    // deleted.
                    cursor = saveActivity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                            "_data= ?", selectionArgs, "date_added DESC");
                    int columnIndex = cursor.getColumnIndex("_id");
                    // Only the first row is used; its id is appended to the collection URI, e.g.
                    // id 42 gives the video collection URI plus "/42".
                    if (cursor.moveToFirst()) {
                        String id = String.valueOf(cursor.getInt(columnIndex));
                        uris.add(
                                Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id));
                        if (sdkInt >= 30) {
                            PendingIntent deleteRequest = MediaStore.createDeleteRequest(
                                    saveActivity.getContentResolver(), uris);
                            try {
                                // The system shows its own confirmation; the outcome reaches the
                                // activity as request code 100.
                                saveActivity.startIntentSenderForResult(deleteRequest.getIntentSender(), 100,
                                        null, 0, 0, 0);
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // No MediaStore entry matched the path, delete by the looked-up id instead
                        Uri videoUri = saveActivity.getVideoUri(new File(path));
                        selectionArgs.toString();
                        String videoId = saveActivity.getVideoId(new File(path));
                        selectionArgs.toString();
                        saveActivity.getContentResolver().delete(videoUri, "_id = ?", new String[]{videoId});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closed in finally so the cursor is released on success and on failure alike.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                Handler handler2 = Splash_activity.splashHandler;
                file.toString();
                return;
            }
            ((SaveActivity) this.target).dialog = new Dialog((SaveActivity) this.target, R.style.BottomSheetTheme);
            ((SaveActivity) this.target).dialog.setContentView(R.layout.delete_dialog);
            ((SaveActivity) this.target).dialog.getWindow().setGravity(Gravity.CENTER);
            ((SaveActivity) this.target).dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((SaveActivity) this.target).dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View cancelView = ((SaveActivity) this.target).dialog
                    .findViewById(R.id.loutcancel);
            View deleteView = ((SaveActivity) this.target).dialog
                    .findViewById(R.id.delete);
            ((SaveActivity) this.target).dialog.show();
            // Mode 0 marks the video path for both listeners; the image path below passes 1.
            cancelView.setOnClickListener(new DialogDismissListener(this, 0));
            deleteView.setOnClickListener(new DeleteFileClickListener(this, file, list, i, 0));
        } else if (sdkInt >= 30) {
            SaveActivity saveActivity = (SaveActivity) this.target;
            // The image list and position use separate fields from the video ones, so the two
            // flows don't overwrite each other.
            saveActivity.imageList = list;
            saveActivity.imagePosition = i;
            ArrayList<Uri> uris = new ArrayList<>();
            String[] projection = {"_id"};
            String path = file.getPath().toString();
            String[] selectionArgs = {path};
            Cursor cursor = null;
            try {
                // Same exact-path lookup as for video, against the Images collection and without a
                // sort order.
                cursor = saveActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                        "_data= ?", selectionArgs, null);
                int columnIndex = cursor.getColumnIndex("_id");
                cursor.moveToFirst();
                if (cursor.moveToFirst()) {
                    cursor.getInt(columnIndex);
                    cursor.toString();
                    String id = String.valueOf(cursor.getInt(columnIndex));
                    uris.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
                    if (sdkInt >= 30) {
                        PendingIntent deleteRequest = MediaStore.createDeleteRequest(
                                saveActivity.getContentResolver(), uris);
                        try {
                            // Request code 105 lets the activity tell an image deletion result
                            // from a video one (100).
                            saveActivity.startIntentSenderForResult(deleteRequest.getIntentSender(),
                                    105, null, 0, 0, 0);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Uri imageUri = saveActivity.getImageUri(new File(path));
                    String imageId = saveActivity.getImageId(new File(path));
                    saveActivity.getContentResolver().delete(imageUri, "_id = ?", new String[]{imageId});
                }
            } catch (Exception e) {
                Handler handler2 = Splash_activity.splashHandler;
                e.getMessage();
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Set after the request is launched, and also after a failure, since the catch does
            // not return.
            AppOpenManager_Vp.skipAppOpenAd = true;
        } else {
            AppOpenManager_Vp.skipAppOpenAd = true;
            ((SaveActivity) this.target).dialog = new Dialog((SaveActivity) this.target, R.style.BottomSheetTheme);
            ((SaveActivity) this.target).dialog.setContentView(R.layout.delete_dialog);
            ((SaveActivity) this.target).dialog.getWindow().setGravity(Gravity.CENTER);
            ((SaveActivity) this.target).dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((SaveActivity) this.target).dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View cancelView = ((SaveActivity) this.target).dialog
                    .findViewById(R.id.loutcancel);
            View deleteView = ((SaveActivity) this.target).dialog
                    .findViewById(R.id.delete);
            ((SaveActivity) this.target).dialog.show();
            cancelView.setOnClickListener(new DialogDismissListener(this, 1));
            deleteView.setOnClickListener(new DeleteFileClickListener(this, file, list, i, 1));
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        return windowInsets;
    }

    /**
     * Returns the plain value for the key if present, else formats the string resource named by
     * key + "_loc_key" in package packageName using key + "_loc_args"; returns null when neither resolves.
     */
    public final String getLocalizedMessage(Resources resources, String packageName, String key) {
        String notificationValue = getNotificationValue(key);
        if (!TextUtils.isEmpty(notificationValue)) {
            return notificationValue;
        }
        // For key "gcm.n.title" this looks up "gcm.n.title_loc_key"; a missing or empty value
        // returns null before any resource lookup.
        String locKey = getNotificationValue(key.concat("_loc_key"));
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        // getIdentifier gives 0 when no string resource of that name exists in packageName, and
        // that case returns null.
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        if (identifier == 0) {
            int keyLength = String.valueOf(stripPrefix(key.concat("_loc_key"))).length();
            int nameLength = key.length();
            new StringBuilder(keyLength + 49 + nameLength);
            return null;
        }
        JSONArray locArgs = getJsonArrayValue(key.concat("_loc_args"));
        String[] formatArgs;
        if (locArgs == null) {
            formatArgs = null;
        } else {
            // optString turns each element into a String, so ["a", 3] becomes {"a", "3"}.
            int length = locArgs.length();
            formatArgs = new String[length];
            for (int i = 0; i < length; i++) {
                formatArgs[i] = locArgs.optString(i);
            }
        }
        String message = null;
        // Without arguments the raw resource is returned; with arguments it is formatted, and a
        // format needing more arguments than given, e.g. "%1$s of %2$s" with one, returns null.
        if (formatArgs == null) {
            message = resources.getString(identifier);
        } else {
            try {
                message = resources.getString(identifier, formatArgs);
            } catch (MissingFormatArgumentException unused) {
                String strippedKey = stripPrefix(key);
                String arrays = Arrays.toString(formatArgs);
                int keyLength = String.valueOf(strippedKey).length();
                int argsLength = String.valueOf(arrays).length();
                new StringBuilder(keyLength + 58 + argsLength);
            }
        }
        return message;
    }

    @Override
    public final void onItemSelected(int position, VideoItem2 videoItem, ArrayList items, View view) {
        // Type 14 reaches the fragment through the RenameClickListener's owner; any other type
        // expects a VideoDeleteClickListener.
        switch (this.type) {
            case 14:
                VideoListFragment videoListFragment = (VideoListFragment) ((RenameAndInfoDialogClickListener) ((RenameClickListener) this.target).owner).host;
                videoListFragment.handleItemAction(position, videoItem, items, view);
                return;
            default:
                VideoListFragment videoListFragment2 = (VideoListFragment) ((VideoDeleteClickListener) this.target).actionListener.target;
                videoListFragment2.handleItemAction(position, videoItem, items, view);
                return;
        }
    }

    /**
     * Reads a string from the Bundle in target. A "gcm.n." key missing from the bundle is retried
     * in its long form, e.g. "gcm.n.title" becomes "gcm.notification.title"; other keys are looked
     * up as given, and null is returned when nothing matches.
     */
    public final String getNotificationValue(String key) {
        BaseBundle bundle = (Bundle) this.target;
        // Fall back to the long "gcm.notification." form of the key
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String replace = !key.startsWith("gcm.n.") ? key : key.replace("gcm.n.", "gcm.notification.");
            if (((Bundle) this.target).containsKey(replace)) {
                key = replace;
            }
        }
        return bundle.getString(key);
    }

    /**
     * Keeps only keys starting with "google.c.a." and the key "from". The loop walks the original
     * bundle's keys while removing from the copy, so the set being iterated is never changed
     * during iteration.
     */
    public final Bundle filterCustomData() {
        Bundle bundle = new Bundle((Bundle) this.target);
        for (String key : ((Bundle) this.target).keySet()) {
            boolean keep = false;
            if (key.startsWith("google.c.a.") || key.equals("from")) {
                keep = true;
            }
            if (!keep) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    /**
     * Runs only after the runner checks pass and while the core is not disabled. A non-empty
     * bundle becomes a relative URI whose path is requestedPath, or "auto" when that is null or
     * empty, with one query parameter per key, e.g. {a="1"} gives "auto?a=1". The deep link is
     * stored first, then the current time; an empty bundle stores nothing.
     */
    public final void saveDeepLink(Bundle bundle, String requestedPath) {
        TaskRunner taskRunner = ((MeasurementCore) this.target).taskRunner;
        MeasurementCore.requireRunner(taskRunner);
        taskRunner.assertOnThread();
        if (!((MeasurementCore) this.target).isDisabled()) {
            String deepLink;
            if (bundle.isEmpty()) {
                deepLink = null;
            } else {
                String path = requestedPath == null || requestedPath.isEmpty() ? "auto" : requestedPath;
                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                deepLink = builder.build().toString();
            }
            if (!TextUtils.isEmpty(deepLink)) {
                TimestampStore store = ((MeasurementCore) this.target).timestamps;
                MeasurementCore.requireStore(store);
                store.deepLink.set(deepLink);
                TimestampStore store2 = ((MeasurementCore) this.target).timestamps;
                MeasurementCore.requireStore(store2);
                ((MeasurementCore) this.target).clock.getClass();
                // The clock is only null-checked; the time itself comes from
                // System.currentTimeMillis.
                long currentTimeMillis = System.currentTimeMillis();
                store2.timestamp.set(currentTimeMillis);
            }
        }
    }

    /**
     * A positive timestamp means one was stored; zero or a negative value counts as none.
     */
    public final boolean hasStoredTimestamp() {
        TimestampStore store = ((MeasurementCore) this.target).timestamps;
        MeasurementCore.requireStore(store);
        return store.timestamp.get() > 0L;
    }

    /**
     * False when nothing is stored; otherwise true only when the elapsed time is strictly greater
     * than the SESSION_TIMEOUT config value, so an elapsed time exactly equal to it is not
     * expired.
     */
    public final boolean isTimestampExpired() {
        if (!hasStoredTimestamp()) {
            return false;
        }
        ((MeasurementCore) this.target).clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        TimestampStore store = ((MeasurementCore) this.target).timestamps;
        MeasurementCore.requireStore(store);
        return currentTimeMillis - store.timestamp.get()
                > ((MeasurementCore) this.target).config.getLong(null, MeasurementFlags.SESSION_TIMEOUT);
    }

    public NotificationMediaHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The Bundle copy constructor is shallow: later key changes by the caller don't reach this
     * instance, but mutable values are still shared.
     */
    public NotificationMediaHandler(Bundle bundle) {
        this.type = 8;
        this.target = new Bundle(bundle);
    }

    /**
     * Only configures the behavior; target stays null. Both swipe fractions are clamped to [0, 1]
     * and pass through unchanged, and direction 0 is SwipeDismissBehavior's start-to-end
     * direction.
     */
    public NotificationMediaHandler(SwipeDismissBehavior behavior) {
        this.type = 3;
        behavior.getClass();
        behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.1F), 1.0F));
        behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.6F), 1.0F));
        behavior.setSwipeDirection(0);
    }

    public NotificationMediaHandler(MainActivity activity) {
        this.type = 4;
        this.target = activity;
    }

    /**
     * Removes the six characters of "gcm.n.", e.g. "gcm.n.title" gives "title"; long-form and
     * other keys are returned unchanged.
     */
    public static String stripPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    /**
     * The dialog cannot be closed with back or an outside touch, so the close and settings views
     * are its only controls. Storing the close view in target overwrites whatever this instance
     * held before.
     */
    public final void showPermissionDialog(Context context, Activity activity) {
        (permissionDialog = new Dialog(context, R.style.BottomSheetDialogTheme)).setContentView(R.layout.dialog_pormision);
        permissionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        permissionDialog.setCancelable(false);
        permissionDialog.getWindow().setGravity(Gravity.CENTER);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.getWindow().getAttributes().windowAnimations = R.style.animation;
        permissionDialog.show();
        View settingsView = permissionDialog.findViewById(R.id.lout_Setting___);
        View closeView = permissionDialog.findViewById(R.id.imagclosedailog);
        this.target = closeView;
        closeView.setOnClickListener(new RowAndDialogClickListener(this, 4, activity));
        settingsView.setOnClickListener(new ActionClickListener(this, context, activity, 1));
    }

    /**
     * True for "1" or any case of "true"; a missing value gives false, because parseBoolean(null)
     * is false.
     */
    public final boolean getBooleanValue(String key) {
        String notificationValue = getNotificationValue(key);
        return "1".equals(notificationValue) || Boolean.parseBoolean(notificationValue);
    }

    @Override
    public final void onItemMenuClick(int position, VideoItem2 videoItem, ArrayList items, View view) {
        FolderGetVideoActivity folderGetVideoActivity = (FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) ((RenameClickListener) this.target).owner).host;
        folderGetVideoActivity.showVideoMenu(position, videoItem, items, view);
    }

    /**
     * Null or empty gives null, and so does any value Integer.parseInt rejects, such as "abc" or
     * "3000000000", which is out of int range.
     */
    public final Integer getIntegerValue(String key) {
        String notificationValue = getNotificationValue(key);
        if (TextUtils.isEmpty(notificationValue)) {
            return null;
        }
        try {
            return Integer.parseInt(notificationValue);
        } catch (NumberFormatException unused) {
            int keyLength = String.valueOf(stripPrefix(key)).length();
            int valueLength = String.valueOf(notificationValue).length();
            new StringBuilder(keyLength + 38 + valueLength);
            return null;
        }
    }

    /**
     * Null or empty gives null, and so does text that isn't a JSON array, such as "{}" or "a,b".
     */
    public final JSONArray getJsonArrayValue(String key) {
        String notificationValue = getNotificationValue(key);
        if (TextUtils.isEmpty(notificationValue)) {
            return null;
        }
        try {
            return new JSONArray(notificationValue);
        } catch (JSONException unused) {
            int keyLength = String.valueOf(stripPrefix(key)).length();
            int valueLength = String.valueOf(notificationValue).length();
            new StringBuilder(keyLength + 50 + valueLength);
            return null;
        }
    }

    @Override
    public final void logAppEvent(Bundle bundle) {
        ((AnalyticsConnectorImpl) (AnalyticsConnector) this.target).logEvent("clx", "_ae", bundle);
    }
}
