/*
 * Lists saved media files in a three-column grid and requests a small native ad for the bottom of
 * the screen. onCreate binds views and builds an ad loader with native and banner listeners. It
 * loads the ad either on a background executor or directly, then calls loadFiles, which scans
 * MediaStorage.path on a background FileLoaderTask thread. The four lookup methods map a file's
 * absolute path to its MediaStore row id or content Uri, and the Uri lookups insert a row when
 * none exists. onActivityResult handles request codes 1000, 105 and 100 by flagging the static
 * fragment state for refresh and updating the adapter or lists. The lifecycle methods toggle the
 * shared AdConfig.interstitialLoading flag.
 */
package com.torrarex.realPlayerMobile.AllActivity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b7.RequestData;
import b7.AdRequestParams;
import b7.AdLoaderBuilderClient;
import b7.AdLoaderTask;
import b7.FallbackAdLoaderClient;
import b7.FallbackLoaderState;
import b7.AdClientRegistry;
import b7.ClientSettings;
import b7.AdListenerWrapper;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdLogger;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.google.android.gms.internal.ads.AdFeatureSwitches;
import com.google.android.gms.internal.ads.AdFlags;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllModelClass.Language_BaseAct;
import com.torrarex.realPlayerMobile.R;

import adlog.AdLog;

import base.ClickListener;
import handlers.FileLoaderTask;

import app.core.NotificationMediaHandler;
import app.core.ActionDelegate;

import callbacks.DeleteRequestListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.listeners.NativeBannerAdListener;

import app.adapter.SavedFileAdapter;
import app.statusviewer.FolderFragment;
import app.statusviewer.VideoListFragment;
import app.statusviewer.PlayListFragment;

import ads.callbacks.AdConfig;
import analytics.Analytics;
import com.google.android.gms.ads.nativead.NativeAd;
import app.media.MediaStorage;
import com.google.android.gms.ads.AdLoader;
import fa.RequestBuilder;
import aa.RequestConverter;

public class SaveActivity extends Language_BaseAct {
    /**
     * Created in onActivityResult for code 1000; codes 100 and 105 call notifyDataSetChanged on
     * it, so it must already be set when those results arrive.
     */
    public SavedFileAdapter adapter;
    /**
     * Raw lists; codes 105 and 100 remove the entry at imagePosition or videoPosition, so the
     * matching list must be non-null and the index in range when a delete result returns.
     */
    public List videoList, imageList;
    /**
     * Final, so the adapter built for code 1000 always receives this same instance.
     */
    public final ArrayList files = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView noFilesText;
    public ImageView backButton;
    /**
     * Static, so other classes can reach these views without a reference to the activity; each
     * onCreate overwrites them with the newest instance's views.
     */
    public static LinearLayout adsTextLayout;
    public int videoPosition, imagePosition;
    public Dialog dialog;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread.
     */
    public final Handler handler = new Handler();

    public ShimmerFrameLayout shimmerLayout;
    public static FrameLayout nativeAdFrame;
    public LinearLayout adsBottomLayout;

    /**
     * Starts as null.
     */
    public NativeAd nativeAd = null;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        Handler splashHandler = Splash_activity.splashHandler;
        MainApplication.analytics.logEvent(new Bundle(), "SaveActivity_onCreate");

        recyclerView = findViewById(R.id.recyclerViewFiles);
        noFilesText = findViewById(R.id.no_files_found);
        RelativeLayout relativeLayoutSmall = findViewById(R.id.small_native_rel);
        nativeAdFrame = findViewById(R.id.native_small_frame);
        adsBottomLayout = findViewById(R.id.addsbottomin);
        adsTextLayout = findViewById(R.id.ll_adstext);
        backButton =findViewById(R.id.loutbackkk);
        shimmerLayout = findViewById(R.id.shimmerLayout);

        // Build the small native ad loader and request an ad
        String nativeAdUnitId = AdConfig.nativeUnitId4b;
        Analytics.logEvent(MainApplication.analytics, "nativebanner_call_SaveActivity");
        android.support.v4.media.AdClientFactory clientFactory = AdClientRegistry.instance.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        // AdLoaderTask.execute returns the builder client that the listeners and build call below
        // use.
        AdLoaderBuilderClient loaderClient = (AdLoaderBuilderClient) new AdLoaderTask(clientFactory, this, nativeAdUnitId, adapterCreator).execute(this, false);
        DeleteRequestListener nativeAdListener = new DeleteRequestListener(7, this);
        // Each listener setter can throw RemoteException; the exception is caught, so loading
        // continues without that listener.
        try {
            loaderClient.setNativeAdListener(new NativeAdListenerWrapper(1, nativeAdListener));
        } catch (RemoteException e) {
            AdLogger logger = AdLog.logger;
        }
        NativeBannerAdListener bannerAdListener = new NativeBannerAdListener(this, 2);
        try {
            loaderClient.setAdListener(new AdListenerWrapper(bannerAdListener));
        } catch (RemoteException e) {
            AdLogger logger = AdLog.logger;
        }
        AdLoader adLoader;
        // If build fails, a loader backed by FallbackAdLoaderClient is used instead, so adLoader
        // is never null past this block.
        try {
            adLoader = new AdLoader(this, loaderClient.build());
        } catch (RemoteException e) {
            AdLogger logger = AdLog.logger;
            FallbackLoaderState fallbackState = new FallbackLoaderState();
            adLoader = new AdLoader(this, new FallbackAdLoaderClient(fallbackState));
        }
        Bundle extras = new Bundle();
        // The content-rating cap from AdConfig travels with the request as an extras bundle.
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);
        RequestBuilder requestBuilder = new RequestBuilder(25);
        requestBuilder.addExtras(extras);
        AdRequestParams adRequest = new AdRequestParams((RequestData) requestBuilder.requestData);
        Context context = adLoader.context;
        // Flags are initialized on the loader's context before the flag checks below read them.
        AdFlags.initialize(context);
        // Both flags must be true to load on AdExecutors.background, else loadAd runs directly on
        // this thread.
        if ((Boolean) AdFeatureSwitches.backgroundLoading.get() && (Boolean) ClientSettings.instance.flagReader.read(AdFlags.backgroundLoadFlag)) {
            AdExecutors.background.execute(new tasks.LocaleAndAdTask(adLoader, adRequest, 16));
        } else {
            try {
                adLoader.client.loadAd(RequestConverter.toParcel(context, adRequest));
            } catch (RemoteException e) {
                AdLogger logger = AdLog.logger;
            }
        }

        backButton.setOnClickListener(new ClickListener(10, this));

        // An empty builder enables no detections, and setVmPolicy replaces whatever process-wide
        // VM policy was set before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        recyclerView.setHasFixedSize(true);
        // Three columns per row; setHasFixedSize tells RecyclerView that adapter changes do not
        // resize the view itself.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Runs last because it writes noFilesText and adsBottomLayout, which must already be
        // bound.
        loadFiles();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        Handler splashHandler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "SaveActivity_onDestroy");

        // Cleared here, set in onPause and cleared again in onResume, so the shared flag is true
        // only while this screen is paused.
        AdConfig.interstitialLoading = false;
    }

    @Override
    public final void onPause() {
        super.onPause();

        Handler splashHandler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "SaveActivity_onPause");

        AdConfig.interstitialLoading = true;
    }

    @Override
    public final void onResume() {
        super.onResume();

        Handler splashHandler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "SaveActivity_onResume");

        // Resuming also resets AppOpenManager_Vp.isShowingAd, a static shared with that class.
        AppOpenManager_Vp.isShowingAd = false;
        AdConfig.interstitialLoading = false;
    }

    public final void loadFiles() {
        File file = new File(MediaStorage.path);
        // On Android 10 and later the scan thread starts even if the folder does not exist; before
        // that, a missing folder shows the no-files text and hides the bottom ad area. For
        // example, on API 28 with no folder present, nothing is loaded and the text becomes
        // visible.
        if (file.exists() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            noFilesText.setVisibility(View.GONE);

            new Thread(new FileLoaderTask(this, 24, file)).start();
            return;
        }
        noFilesText.setVisibility(View.VISIBLE);
        adsBottomLayout.setVisibility(View.GONE);
    }

    public final String getImageId(File file) {
        Handler splashHandler = Splash_activity.splashHandler;
        String id = file.getAbsolutePath();
        // Looks up the row whose _data column equals the absolute path. With a row of _id 42 the
        // result is "42"; with no row the path itself is returned, so callers get either an id or
        // a path string.
        Cursor query = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{id}, null);
        // The cursor is closed on both the found and the not-found branch.
        if (query != null && query.moveToFirst()) {
            id = String.valueOf(query.getInt(query.getColumnIndex("_id")));
            query.close();
        } else if (query != null) {
            query.close();
        }
        return id;
    }

    public final String getVideoId(File file) {
        String id = file.getAbsolutePath();
        // Same lookup in the video table; sorting by date_added descending makes a path with
        // several rows yield the newest id.
        Cursor query = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{id}, "date_added DESC");
        if (query != null && query.moveToFirst()) {
            id = String.valueOf(query.getInt(query.getColumnIndex("_id")));
            query.close();
        } else if (query != null) {
            query.close();
        }
        return id;
    }

    public final Uri getImageUri(File file) {
        Handler splashHandler = Splash_activity.splashHandler;
        String path = file.getAbsolutePath();
        // When a row is found, the id is appended to the images content Uri, giving for example
        // EXTERNAL_CONTENT_URI/42.
        Cursor query = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{path}, null);
        if (query != null && query.moveToFirst()) {
            int id = query.getInt(query.getColumnIndex("_id"));
            query.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        }
        if (query != null) query.close();
        // If no row exists but the file does, a new row holding only _data is inserted and its Uri
        // is returned; a missing file gives null, and insert itself can also return null, so
        // callers must handle null.
        if (file.exists()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", path);
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            return null;
        }
    }

    public final Uri getVideoUri(File file) {
        String path = file.getAbsolutePath();
        // Video counterpart of getImageUri, with the same found, insert and null paths against the
        // video table.
        Cursor query = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{path}, null);
        if (query != null && query.moveToFirst()) {
            int id = query.getInt(query.getColumnIndex("_id"));
            query.close();
            return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + id);
        }
        if (query != null) query.close();
        if (file.exists()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", path);
            return getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            return null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The adapter is rebuilt and files reloaded only after a
        // successful return.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            VideoListFragment.pendingReload = true;
            FolderFragment.refreshPending = true;
            // The static folderFragment and videoListFragment fields on MainActivity must be
            // non-null when any of these results arrive.
            MainActivity.folderFragment.refresh();
            MainActivity.videoListFragment.refresh();
            // A fresh adapter wraps the shared files list, and loadFiles then rescans the folder
            // to fill it.
            adapter = new SavedFileAdapter(files, this, new NotificationMediaHandler(10, this));
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            loadFiles();
        }

        // Result 105 follows an image delete; imagePosition must still point at the deleted item
        // when this runs.
        if (requestCode == 105 && resultCode == RESULT_OK) {
            VideoListFragment.pendingReload = true;
            FolderFragment.refreshPending = true;
            MainActivity.folderFragment.refresh();
            MainActivity.videoListFragment.refresh();
            adapter.notifyDataSetChanged();
            // imagePosition is an int, so this removes by index, not by value.
            imageList.remove(imagePosition);
            Toast.makeText(this, R.string.Delete_Success, Toast.LENGTH_SHORT).show();
            PlayListFragment.pendingLoad = true;
            // An empty list after removal shows the no-files text and hides the ad area, the same
            // end state loadFiles uses for a missing folder.
            if (imageList.size() == 0) {
                noFilesText.setVisibility(View.VISIBLE);
                adsBottomLayout.setVisibility(View.GONE);
            }
        }

        // Result 100 is the video counterpart of 105 and uses videoPosition and videoList.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            VideoListFragment.pendingReload = true;
            FolderFragment.refreshPending = true;
            MainActivity.folderFragment.refresh();
            MainActivity.videoListFragment.refresh();
            adapter.notifyDataSetChanged();
            videoList.remove(videoPosition);
            Toast.makeText(this, R.string.Delete_Success, Toast.LENGTH_SHORT).show();
            PlayListFragment.pendingLoad = true;
            if (videoList.size() == 0) {
                noFilesText.setVisibility(View.VISIBLE);
                adsBottomLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        Handler splashHandler = Splash_activity.splashHandler;
        MainApplication.analytics.logEvent(new Bundle(), "SaveActivity_onBackPressed");

        com.bumptech.glide.FullScreenContentCallback.showInterstitial(this, "native_small_back", new ActionDelegate(17, this));
    }

}
