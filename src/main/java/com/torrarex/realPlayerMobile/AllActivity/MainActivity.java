/*
 * Runs the player's main screen. It binds shared preferences, starts loading an interstitial and a
 * small native ad, builds a rating-style exit dialog, fills a three-tab pager (folders, videos,
 * statuses), watches for in-app updates and holds the content back until media permissions are
 * granted. onCreate does setup in a fixed order: layout, view lookups, ad and dialog wiring, tabs,
 * update checks and, last, the permission check, which touches adsBottomLayout and so must follow
 * its lookup. Permission results return through onRequestPermissionsResult and onActivityResult
 * under request code 101. Much state is static, so it is shared across instances and reachable
 * without a reference to this activity; selection mode is entered through enterSelectionMode and
 * left through onBackPressed.
 */
package com.torrarex.realPlayerMobile.AllActivity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.AppPreferences;
import com.bumptech.glide.FullScreenContentCallback;
import com.facebook.shimmer.ShimmerFrameLayout;
import app.dialog.RateDialog;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdLogger;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.AdFeatureSwitches;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.tabs.TabLayout;
import app.core.AppSettings;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllModelClass.Language_BaseAct;
import com.torrarex.realPlayerMobile.R;

import actions.ActionClickListener;

import app.adapter.VideoListAdapter;

import b7.AdClientRegistry;
import b7.AdListenerWrapper;
import b7.AdLoaderBuilderClient;
import b7.FallbackAdLoaderClient;
import b7.AdLoaderTask;
import b7.RequestData;
import b7.AdRequestParams;
import b7.FallbackLoaderState;
import b7.ClientSettings;

import aa.RequestConverter;

import adlog.AdLog;

import com.google.android.gms.ads.AdLoader;

import ads.callbacks.AdConfig;

import analytics.Analytics;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import fa.RequestBuilder;

import app.callbacks.HostActivity;

import androidx.core.app.ActivityCompat;

import app.core.ActionDelegate;
import app.core.NotificationMediaHandler;

import app.dialog.InstallPromptDialog;

import app.listeners.ActivityHolder;
import app.listeners.ButtonClickListener;
import app.listeners.TabPagerAdapter;
import app.listeners.NativeBannerAdListener;
import app.listeners.SortOptionClickListener;
import app.listeners.UpdateResultListener;

import model.VideoItem2;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.material.snackbar.Snackbar;

import app.statusviewer.FolderFragment;
import app.statusviewer.PlayListFragment;
import app.statusviewer.VideoListFragment;

import holders.MainActivityHolder;

import com.google.android.gms.tasks.TaskExecutors;
import tasks.DelayedTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Implements HostActivity and keeps its views, its fragments and the running instance in static
 * fields, so every new creation overwrites what the previous instance stored.
 */
public class MainActivity extends Language_BaseAct implements HostActivity {
    /**
     * Reassigned on every onCreate; onBackPressed and onCreate test getCurrentItem() == 0 to mean
     * the folders tab, the first title added.
     */
    public static ViewPager viewPager;

    public static FrameLayout nativeAdFrame;
    public static LinearLayout adsTextLayout;
    /**
     * Swapped with selectLayout: enterSelectionMode hides this and shows selectLayout, and
     * onBackPressed does the reverse.
     */
    public static RelativeLayout mainLayout;

    /**
     * Written only by countLaunchAndAskRating; a value of exactly 2 shows the rating dialog.
     */
    public static int launchCount;
    /**
     * Activity-private preferences from getPreferences, holding the "preferences" launch counter
     * that countLaunchAndAskRating increments.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;

    /**
     * Not assigned in this class, but read by onActivityResult and onMediaDeleted, and
     * videoListFragment by onBackPressed, so both can be null when those run.
     */
    public static FolderFragment folderFragment;
    public static VideoListFragment videoListFragment;

    /**
     * True only when enterSelectionMode was last called with a size of 0.
     */
    public static boolean selectMode = false;

    /**
     * Built once in onCreate and shown by onBackPressed on the folders tab; onPause and onResume
     * read isShowing() to decide on the app-open skip flag.
     */
    public Dialog exitDialog;

    public InstallPromptDialog installPromptDialog;
    public ImageView rubbishImage;
    public ImageView badImage;

    public LinearLayout rubbishLayout;
    public LinearLayout badLayout;
    public LinearLayout goodLayout;
    public LinearLayout okayLayout;
    public LinearLayout greatLayout;

    public ShimmerFrameLayout shimmerLayout;
    public RelativeLayout mainRootLayout;
    public TextView rubbishText;
    public TextView badText;
    public TextView goodText;
    public TextView okayText;

    public TextView greatText;

    public ImageView closeEditImage;
    public ImageView okayImage;
    public ImageView goodImage;
    public ImageView greatImage;
    /**
     * Raw list filled in onCreate with exactly three titles, in the order folders, videos,
     * statuses; each becomes one tab.
     */
    public ArrayList tabTitles;
    public LinearLayout sortLayout;
    public LinearLayout fullSizeLayout;
    public ImageView sortImage;
    public ImageView fullSizeImage;
    public LinearLayout toolbarLayout;
    public static RelativeLayout selectLayout;
    public ImageView selectAllImage;
    public static LinearLayout adsBottomLayout;
    /**
     * Clicked to leave or act on selection mode through ButtonClickListener code 6.
     */
    public LinearLayout closeAllDeleteLayout;
    public TextView selectedCountText;
    /**
     * selectionPanel, selectionLayout, selectionAdapter and selectedItems are set only by
     * enterSelectionMode; onBackPressed dereferences them whenever selectLayout is visible, so
     * enterSelectionMode must have run first.
     */
    public LinearLayout selectionPanel;
    public LinearLayout selectionLayout;
    public VideoListAdapter selectionAdapter;
    public ArrayList selectedItems;
    public TabLayout tabLayout;
    public ImageView whatsappDownloadImage;

    public ImageView searchImage;
    public ImageView settingsImage;
    public ImageView whatsappPinImage;
    public NativeAd nativeAd = null;

    public final int permissionRequestCode = 111;
    public final int updateRequestCode = 112;
    public static MainActivity instance;

    /**
     * Set true in onRequestPermissionsResult once the user has denied without a rationale and a
     * settings-style dialog is shown instead of a new request.
     */
    public static boolean permissionHandled;
    public AppUpdateManager appUpdateManager;
    /**
     * Registered with appUpdateManager in onCreate and onStart and removed in onStop, so its
     * registration follows the visible lifetime of the activity.
     */
    public final ActivityHolder updateListener = new ActivityHolder(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class runs first; setContentView and the view lookups below depend on its
        // setup.
        super.onCreate(savedInstanceState);
        // Set before any other step, so code reached later in this method that reads
        // MainActivity.instance sees this object.
        instance = this;
        // Must come before every findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_main);
        MainApplication.analytics.logEvent(new Bundle(), "MainActivity_onCreate");
        SharedPreferences sharedPreferences = getSharedPreferences("Myapp", Context.MODE_PRIVATE);
        // AppPreferences.preferences and AppPreferences.editor become the process-wide handle and
        // editor for the "Myapp" preferences file.
        AppPreferences.preferences = sharedPreferences;
        AppPreferences.editor = sharedPreferences.edit();
        // Each read replaces the one before, so AppPreferences.lastValue ends up holding only the stored "Autoplay"
        // value, or 0 when that key is missing.
        AppPreferences.lastValue = AppPreferences.preferences.getInt("VideoKey", 0);
        AppPreferences.lastValue = AppPreferences.preferences.getInt("VideofolderKey", 0);
        AppPreferences.lastValue = AppPreferences.preferences.getInt("Videosortkey", 0);
        AppPreferences.lastValue = AppPreferences.preferences.getInt("ResumeButton", 0);
        AppPreferences.lastValue = AppPreferences.preferences.getInt("Autoplay", 0);


        // This is the same "Myapp" file opened just above, so AppPreferences.iconPreferences and
        // AppPreferences.preferences read and write the same preferences.
        SharedPreferences iconPreferences = getSharedPreferences("Myapp", Context.MODE_PRIVATE);
        AppPreferences.iconPreferences = iconPreferences;
        SharedPreferences.Editor iconEditor = AppPreferences.iconPreferences.edit();
        // FolderKey1 selects the folder view type; 0 is also used when the key is absent, and the
        // toolbar icon choice below reads it again.
        AppPreferences.folderViewType = AppPreferences.iconPreferences.getInt("FolderKey1", 0);
        installPromptDialog = new InstallPromptDialog(this);

        getApplicationContext();
        // The interstitial is requested only while AdConfig.adsRemoved is false.
        if (!AdConfig.adsRemoved) {
            FullScreenContentCallback.loadInterstitial(this);
        }
        // A manager is constructed only when AppOpenManager_Vp.instance is null and
        // MainApplication.instance exists; the new object is not kept in this class.
        if (AppOpenManager_Vp.instance == null) {
            MainApplication application = MainApplication.instance;
            if (application != null) {
                new AppOpenManager_Vp(application);
            }
        }

        sortLayout = findViewById(R.id.loutsortby);
        sortImage = findViewById(R.id.sortby);
        fullSizeImage = findViewById(R.id.fullsize);
        fullSizeLayout = findViewById(R.id.loutfullsize);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tab_layout);

        mainRootLayout = findViewById(R.id.loutm);
        searchImage = findViewById(R.id.Searchimg);
        settingsImage = findViewById(R.id.dots3setting);
        selectLayout = findViewById(R.id.loutSelect);
        selectAllImage = findViewById(R.id.imgselectall);
        adsBottomLayout = findViewById(R.id.addsbottommain);
        closeAllDeleteLayout = findViewById(R.id.closealldeleteimg);
        selectedCountText = findViewById(R.id.txtsizee);
        toolbarLayout = findViewById(R.id.loutttttt);
        mainLayout = findViewById(R.id.loutmainn);
        whatsappPinImage = findViewById(R.id.Wpin);
        whatsappDownloadImage = findViewById(R.id.WpDwnlord);
        RelativeLayout smallNativeLayout = findViewById(R.id.small_native_rel);
        nativeAdFrame = findViewById(R.id.native_small_frame);
        adsTextLayout = findViewById(R.id.ll_adstext);
        // All of these lookups run on the activity layout; adsBottomLayout in particular must be
        // bound before arePermissionsGranted, which changes its visibility.
        shimmerLayout = findViewById(R.id.shimmerLayout);

        // Load the small native banner ad
        String nativeUnitId = AdConfig.nativeUnitId2;
        Analytics.logEvent(MainApplication.analytics, "nativebanner_call_MAinActicity");
        android.support.v4.media.AdClientFactory remoteFactory = AdClientRegistry.instance.clientFactory;
        AdapterCreator adapterFactory = new AdapterCreator();
        // AdLoaderTask builds the remote loader-builder client for this unit, using the registry's
        // client factory and a fresh AdapterCreator.
        AdLoaderBuilderClient adLoaderProxy = (AdLoaderBuilderClient) new AdLoaderTask(remoteFactory, this, nativeUnitId, adapterFactory).execute(this, false);
        // ActionDelegate with code 16 receives the native ad once it loads, through the
        // NativeAdListenerWrapper set just below.
        ActionDelegate nativeAdLoadedListener = new ActionDelegate(16, this);
        try {
            // Each RemoteException in this block only fetches the logger and carries on, so a
            // failed call leaves that listener unset but the load still proceeds.
            adLoaderProxy.setNativeAdListener(new NativeAdListenerWrapper(1, nativeAdLoadedListener));
        } catch (RemoteException e) {
            AdLogger logger = AdLog.logger;
        }
        NativeBannerAdListener bannerAdListener = new NativeBannerAdListener(this, 1);
        try {
            adLoaderProxy.setAdListener(new AdListenerWrapper(bannerAdListener));
        } catch (RemoteException e) {
            AdLogger logger = AdLog.logger;
        }
        AdLoader nativeAdLoader;
        try {
            // If build() throws, the loader is given a FallbackAdLoaderClient over an empty
            // FallbackLoaderState, so nativeAdLoader is never null when loadAd runs below.
            nativeAdLoader = new AdLoader(this, adLoaderProxy.build());
        } catch (RemoteException e) {
            AdLogger logger = AdLog.logger;
            FallbackLoaderState emptyLoader = new FallbackLoaderState();
            nativeAdLoader = new AdLoader(this, new FallbackAdLoaderClient(emptyLoader));
        }
        Bundle adExtras = new Bundle();
        // The content rating ceiling from AdConfig travels as the "max_ad_content_rating" extra of
        // the request.
        adExtras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);
        RequestBuilder requestBuilder = new RequestBuilder(25);
        requestBuilder.addExtras(adExtras);
        AdRequestParams adRequest = new AdRequestParams((RequestData) requestBuilder.requestData);
        Context loaderContext = nativeAdLoader.context;
        // This runs before the flag lookup below, which reads ClientSettings.
        AdFlags.initialize(loaderContext);
        AdFlag backgroundLoadFlag = AdFlags.backgroundLoadFlag;
        // The load goes to AdExecutors.background only when both the feature switch and the client
        // flag are true; otherwise loadAd is called on this thread with the request converted to a
        // parcel.
        if ((Boolean) AdFeatureSwitches.backgroundLoading.get() && (Boolean) ClientSettings.instance.flagReader.read(backgroundLoadFlag)) {
            AdExecutors.background.execute(new tasks.LocaleAndAdTask(nativeAdLoader, adRequest, 16));
        } else {
            try {
                nativeAdLoader.client.loadAd(RequestConverter.toParcel(loaderContext, adRequest));
            } catch (RemoteException e) {
                AdLogger logger = AdLog.logger;
            }
        }

        // Start value of the counter; enterSelectionMode overwrites it with the current selection
        // size.
        selectedCountText.setText("0 Selected");

        // Stays set until onResume resets it, so no app-open ad is shown while this first setup
        // finishes.
        AppOpenManager_Vp.skipAppOpenAd = true;
        exitDialog = new Dialog(MainActivity.this, R.style.BottomSheetDialogTheme);
        exitDialog.setContentView(R.layout.dialog_layout_exit);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog fills the width and takes only
        // the height its content needs.
        exitDialog.getWindow().setLayout(-1, -2);
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.setCancelable(true);
        exitDialog.getWindow().setGravity(Gravity.CENTER);
        // These lookups go through exitDialog, not the activity, because the rating rows live in
        // the dialog's layout.
        LinearLayout rateNowLayout = (LinearLayout) exitDialog.findViewById(R.id.rateNow);
        LinearLayout outNotLayout = (LinearLayout) exitDialog.findViewById(R.id.loutnotNow);
        rubbishImage = (ImageView) exitDialog.findViewById(R.id.imgRubbish);
        badImage = (ImageView) exitDialog.findViewById(R.id.imgBed);

        closeEditImage = (ImageView) exitDialog.findViewById(R.id.imagcloseedit);


        okayImage = (ImageView) exitDialog.findViewById(R.id.imgOkay);
        goodImage = (ImageView) exitDialog.findViewById(R.id.imgGood);
        greatImage = (ImageView) exitDialog.findViewById(R.id.imgGreat);

        rubbishLayout = (LinearLayout) exitDialog.findViewById(R.id.loutRubbish);
        badLayout = (LinearLayout) exitDialog.findViewById(R.id.loutBed);

        badLayout = (LinearLayout) exitDialog.findViewById(R.id.loutBed);
        okayLayout = (LinearLayout) exitDialog.findViewById(R.id.loutOkay);
        goodLayout = (LinearLayout) exitDialog.findViewById(R.id.loutGood);
        greatLayout = (LinearLayout) exitDialog.findViewById(R.id.loutGreat);
        rubbishText = (TextView) exitDialog.findViewById(R.id.txtRubbish);
        badText = (TextView) exitDialog.findViewById(R.id.txtBed);
        okayText = (TextView) exitDialog.findViewById(R.id.txtOkay);
        goodText = (TextView) exitDialog.findViewById(R.id.txtGood);
        greatText = (TextView) exitDialog.findViewById(R.id.txtgreat);


        // One listener class serves every button; the integer picks the action, and each view here
        // gets its own code from 0 to 12.
        closeEditImage.setOnClickListener(new ButtonClickListener(this, 10));
        rubbishLayout.setOnClickListener(new ButtonClickListener(this, 11));
        badLayout.setOnClickListener(new ButtonClickListener(this, 12));
        okayLayout.setOnClickListener(new ButtonClickListener(this, 0));
        goodLayout.setOnClickListener(new ButtonClickListener(this, 1));
        greatLayout.setOnClickListener(new ButtonClickListener(this, 2));
        outNotLayout.setOnClickListener(new ButtonClickListener(this, 3));


        rateNowLayout.setOnClickListener(new ButtonClickListener(this, 4));
        settingsImage.setOnClickListener(new ButtonClickListener(this, 5));

        // A pending close left by the videos list is applied here: the selection bar is hidden,
        // the main bar shown and the flag cleared so it runs once.
        if (VideoListFragment.closeSelectionPending) {
            selectLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            VideoListFragment.closeSelectionPending = false;
        }
        closeAllDeleteLayout.setOnClickListener(new ButtonClickListener(this, 6));

        searchImage.setOnClickListener(new ButtonClickListener(this, 7));

        // A new ViewPager starts at item 0 and gets its adapter only further down, so this block
        // sets up the toolbar for the folders page.
        if (viewPager.getCurrentItem() == 0) {
            toolbarLayout.setVisibility(View.VISIBLE);
            sortImage.setImageResource(R.drawable.ic_sort);
            AppPreferences.folderViewType = AppPreferences.iconPreferences.getInt("FolderKey1", 0);
            // Type 0 shows the list icon and any other value the grid icon.
            if (AppPreferences.folderViewType == 0) {
                fullSizeImage.setImageResource(R.drawable.ic_list);
            } else {
                fullSizeImage.setImageResource(R.drawable.ic_gride);
            }
            fullSizeLayout.setOnClickListener(new ButtonClickListener(this, 8));
            sortLayout.setOnClickListener(new ButtonClickListener(this, 9));
            // While FolderFragment.pendingSort is set the bottom ad layout is hidden; otherwise it
            // is shown.
            if (FolderFragment.pendingSort) {
                adsBottomLayout.setVisibility(View.GONE);
            } else {
                adsBottomLayout.setVisibility(View.VISIBLE);
            }
        }
        ArrayList<String> playlist = getIntent().getStringArrayListExtra("valueOf");
        String.valueOf(playlist);
        // When the intent carries a "valueOf" string list, a PlayListFragment holding it as
        // "fragmentArrayList" replaces the viewpager container's contents.
        if (playlist != null) {
            PlayListFragment fragment = new PlayListFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putStringArrayList("fragmentArrayList", (ArrayList<String>) playlist);
            fragment.setArguments(bundle1);
            getSupportFragmentManager().beginTransaction().replace(R.id.viewpager, fragment).commit();
        }

        String folderTitle = getString(R.string.__FOLDER__);
        String videosTitle = getString(R.string.__VIDEOS__);
        String statusTitle = getString(R.string.__WhatsApp_Status__);
        (tabTitles = new ArrayList<>()).add(folderTitle);
        tabTitles.add(videosTitle);
        tabTitles.add(statusTitle);
        Iterator it = tabTitles.iterator();
        while (it.hasNext()) {
            String title = (String) it.next();
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }



        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.Greren));
        TabPagerAdapter viewPagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // With three pages, a limit of 3 keeps every page's fragment alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(3);

        // Keep the tabs and the pager in sync
        TabLayout.TabLayoutOnPageChangeListener pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Tab clicks are handled by MainActivityHolder with code 1; the listener above covers the
        // pager-to-tab direction.
        MainActivityHolder tabSelectListener = new MainActivityHolder(this, 1);
        tabLayout.addOnTabSelectedListener(tabSelectListener);

        // Locking on the factory class means only one component is ever created, even if several
        // threads reach here at once. Later activities reuse it.
        // The application context is preferred so the shared component does not hold on to
        // this activity. It falls back to the activity only if that context is null.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // The first update check reports to UpdateResultListener with code 1 on the main thread;
        // onResume repeats the check with code 0.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                new UpdateResultListener(this, 1)
        );


        // Registered once per creation. onStop removes it, and onStart adds it back on restart.
        appUpdateManager.registerListener(updateListener);
        // arePermissionsGranted hides adsBottomLayout as a side effect, so the granted branch
        // makes it visible again before counting the launch.
        if (arePermissionsGranted()) {
            viewPager.setVisibility(View.VISIBLE);
            adsBottomLayout.setVisibility(View.VISIBLE);
            countLaunchAndAskRating();
        } else {
            requestMediaPermissions();

        }
    }

    /**
     * Needs both permissions of the pair for this API level: on Android 13 and up READ_MEDIA_VIDEO
     * and POST_NOTIFICATIONS, below it read and write external storage. Any single denial returns
     * false.
     */
    public final boolean arePermissionsGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Hidden on every call, whatever the result; callers that find permissions granted set
            // it visible again.
            adsBottomLayout.setVisibility(View.GONE);
            int videoPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
            int notificationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
            return videoPermission == PackageManager.PERMISSION_GRANTED && notificationPermission == PackageManager.PERMISSION_GRANTED;
        } else {
            adsBottomLayout.setVisibility(View.GONE);
            int readPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;
        }
    }

    public final void requestMediaPermissions() {
        // Set before the system prompt appears, so returning from it does not count as a fresh app
        // open.
        AppOpenManager_Vp.skipAppOpenAd = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The rationale results are not used; the request below is made either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.READ_MEDIA_VIDEO)) {
                ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.POST_NOTIFICATIONS);
            }
            // Request code 101 is the one onRequestPermissionsResult and onActivityResult check
            // for.
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS}, 101);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }
    }

    /**
     * Runs only after permissions are granted, from onCreate or onActivityResult. Two counters are
     * kept, and the second decides whether RateDialog shows.
     */
    public final void countLaunchAndAskRating() {
        // Counting runs only while Splash_activity.launchCounted is false. Setting it true makes
        // later calls skip the increment and reuse the static launchCount.
        if (!Splash_activity.launchCounted) {
            // Activity-private "preferences" counter: read, plus one, and stored with commit,
            // which writes synchronously; the value is then replaced by the default-preferences
            // count below.
            prefs = getPreferences(Context.MODE_PRIVATE);
            prefsEditor = prefs.edit();
            launchCount = prefs.getInt("preferences", 0) + 1;
            prefsEditor.putInt("preferences", launchCount);
            prefsEditor.commit();
            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            // launchCount ends up as the default-preferences "AdsDemo_Counter" plus one. A stored
            // 1 becomes 2, which shows the dialog below. A stored 2 becomes 3, and no dialog is shown.
            launchCount = defaultPrefs.getInt("AdsDemo_Counter", 0);
            defaultPrefs.edit().putInt("AdsDemo_Counter", launchCount += 1).commit();
            Splash_activity.launchCounted = true;
        }

        // Resetting launchCounted after the dialog lets the next call count again. That moves
        // launchCount past 2, so the dialog is shown once per stored count of 2.
        if (launchCount == 2) {
            // RateDialog is created with code 1 and shown over this activity.
            new RateDialog(1).show(MainActivity.this);
            Splash_activity.launchCounted = false;
        }
    }

    @Override
    public final void onBackPressed() {
        Handler splashHandler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "MainActivity_onBackPressed");
        // The player's speed index goes back to 1 on every back press, whatever branch follows.
        VideoPlayActivity.speedIndex = 1;
        if (selectLayout.getVisibility() == View.VISIBLE) {
            // Leaving selection mode clears the adapter flag, hides the three selection views,
            // restores the main bar and refreshes the videos list.
            VideoListAdapter.selectionMode = false;
            selectLayout.setVisibility(View.GONE);
            selectionLayout.setVisibility(View.GONE);
            selectionPanel.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            videoListFragment.refresh();
            VideoListFragment.selectionClosed = true;
            // Each selected item is unmarked and the adapter redrawn. selectedVideos is cleared
            // inside the loop, so it is empty after the first item; with no selected items the
            // loop body never runs and the set keeps its contents.
            for (Object item : selectedItems) {
                VideoItem2 videoItem2 = (VideoItem2) item;
                if (VideoListAdapter.selectedVideos.contains(videoItem2.path)) {
                    VideoListAdapter.selectedVideos.remove(videoItem2.path);
                }
                videoItem2.selected = false;
                selectionAdapter.notifyDataSetChanged();
                VideoListAdapter.selectedVideos.clear();
            }
            Handler splashHandler4 = Splash_activity.splashHandler;
            VideoListAdapter.selectedVideos.size();
            Objects.toString(VideoListAdapter.selectedVideos);
            return;
        }
        // When the player asked for picture-in-picture, back moves that activity's task behind
        // others and clears the request flag.
        if (VideoPlayActivity.pipRequested) {
            Handler splashHandler3 = Splash_activity.splashHandler;
            VideoPlayActivity.currentActivity.moveTaskToBack(false);
            VideoPlayActivity.pipRequested = false;
            return;
        }
        // From the videos or statuses tab, back returns to the folders tab instead of offering to
        // exit.
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
            return;
        }

        // Every showing resets the faces to the same preset: the first four filled with white
        // labels and the fifth unfilled with a gray label.
        exitDialog.show();
        rubbishImage.setImageResource(R.drawable.ic_1_fil);
        badImage.setImageResource(R.drawable.ic_2_fil);
        okayImage.setImageResource(R.drawable.ic_3_fil);
        goodImage.setImageResource(R.drawable.ic_4_fil);
        greatImage.setImageResource(R.drawable.ic_5_un_fil);
        goodText.setTextColor(Color.WHITE);

        rubbishText.setTextColor(Color.WHITE);
        badText.setTextColor(Color.WHITE);
        okayText.setTextColor(Color.WHITE);
        greatText.setTextColor(Color.GRAY);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        Handler splashHandler = Splash_activity.splashHandler;

        Objects.toString(folderFragment);
        // folderFragment gets every result; videoListFragment gets only codes 100 and 1200.
        if (folderFragment != null) {
            folderFragment.onActivityResult(requestCode, resultCode, dataIntent);
        }
        // After the videos list handles the result, the folders tab refreshes and refreshPending
        // is raised; folderFragment.refresh() has no null check here, so folderFragment must be
        // set whenever videoListFragment is.
        if (requestCode == 100 && videoListFragment != null) {
            videoListFragment.onActivityResult(requestCode, resultCode, dataIntent);
            folderFragment.refresh();
            FolderFragment.refreshPending = true;

        }
        if (requestCode == 1200 && videoListFragment != null) {
            videoListFragment.onActivityResult(requestCode, resultCode, dataIntent);
            folderFragment.refresh();
            FolderFragment.refreshPending = true;

        }

        // Code 101 repeats the onCreate check: show content and count the launch when granted,
        // otherwise request again.
        if (requestCode == 101) {
            if (arePermissionsGranted()) {
                viewPager.setVisibility(View.VISIBLE);
                adsBottomLayout.setVisibility(View.VISIBLE);
                countLaunchAndAskRating();
            } else {
                requestMediaPermissions();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            Handler splashHandler = Splash_activity.splashHandler;
            // An empty result array is returned early, leaving the screen as it is.
            if (grantResults.length == 0) {
                return;
            }
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                // Both grants show a toast and the content; this path does not call
                // countLaunchAndAskRating.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(MainActivity.this, R.string.Permission_Granted, Toast.LENGTH_SHORT).show();
                    viewPager.setVisibility(View.VISIBLE);
                    adsBottomLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    boolean videoPermission = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO);
                    boolean notificationPermission = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
                    // While either permission can still show a rationale, the request is simply
                    // made again.
                    if (videoPermission || notificationPermission) {
                        requestMediaPermissions();
                        return;
                    } else {
                        // With no rationale left, checkFlag is true when notifications are
                        // granted, so the missing grant is video access; that case gets
                        // NotificationMediaHandler's dialog and the other case AppSettings'
                        // dialog.
                        boolean checkFlag = false;
                        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                                checkFlag = true;
                            }
                        }
                        permissionHandled = true;
                        adsBottomLayout.setVisibility(View.GONE);
                        if (!checkFlag) {
                            new AppSettings(1).showSettingsDialog(this, this);
                        } else {
                            new NotificationMediaHandler().showPermissionDialog(this, this);
                        }
                        return;
                    }
                }
            } else {
                // Reads index 1, relying on the request always carrying two permissions, as
                // requestMediaPermissions does.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(MainActivity.this, R.string.Permission_Granted, Toast.LENGTH_SHORT).show();
                    viewPager.setVisibility(View.VISIBLE);
                    adsBottomLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    boolean readPermission = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                    boolean writePermission = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (readPermission || writePermission) {
                        requestMediaPermissions();
                    } else {
                        // Without a rationale on either storage permission, only
                        // NotificationMediaHandler's dialog is used, with adsBottomLayout hidden.
                        permissionHandled = true;
                        adsBottomLayout.setVisibility(View.GONE);
                        new NotificationMediaHandler().showPermissionDialog(this, this);
                    }
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Raised while paused; onResume and onDestroy both lower it.
        AdConfig.interstitialLoading = true;
        Analytics.logEvent(MainApplication.analytics, "MainActivity_onpause");
        // Keep the app-open ad from showing over an open dialog
        if (exitDialog != null) {
            if (exitDialog.isShowing()) {
                AppOpenManager_Vp.skipAppOpenAd = true;
            }
        }
        Dialog installDialog = RateDialog.dialog;
        if (installDialog != null && installDialog.isShowing()) {
            AppOpenManager_Vp.skipAppOpenAd = true;
        }
        Dialog settingsDialog = AppSettings.settingsDialog;
        if (settingsDialog != null && settingsDialog.isShowing()) {
            AppOpenManager_Vp.skipAppOpenAd = true;
        }
        Dialog permissionDialog = NotificationMediaHandler.permissionDialog;
        if (permissionDialog != null && permissionDialog.isShowing()) {
            AppOpenManager_Vp.skipAppOpenAd = true;
        }
        Dialog playListDialog = PlayListFragment.permissionDialog;
        if (playListDialog != null && playListDialog.isShowing()) {
            AppOpenManager_Vp.skipAppOpenAd = true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Lowered here because onPause raised it.
        AdConfig.interstitialLoading = false;
        Analytics.logEvent(MainApplication.analytics, "MainActivity_onResume");
        // The flag is reset first, and then each dialog that is showing sets it again.
        AppOpenManager_Vp.skipAppOpenAd = false;

        if (exitDialog != null) {
            if (exitDialog.isShowing()) {
                AppOpenManager_Vp.skipAppOpenAd = true;
            }
        }
        Dialog installDialog = RateDialog.dialog;
        if (installDialog != null && installDialog.isShowing()) {
            AppOpenManager_Vp.skipAppOpenAd = true;
        }
        Dialog settingsDialog = AppSettings.settingsDialog;
        if (settingsDialog != null && settingsDialog.isShowing()) {
            AppOpenManager_Vp.skipAppOpenAd = true;
        }
        Dialog permissionDialog = NotificationMediaHandler.permissionDialog;
        if (permissionDialog != null && permissionDialog.isShowing()) {
            AppOpenManager_Vp.skipAppOpenAd = true;
        }
        Dialog playListDialog = PlayListFragment.permissionDialog;
        if (playListDialog != null && playListDialog.isShowing()) {
            AppOpenManager_Vp.skipAppOpenAd = true;
        }
        // In-App update listener
        AppUpdateManager updateManager = appUpdateManager;
        // appUpdateManager is null only before onCreate assigns it; the check's result goes to
        // UpdateResultListener with code 0.
        if (updateManager != null) {
            updateManager.getAppUpdateInfo().addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD,
                    new UpdateResultListener(this, 0)
            );
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Analytics.logEvent(MainApplication.analytics, "MainActivity_onDestroy");
        // Lowered so the flag does not stay raised after this activity is gone.
        AdConfig.interstitialLoading = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStop removes the update listener, so each start adds it back.
        appUpdateManager.registerListener(updateListener);
    }

    @Override
    public final void onStop() {
        super.onStop();
        Analytics.logEvent(MainApplication.analytics, "MainActivity_onStop");
        AppUpdateManager updateManager = appUpdateManager;
        ActivityHolder listener = updateListener;
        // Pairs with the registration in onStart and onCreate, so the listener is not called while
        // the activity is stopped.
        updateManager.unregisterListener(listener);
    }

    /**
     * Called with the selection views, adapter, selected list and count; storing them is what lets
     * onBackPressed undo selection mode later.
     */
    public final void enterSelectionMode(
            LinearLayout sort,
            LinearLayout selectBox,
            VideoListAdapter adapter,
            ArrayList selectedItemsList,
            int size
    ) {
        selectionPanel = selectBox;
        selectionLayout = sort;
        selectionAdapter = adapter;
        selectedItems = selectedItemsList;
        AppOpenManager_Vp.skipAppOpenAd = true;
        selectAllImage.setImageResource(R.drawable.ic_all_select10);
        // For example, a size of 3 shows "3 Selected" and the filled select-all icon; a size of 0
        // shows "0 Selected" and the ic_all_select10 icon.
        selectedCountText.setText(size + " Selected");
        if (size == 0) {
            selectAllImage.setImageResource(R.drawable.ic_all_select10);
        } else {
            selectAllImage.setImageResource(R.drawable.ic_all_select);
        }
        // True only for an empty selection.
        selectMode = size == 0;
        mainLayout.setVisibility(View.GONE);
        selectLayout.setVisibility(View.VISIBLE);

        Handler splashHandler2 = Splash_activity.splashHandler;
        Objects.toString(VideoListAdapter.selectedVideos);
        // Select-all is handled by SortOptionClickListener with code 8 over the same list, panel,
        // adapter and bar passed in.
        selectAllImage.setOnClickListener(new SortOptionClickListener(this, selectedItemsList, selectBox, adapter, sort, 8));
    }

    /**
     * A video of the videos tab is being deleted: once the click that deletes it is done, the
     * folders tab reloads its counts.
     */
    public final void onMediaDeleted() {
        // folderFragment is read now, when the task is built, and the task runs after the pager's
        // current message.
        viewPager.post(new DelayedTask(7, folderFragment));
    }

    /**
     * Shown to offer a restart once an update has downloaded; it is anchored to mainRootLayout.
     */
    public final void showUpdateSnackbar() {
        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar updateSnackbar = Snackbar.make(mainRootLayout, "App Update Alomost done.", 0);
        ActionClickListener restartListener = new ActionClickListener(3, this);
        ViewGroup snackbarView = (ViewGroup) updateSnackbar.getView();
        Button actionView = ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView();
        // The literal is never empty, so the RESTART action with ActionClickListener code 3 is
        // always set.
        if (!TextUtils.isEmpty("RESTART")) {
            updateSnackbar.setAction("RESTART", restartListener);
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
        }
        // The action button is reached through the snackbar's first child as a
        // SnackbarContentLayout and colored black from resources.
        int color = getResources().getColor(R.color.black);
        ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView().setTextColor(color);
        updateSnackbar.show();
    }


}
