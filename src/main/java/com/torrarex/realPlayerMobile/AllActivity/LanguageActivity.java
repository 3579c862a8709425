/*
 * Shows a single-column list of twelve languages with the saved app language preselected, plus a
 * native ad block whose size and presence depend on AdConfig flags. onCreate first runs
 * initLocale, which itself performs super.onCreate, then binds views into static fields that the
 * static populateNativeAd and loadAd paths read. It then either shows the cached AdConfig.nativeAd
 * or starts a request. attachBaseContext, getResources and getApplicationContext are routed
 * through LocaleUtils.getLocale so that text follows the stored locale, with extra rebuilding
 * below API 24. Leaving the screen goes to MainActivity when media or storage permission is held,
 * otherwise to PermissionActivity.
 */
package com.torrarex.realPlayerMobile.AllActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b7.RequestData;
import b7.AdRequestParams;
import b7.AdLoaderBuilderClient;
import b7.AdLoaderTask;
import b7.FallbackAdLoaderClient;
import b7.FallbackLoaderState;
import b7.ClientSettings;
import b7.AdListenerWrapper;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import app.dialog.RateDialog;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdLogger;
import com.google.android.gms.internal.ads.NativeAdImage;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.AdFeatureSwitches;
import com.google.android.gms.internal.ads.AdFlags;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.R;

import ads.callbacks.AdConfig;

import analytics.Analytics;

import app.core.CallbackHandler;
import app.listeners.LanguageAdapter;
import app.listeners.LanguageDoneClickListener;
import app.listeners.LanguageNativeAdListener;

import d7.AdClientUtil;

import androidx.appcompat.app.AppCompatActivity;

import interfaces.LanguageSelectListener;

import locale.LocaleChangeListener;
import locale.LocaleContextWrapper;
import locale.LocaleDelegate;
import locale.LocaleUtils;

import model.LanguageItem;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageActivity extends AppCompatActivity implements LanguageSelectListener, LocaleChangeListener {
    /**
     * Holds the LanguageItem rows; onCreate fills it and hands the same list object to the
     * adapter, so selection flags set on these items show up in the list.
     */
    public final ArrayList languageList;
    public RecyclerView recyclerView;
    public LinearLayout adMediaLayout;
    /**
     * The static views are assigned in onCreate and read by the static populateNativeAd, so they
     * refer to the views of the most recently created instance.
     */
    public static FrameLayout adFrameLayout;
    public static LinearLayout adsTextLayout;
    public ImageView doneButton;
    public String selectedLanguage;
    public LanguageAdapter adapter;
    public static ShimmerFrameLayout bigShimmerLayout;
    public static ShimmerFrameLayout shimmerLayout;
    /**
     * textSpaceFrame, bigNativeFrame and bigNativeLayout are assigned only in the onCreate branch
     * where SettingActivity.settingsChanged is false.
     */
    public static FrameLayout textSpaceFrame;
    public static RelativeLayout smallNativeLayout;
    public static RelativeLayout bigNativeLayout;
    public static FrameLayout bigNativeFrame;
    public Space space;
    /**
     * Set in onCreate from the display height in pixels; the media views are sized to one fifth of
     * it, for example 2400 px gives 480 px.
     */
    public static int screenHeight;
    /**
     * Final and set in the constructor, so it exists before the framework calls getResources,
     * which reads localeDelegate.activity below API 24.
     */
    public final LocaleDelegate localeDelegate;


    /**
     * Both final fields are created here, before any lifecycle or resource callback can run on the
     * instance.
     */
    public LanguageActivity() {
        localeDelegate = new LocaleDelegate(this);
        languageList = new ArrayList<>();
    }


    /**
     * Requests a native ad at most once per process: nativeAdRequested is set before the request, so a
     * second call, even after a failed load, does nothing until something resets the flag.
     */
    public static void loadAd(Activity context, String adId) {
        // Returns without any effect when ads are already marked ready or a request is pending;
        // both flags live in AdConfig and are shared process-wide.
        if (!AdConfig.adsReady && !AdConfig.nativeAdRequested) {
            AdConfig.nativeAdRequested = true;
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
            // Builds the native ad loader for the given ad unit and starts the request.
            android.support.v4.media.AdClientFactory clientApi = b7.AdClientRegistry.instance.clientFactory;
            AdapterCreator adapterCreator = new AdapterCreator();
            // Running AdLoaderTask with the context and ad unit id yields the builder client that
            // the listeners and the loader are built from.
            AdLoaderBuilderClient loaderBuilder = (AdLoaderBuilderClient) new AdLoaderTask(clientApi, context, adId, adapterCreator).execute(context, false);
            // The loaded-ad callback is a CallbackHandler created with code 15 and this activity;
            // the number is passed through as given.
            CallbackHandler loadedHandler = new CallbackHandler(15, context);
            try {
                // Each setup step that throws RemoteException is caught and skipped, and only the
                // logger is read, so loading continues without that listener.
                loaderBuilder.setNativeAdListener(new NativeAdListenerWrapper(1, loadedHandler));
            } catch (RemoteException e) {
                AdLogger logger = AdClientUtil.logger;
            }
            LanguageNativeAdListener adListener = new LanguageNativeAdListener();
            try {
                loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
            } catch (RemoteException e) {
                AdLogger logger = AdClientUtil.logger;
            }
            AdLoader adLoader;
            try {
                // If building the client fails, the loader wraps a FallbackAdLoaderClient over a
                // new FallbackLoaderState, so adLoader is never left null for the steps below.
                adLoader = new AdLoader(context, loaderBuilder.build());
            } catch (RemoteException e) {
                AdLogger logger = AdClientUtil.logger;
                FallbackLoaderState emptyLoader = new FallbackLoaderState();
                adLoader = new AdLoader(context, new FallbackAdLoaderClient(emptyLoader));
            }
            Bundle contentRating = new Bundle();
            // The content-rating limit comes from AdConfig.maxAdContentRating and goes in the request extras
            // under max_ad_content_rating.
            contentRating.putString("max_ad_content_rating", AdConfig.maxAdContentRating);
            fa.RequestBuilder requestBuilder = new fa.RequestBuilder(25);
            requestBuilder.addExtras(contentRating);
            // The request takes its data from the builder after the content-rating extras bundle
            // has been added to it.
            AdRequestParams request = new AdRequestParams((RequestData) requestBuilder.requestData);
            Context loaderContext = adLoader.context;
            // Flags are initialized with the loader's context before either switch below is read.
            AdFlags.initialize(loaderContext);
            // Only when both the feature switch and the flag read true is the load handed to the
            // background executor, and the method returns; otherwise it loads on the calling
            // thread.
            if ((Boolean) AdFeatureSwitches.backgroundLoading.get()) {
                AdFlag backgroundFlag = AdFlags.backgroundLoadFlag;
                if ((Boolean) ClientSettings.instance.flagReader.read(backgroundFlag)) {
                    AdExecutors.background.execute(new tasks.LocaleAndAdTask(adLoader, request, 16));
                    return;
                }
            }
            try {
                // The request is converted with the loader's context and passed to the client; a
                // RemoteException here is swallowed and nativeAdRequested stays true.
                adLoader.client.loadAd(aa.RequestConverter.toParcel(loaderContext, request));
            } catch (RemoteException e) {
                AdLogger logger = AdClientUtil.logger;
            }
        }
    }


    /**
     * Fills an ad layout from AdConfig.nativeAd and puts it in the given frame in place of the
     * shimmer placeholders; the caller must first check that nativeAd is not null.
     */
    public static void populateNativeAd(FrameLayout adFrame, Activity context) {
        Handler splashHandler;
        {
            splashHandler = Splash_activity.splashHandler;
            // An analytics event is logged on every call, including repeated fills of the same ad.
            Analytics.logEvent(MainApplication.analytics, "native_show_Language_Activity");
        }
        // These static views must already be bound by onCreate; the label, spacer and both shimmer
        // placeholders are hidden before the real ad is added.
        adsTextLayout.setVisibility(View.GONE);
        textSpaceFrame.setVisibility(View.GONE);

        shimmerLayout.setVisibility(View.GONE);
        bigShimmerLayout.setVisibility(View.GONE);

        // When bigNativeEnabled is "yes" the large layout with a media view is used, otherwise the
        // small one; it is inflated with no parent, so adFrame.addView supplies its layout params.
        NativeAdView adView = (NativeAdView) context.getLayoutInflater()
                .inflate(AdConfig.bigNativeEnabled.equals("yes") ? R.layout.google_native : R.layout.small_google_native130, null);
        NativeAd nativeAd = AdConfig.nativeAd;
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        // Only the large layout gets a media view, full width and screenHeight / 5 tall, for
        // example 2000 px gives 400 px.
        if (AdConfig.bigNativeEnabled.equals("yes")) {

            MediaView mediaView = adView.findViewById(R.id.ad_media);
            ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
            layoutParams.height = screenHeight / 5;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mediaView.setLayoutParams(layoutParams);

            adView.setMediaView(mediaView);


        }
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        //populating the ad views
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        // A missing body or call to action is made INVISIBLE so it keeps its space, while a
        // missing icon below is set to GONE and collapses.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        // The icon is read from the NativeAdImpl field directly, so this cast needs
        // AdConfig.nativeAd to be that implementation.
        NativeAdImage icon = ((NativeAdImpl) nativeAd).icon;
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // setNativeAd runs after all asset views are filled; clearing the frame first means a
        // repeated call replaces the ad instead of stacking a second one.
        adView.setNativeAd(nativeAd);
        adFrame.removeAllViews();
        adFrame.addView(adView);
    }


    /**
     * Records that the language screen has been completed, then routes onward and finishes this
     * activity in both cases.
     */
    public final void openNextScreen() {
        AdConfig config = AdConfig.instance;
        // The shared preferences are fetched lazily and cached on the AdConfig instance for later
        // calls.
        if (config.prefs == null) {
            config.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        }
        SharedPreferences.Editor editor = config.prefs.edit();
        editor.putBoolean("language_screen_firsttime", true);
        // commit writes synchronously, so the flag is stored before the next screen starts and
        // this one finishes.
        editor.commit();
        Intent intent;
        if (hasStoragePermissions()) {
            intent = new Intent(LanguageActivity.this, MainActivity.class);
            // Clearing the task means Back from MainActivity cannot return here;
            // PermissionActivity is opened without these flags.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent(LanguageActivity.this, PermissionActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Called from attachBaseContext; it changes the configuration of the incoming context in
     * place, then hands a configuration context built from it to super.attachBaseContext, which
     * must happen exactly once.
     */
    public final void applyLocale(Context context) {
        Locale locale = LocaleUtils.getLocale(context);
        Configuration configuration = context.getResources().getConfiguration();
        int sdkInt = Build.VERSION.SDK_INT;
        configuration.setLocale(locale);
        // From API 24 the locale list is also set, both on the configuration and as the process
        // default, so list-based lookups agree with the single locale.
        if (sdkInt >= 24) {
            LocaleList localeList = new LocaleList(new Locale[]{locale});
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        }
        context = context.createConfigurationContext(configuration);
        super.attachBaseContext(context);
    }

    /**
     * Every caller of getApplicationContext on this activity gets the localized context below.
     */
    @Override
    public final Context getApplicationContext() {
        return getLocalizedContext();
    }

    /**
     * Below API 24 it compares the application locale string with the stored one, ignoring case,
     * so "en_US" and "en_us" count as equal; on a mismatch it returns a LocaleContextWrapper-based
     * configuration context, otherwise the plain application context.
     */
    public final Context getLocalizedContext() {
        Context context = super.getApplicationContext();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 24) {
            Configuration resourcesConfiguration = context.getResources().getConfiguration();
            Locale currentLocale = sdkInt >= 24
                    ? resourcesConfiguration.getLocales().get(0)
                    : resourcesConfiguration.locale;
            Locale desiredLocale = LocaleUtils.getLocale(context);
            if (!currentLocale.toString().equalsIgnoreCase(desiredLocale.toString())) {
                context = new LocaleContextWrapper(context);
                Configuration newConfiguration = context.getResources().getConfiguration();
                newConfiguration.setLocale(desiredLocale);
                if (sdkInt >= 24) {
                    LocaleList localeList = new LocaleList(new Locale[]{desiredLocale});
                    LocaleList.setDefault(localeList);
                    newConfiguration.setLocales(localeList);
                }
                context = context.createConfigurationContext(newConfiguration);
            }
        }
        return context;
    }

    /**
     * Routes all resource lookups through getLocalizedResources.
     */
    @Override
    public final Resources getResources() {
        return getLocalizedResources();
    }

    /**
     * Below API 24 a new Resources object is built on every call from the assets, current metrics
     * and a configuration carrying the stored locale; from 24 on the super resources are returned,
     * already localized by attachBaseContext.
     */
    public final Resources getLocalizedResources() {
        Resources resources = super.getResources();
        if (Build.VERSION.SDK_INT < 24) {
            Configuration configuration = resources.getConfiguration();
            Context context = localeDelegate.activity;
            configuration.locale = LocaleUtils.getLocale(context);
            DisplayMetrics metrics = resources.getDisplayMetrics();
            resources = new Resources(context.getAssets(), metrics, configuration);
        }
        return resources;
    }

    /**
     * Runs in place of super.onCreate and calls it at the end, so onCreate must call this first
     * and must not call super.onCreate again.
     */
    public final void initLocale(Bundle savedInstanceState) {
        LocaleDelegate localeDelegate = this.localeDelegate;
        localeDelegate.localeListeners.add(this);
        Activity activity = localeDelegate.activity;
        localeDelegate.currentLocale = LocaleUtils.getLocale(activity);

        // The JVM default locale is set to the stored locale, so code that formats with
        // Locale.getDefault() follows it too.
        Locale.setDefault(localeDelegate.currentLocale);

        SharedPreferences sharedPreferences = activity.getSharedPreferences("pref_language", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("key_language", localeDelegate.currentLocale.toString());
        // apply writes the locale string asynchronously into the "pref_language" file under
        // "key_language".
        editor.apply();


        // The extra is read once and then removed, so recreating the activity with the same intent
        // does not mark the locale as changed a second time.
        if (activity.getIntent().getBooleanExtra("activity_locale_changed", false)) {
            localeDelegate.isLocaleChanged = true;
            activity.getIntent().removeExtra("activity_locale_changed");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Calls super.onResume, then posts a LocaleAndAdTask to the current thread's looper so it runs
     * after this resume call returns.
     */
    public final void onResumeLocale() {
        super.onResume();
        LocaleDelegate delegate = this.localeDelegate;
        new Handler().post(new tasks.LocaleAndAdTask(delegate, 9, this));
    }

    @Override
    public final void onBackPressed() {
        Handler splashHandler;
        {
            splashHandler = Splash_activity.splashHandler;
            Analytics.logEvent(MainApplication.analytics, "LanguageActicity_onBackPressed");
        }
        // When entered from settings, Back returns to SettingActivity and resets the shared flag
        // afterward.
        if (SettingActivity.settingsChanged) {
            Intent i = new Intent(this, SettingActivity.class);
            startActivity(i);
            finish();
            SettingActivity.settingsChanged = false;
        } else {
            // Otherwise APP_LANGUAGE is overwritten with "en" and committed, whatever was chosen,
            // before moving on.
            app.core.AppSettings preferences = MainApplication.appPreferences;
            ((SharedPreferences.Editor) preferences.editor).putString("APP_LANGUAGE", "en");
            ((SharedPreferences.Editor) preferences.editor).commit();
            // Routes like openNextScreen but without task-clearing flags, passes rating=false, and
            // does not write language_screen_firsttime.
            if (hasStoragePermissions()) {
                Intent intent = new Intent(LanguageActivity.this, MainActivity.class);
                intent.putExtra("rating", false);
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(this, PermissionActivity.class));
                finish();
            }

        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // initLocale registers the locale listener, stores the locale and performs super.onCreate,
        // so it must come before setContentView.
        initLocale(savedInstanceState);
        setContentView(R.layout.activity_language);
        Handler splashHandler;
        {
            splashHandler = Splash_activity.splashHandler;
            MainApplication.analytics.logEvent(new Bundle(), "LanguageActivity_onCreate");
        }
        recyclerView = findViewById(R.id.recycler_view);
        doneButton = findViewById(R.id.donebutton);
        // An interstitial is preloaded only when no app-open ad load is in progress.
        if (!AdConfig.appOpenLoading) {
            com.bumptech.glide.FullScreenContentCallback.loadInterstitial(this);
        }
        adFrameLayout = findViewById(R.id.framelayout);
        adsTextLayout = findViewById(R.id.ll_adstext);
        smallNativeLayout = findViewById(R.id.small_native_layout);
        bigShimmerLayout = findViewById(R.id.shimmerLayoutbig);
        shimmerLayout = findViewById(R.id.shimmerLayout);
        LinearLayout bottomLayout = findViewById(R.id.loutbottom);

        // The ad area is set up only when not coming from settings; when coming from settings the
        // whole bottom layout is hidden instead.
        if (!SettingActivity.settingsChanged) {
            SettingActivity.settingsChanged = false;
            //getting the current height of device screen
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            LanguageActivity.screenHeight = displaymetrics.heightPixels;
            space = findViewById(R.id.space);
            ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
            // The spacer uses the same one-fifth height as the ad media, for example 1800 px gives
            // 360 px.
            layoutParams.height = screenHeight / 5;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            space.setLayoutParams(layoutParams);

            textSpaceFrame = findViewById(R.id.txt_space_frm);
            adMediaLayout = bigShimmerLayout.findViewById(R.id.ad_media);
            bigNativeFrame = findViewById(R.id.big_native_frame);
            bigNativeLayout = findViewById(R.id.bignative_rel);

            if(AdConfig.bannerEnabled.equals("yes"))
            {

                // The placeholder media height is the larger of screenHeight / 5 and 300; 1200 px
                // gives 240, so 300 is used, and 2400 px gives 480.
                if(AdConfig.bigNativeEnabled.equals("yes")) {
                    ViewGroup.LayoutParams params = adMediaLayout.getLayoutParams();
                    if (screenHeight / 5 > 300) {
                        params.height = screenHeight / 5;
                    } else {
                        params.height = 300;
                    }
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    adMediaLayout.setLayoutParams(params);
                    bigNativeLayout.setVisibility(View.VISIBLE);
                    // A cached ad is shown only when adsReady is also true; otherwise a load
                    // starts unless one is pending, so adsReady true with a null ad shows nothing,
                    // because loadAd then returns.
                    if (AdConfig.nativeAd != null && AdConfig.adsReady) {
                        bigNativeLayout.setVisibility(View.VISIBLE);
                        populateNativeAd(bigNativeFrame, this);
                    }
                    else
                    {
                        if (!AdConfig.nativeAdRequested)
                            loadAd(this, AdConfig.nativeUnitId1a);
                    }
                }
                else
                {
                    smallNativeLayout.setVisibility(View.VISIBLE);
                    if (AdConfig.nativeAd != null && AdConfig.adsReady) {
                        populateNativeAd(adFrameLayout, this);
                    }
                    else
                    {
                        if (!AdConfig.nativeAdRequested)
                            loadAd(this, AdConfig.nativeUnitId1b);
                    }
                }
            }
            else
            {
                // With banners disabled only the small layout is hidden; the big layout keeps its
                // visibility from the layout file.
                smallNativeLayout.setVisibility(View.GONE);
            }


        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        // Defaults to an empty string, which matches no language code, so nothing is preselected
        // until a language is saved.
        selectedLanguage = ((SharedPreferences) MainApplication.appPreferences.preferences).getString("APP_LANGUAGE", "");
        doneButton.setOnClickListener(new LanguageDoneClickListener(8, this));
        ArrayList items = languageList;
        // The list is cleared first so running onCreate again does not duplicate the rows.
        items.clear();
        ArrayList languages = new ArrayList<>();
        languages.add(new LanguageItem(R.drawable.ic_english, "English", "", "en"));
        languages.add(new LanguageItem(R.drawable.ic_mandarin, "Mandarin", "(普通话)", "zh"));
        languages.add(new LanguageItem(R.drawable.portuguese, "Portuguese", "(Português)", "pt"));
        languages.add(new LanguageItem(R.drawable.ic_japanese, "Japanese", "(日本)", "ja"));
        languages.add(new LanguageItem(R.drawable.ic_bengali, "Bengali", "(বাঙালি)", "bn"));
        languages.add(new LanguageItem(R.drawable.ic_hindi, "Hindi", "(हिन्दी)", "hi"));
        languages.add(new LanguageItem(R.drawable.ic_spanish, "Spanish", "(Español)", "es"));
        languages.add(new LanguageItem(R.drawable.ic_arabic, "Arabic", "(,عربي)", "ar"));
        languages.add(new LanguageItem(R.drawable.ic_french, "French", "(Français)", "fr"));
        languages.add(new LanguageItem(R.drawable.ic_russian, "Russian", "(Русский)", "ru"));
        languages.add(new LanguageItem(R.drawable.ic_spanish1, "Urdu", " (اردو)", "ur"));
        languages.add(new LanguageItem(R.drawable.ic_german, "German", "(Deutsch)", "de"));
        items.addAll(languages);
        // The adapter receives the same list object, so the selection flags set after setAdapter
        // show once notifyDataSetChanged runs.
        adapter = new LanguageAdapter(this, this, this);
        adapter.items = items;
        adapter.notifyDataSetChanged();
        // A grid with span count 1 lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
        // The twelve codes are distinct, so at most one item ends up selected.
        for (int i = 0; i < items.size(); i++) {
            ((LanguageItem) items.get(i)).selected = selectedLanguage.equals(((LanguageItem) items.get(i)).code);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the interstitialLoading flag that onPause sets to true.
        AdConfig.interstitialLoading = false;
        Handler splashHandler;
        {
            splashHandler = Splash_activity.splashHandler;
            Analytics.logEvent(MainApplication.analytics, "LanguageActivity_onDestroy");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Handler splashHandler;
        {
            splashHandler = Splash_activity.splashHandler;
            Analytics.logEvent(MainApplication.analytics, "LanguageActivity_onPause");
        }
        // Stays true while this screen is paused, until onDestroy clears it.
        AdConfig.interstitialLoading = true;
        // Both the null check and isShowing must pass before the app-open ad is suppressed.
        if (RateDialog.dialog != null) {
            if (RateDialog.dialog.isShowing()) {
                // If the dialog is showing when the screen pauses, AppOpenManager_Vp.skipAppOpenAd is set, and
                // onResume sets it back to false.
                AppOpenManager_Vp.skipAppOpenAd = true;
            }
        }
    }

    @Override
    public final void onResume() {
        // onResumeLocale performs super.onResume and queues the locale task.
        onResumeLocale();
        Handler splashHandler;
        {
            splashHandler = Splash_activity.splashHandler;
            Analytics.logEvent(MainApplication.analytics, "LanguageActicity_onResume");
        }
        // Clears the suppression that onPause may have set while the rate dialog was showing.
        AppOpenManager_Vp.skipAppOpenAd = false;
    }


    /**
     * From API 33 only READ_MEDIA_VIDEO is checked; below that both the read and write storage
     * permissions must be granted.
     */
    public final boolean hasStoragePermissions() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            int videoPermission = androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO");
            return videoPermission == PackageManager.PERMISSION_GRANTED;
        } else {
            int readPermission = androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
            int writePermission = androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Delegates entirely to applyLocale, which makes the required super.attachBaseContext call
     * with the localized context.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        applyLocale(newBase);
    }
}
