package com.torrarex.realPlayerMobile.Adds;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import app.core.AppSettings;

import ads.callbacks.AdConfig;

/**
 * The application: sets up the globals every screen reads (analytics, the app preferences, the
 * "Myapp" preferences in com.bumptech.glide.AppPreferences, AdConfig.instance) and starts the app-open ad
 * manager.
 */
public class MainApplication extends Application {
    public static MainApplication instance;
    public static Context context;
    public static FirebaseAnalytics analytics;
    public static AppSettings appPreferences;
    /**
     * The folder under DCIM that saved statuses go to.
     */
    public static String folderName = "SavedStatus";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        analytics = FirebaseAnalytics.getInstance(this);
        SharedPreferences preferences = getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        appPreferences = new AppSettings(0, preferences.edit(), preferences);
        SharedPreferences myapp = getSharedPreferences("Myapp", Context.MODE_PRIVATE);
        // Both fields point at the same Myapp file.
        com.bumptech.glide.AppPreferences.preferences = myapp;
        com.bumptech.glide.AppPreferences.iconPreferences = myapp;
        com.bumptech.glide.AppPreferences.editor = myapp.edit();
        AdConfig.instance = new AdConfig(this);
        // The manager is created last, after the AdConfig it reads is set.
        new AppOpenManager_Vp(this);
    }
}
