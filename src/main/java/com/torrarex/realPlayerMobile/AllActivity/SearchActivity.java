/*
 * Shows a searchable list of the videos in the device's external media store, with a small native
 * ad above it. onCreate first builds and starts an ad load, with its callbacks handed to
 * NotificationMediaHandler and NativeBannerAdListener. It then queries MediaStore, turns each row
 * into a VideoItem2 in the static videoItems list, and binds that list through a FolderAdapter to
 * a one-column RecyclerView. Text filtering and button handling are done by SearchTextWatcher and
 * SearchClickListener, which each receive this activity. The lifecycle methods log analytics
 * events and toggle the shared AdConfig.interstitialLoading flag.
 */
package com.torrarex.realPlayerMobile.AllActivity;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.support.v4.media.AdClientFactory;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.listeners.SearchTextWatcher;
import tasks.LocaleAndAdTask;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import aa.RequestConverter;

import b7.AdClientRegistry;
import b7.AdListenerWrapper;
import b7.AdLoaderBuilderClient;
import b7.AdLoaderClient;
import b7.AdRequestParams;
import b7.AdLoaderTask;
import b7.ClientSettings;
import b7.FallbackAdLoaderClient;
import b7.FallbackLoaderState;
import b7.RequestData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdFeatureSwitches;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AdLogger;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllModelClass.Language_BaseAct;
import com.torrarex.realPlayerMobile.R;

import adlog.AdLog;

import fa.RequestBuilder;

import com.google.android.gms.ads.nativead.NativeAd;

import app.core.NotificationMediaHandler;

import ads.callbacks.AdConfig;

import app.listeners.NativeBannerAdListener;
import app.listeners.SearchClickListener;

import app.adapter.FolderAdapter;

import com.google.android.gms.ads.AdLoader;

import model.VideoItem2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SearchActivity extends Language_BaseAct {
    /**
     * These three fields are static, so they hold the views and adapter of whichever
     * SearchActivity last ran onCreate; onDestroy does not clear them.
     */
    public static FrameLayout nativeAdFrame;
    public static LinearLayout adTextLayout;
    public static FolderAdapter videoAdapter;
    public LinearLayout backLayout;
    public ShimmerFrameLayout shimmerLayout;
    public EditText searchEditText;
    public ImageView closeImage;
    public LinearLayout noDataLayout;
    public RecyclerView videoRecyclerView;
    /**
     * Scratch value reused for each cursor row; it is reset to null before parsing so that a row
     * without a parsable size never inherits the previous row's size.
     */
    public String fileSize;
    public NativeAd nativeAd = null;
    /**
     * Raw-typed static list of VideoItem2 rows, replaced by a new list each time onCreate runs.
     */
    public static ArrayList videoItems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Handler handler = Splash_activity.splashHandler;
        MainApplication.analytics.logEvent(new Bundle(), "SearchActivity_onCreate");
        this.backLayout = (LinearLayout) findViewById(R.id.loutback);
        this.searchEditText = (EditText) findViewById(R.id.editText);
        this.videoRecyclerView = (RecyclerView) findViewById(R.id.rcvvideolist);
        this.closeImage = (ImageView) findViewById(R.id.imgclose);
        this.noDataLayout = (LinearLayout) findViewById(R.id.loutnodatafound);
        RelativeLayout smallNativeLayout = (RelativeLayout) findViewById(R.id.small_native_rel);
        nativeAdFrame = (FrameLayout) findViewById(R.id.native_small_frame);
        adTextLayout = (LinearLayout) findViewById(R.id.ll_adstext);
        shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmerLayout);

        // Ad unit id for this screen's small native ad, taken from the shared AdConfig.
        String googleNativeId = AdConfig.nativeUnitId4a;
        Analytics.logEvent(MainApplication.analytics, "nativebanner_call_SearchActivity");

        // Build the loader for the small native ad
        AdClientFactory clientFactory = AdClientRegistry.instance.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        // The task's return value is used at once as the builder, so both listeners below are
        // attached before build() is called.
        AdLoaderBuilderClient builder = (AdLoaderBuilderClient) new AdLoaderTask(clientFactory, this, googleNativeId, adapterCreator).execute(this, false);
        NotificationMediaHandler nativeAdCallback = new NotificationMediaHandler(11, this);
        // Each RemoteException handler in this method only reads the logger and carries on, so a
        // failed step leaves the ad without that callback or load instead of stopping onCreate.
        try {
            builder.setNativeAdListener(new NativeAdListenerWrapper(1, nativeAdCallback));
        } catch (RemoteException e) {
            AdLogger logger = AdLog.logger;
        }
        NativeBannerAdListener adListener = new NativeBannerAdListener(this, 3);
        try {
            builder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLogger logger = AdLog.logger;
        }
        AdLoader adLoader;
        try {
            AdLoaderClient loaderClient = builder.build();
            adLoader = new AdLoader(this, loaderClient);
        } catch (RemoteException e) {
            // If build() fails, a FallbackAdLoaderClient stands in, so adLoader is always non-null
            // when the request below is sent.
            AdLogger logger = AdLog.logger;
            FallbackLoaderState fallbackState = new FallbackLoaderState();
            FallbackAdLoaderClient fallbackClient = new FallbackAdLoaderClient(fallbackState);
            adLoader = new AdLoader(this, fallbackClient);
        }

        // The request carries AdConfig's maximum content rating as an extra under the key
        // max_ad_content_rating.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);
        RequestBuilder requestBuilder = new RequestBuilder(25);
        requestBuilder.addExtras(extras);
        RequestData requestData = (RequestData) requestBuilder.requestData;
        AdRequestParams request = new AdRequestParams(requestData);
        Context adContext = adLoader.context;
        // AdFlags is initialized with the loader's context before the flag check below reads
        // AdFlags.backgroundLoadFlag.
        AdFlags.initialize(adContext);
        // Load on the background executor when both switches allow it, otherwise load directly
        if ((Boolean) AdFeatureSwitches.backgroundLoading.get()
                && (Boolean) ClientSettings.instance.flagReader.read(AdFlags.backgroundLoadFlag)) {
            AdExecutors.background.execute(new LocaleAndAdTask(adLoader, request, 16));
        } else {
            try {
                // Direct path: the request is converted to a parcel and handed to the loader
                // client from the calling thread.
                adLoader.client.loadAd(RequestConverter.toParcel(adContext, request));
            } catch (RemoteException e) {
                AdLogger logger = AdLog.logger;
            }
        }

        videoItems = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA};
        // No selection is given, so all video rows come back, newest DATE_TAKEN first; rows are
        // also read by position, where index 1 is DISPLAY_NAME and 3 is SIZE, matching the
        // projection order.
        Cursor cursor = getApplicationContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
        // getColumnIndexOrThrow throws IllegalArgumentException if the DATA or DURATION column is
        // missing from the cursor.
        int videoPathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
        while (cursor.moveToNext()) {
            String videoName = cursor.getString(1);
            cursor.getString(2);
            String sizeStr = cursor.getString(3);
            // The size is parsed only when the column holds text. A value that does not parse
            // leaves this row without a size rather than aborting the scan.
            fileSize = null;
            if (sizeStr != null && !sizeStr.isEmpty()) {
                try {
                    // For example, "1536" parses to 1536 and formats as 1.50KB.
                    long sizeInBytes = Long.parseLong(sizeStr);
                    fileSize = formatFileSize(sizeInBytes);
                } catch (NumberFormatException e) {
                }
            }
            // DURATION is in milliseconds, and videoItem.duration keeps this raw value.
            final long duration = cursor.getLong(durationColumn);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
            long minutes = TimeUnit.SECONDS.toMinutes(seconds) % 60;
            long hours = TimeUnit.MINUTES.toHours(minutes);
            if (hours > 0) {
                String.format("%02d:%02d:%02d", hours, minutes, seconds);
            } else {
                String.format("%02d:%02d", minutes, seconds);
            }
            String videoPath1 = cursor.getString(videoPathColumn);
            VideoItem2 videoItem = new VideoItem2();
            videoItem.path = videoPath1;
            videoItem.name = videoName;
            videoItem.size = fileSize;
            // Both path reads use the DATA column, so this value is the same one already assigned
            // above.
            String videoPath = cursor.getString(pathColumn);
            videoItem.path = videoPath;
            videoItem.duration = duration;
            videoItems.add(videoItem);
            // The adapter is rebuilt and reattached for each row, so after the loop it wraps the
            // full videoItems list; with zero rows, no adapter is set.
            videoAdapter = new FolderAdapter(SearchActivity.this, videoItems, SearchActivity.this);
            videoRecyclerView.setAdapter(videoAdapter);
        }
        cursor.close();
        // A GridLayoutManager with a span count of 1 lays the items out in a single column.
        videoRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        searchEditText.setText("");
        searchEditText.requestFocus();
        searchEditText.setCursorVisible(true);
        // setText("") runs before the watcher is attached, so that clearing never reaches the
        // watcher.
        searchEditText.addTextChangedListener(new SearchTextWatcher(this, 2));
        // The same listener class gets code 0 for the close icon and code 1 for the back layout.
        closeImage.setOnClickListener(new SearchClickListener(this, 0));
        this.backLayout.setOnClickListener(new SearchClickListener(this, 1));
    }

    /**
     * Formats a byte count in binary units: below 1024 as whole bytes (512 gives 512B), otherwise
     * divided by 1024, 1024² or 1024³ with two decimals, so 5,242,880 gives 5.00MB. The thresholds
     * fit in an int, since 1024³ is 1,073,741,824. String.format uses the default locale, so the
     * decimal separator may be a comma. Negative sizes take the bytes branch.
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";

        }
        if (size < 1024 * 1024) {
            double scaled = (double) size / 1024;
            return String.format("%.2fKB", scaled);
        } else if (size < 1024 * 1024 * 1024) {
            double scaled = (double) size / (1024 * 1024);
            return String.format("%.2fMB", scaled);

        } else {
            double scaled = (double) size / (1024 * 1024 * 1024);
            return String.format("%.2fGB", scaled);

        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Handler handler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "SearchActivity_onDestroy");
        // Destruction clears the shared flag that onPause sets.
        AdConfig.interstitialLoading = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        Handler handler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "SearchActivity_onPause");
        // The shared flag stays true while the screen is paused, until onResume or onDestroy
        // resets it to false.
        AdConfig.interstitialLoading = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Handler handler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "SearchActivity_onResume");
        // Resets the app-open manager's shared isShowingAd flag each time this screen comes to the
        // front.
        AppOpenManager_Vp.isShowingAd = false;
        AdConfig.interstitialLoading = false;

    }
}
