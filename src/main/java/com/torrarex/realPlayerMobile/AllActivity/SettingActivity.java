/*
 * Shows the settings screen. onCreate reads the Autoplay and ResumeButton integer preferences to
 * pick each toggle's on or off icon. It then gives the back icon and each row its own
 * SettingClickListener, told apart by an integer code from 0 to 6, while onCreate and
 * onBackPressed log analytics events.
 */
package com.torrarex.realPlayerMobile.AllActivity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.AppPreferences;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllModelClass.Language_BaseAct;
import com.torrarex.realPlayerMobile.R;

import app.listeners.SettingClickListener;

import analytics.Analytics;

public class SettingActivity extends Language_BaseAct {
    public static boolean settingsChanged;
    public RelativeLayout resumeLayout, rateLayout, autoplayLayout, shareLayout, languageLayout, privacyLayout;
    public ImageView resumeImage, autoplayImage, backImage;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Handler handler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "SettingActivity_onBackPressed");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        Handler handler = Splash_activity.splashHandler;
        MainApplication.analytics.logEvent(new Bundle(), "SettingActivity_onCreate");


        this.resumeLayout = (RelativeLayout) findViewById(R.id.loutResume);
        this.rateLayout = (RelativeLayout) findViewById(R.id.loutReate);
        this.autoplayLayout = (RelativeLayout) findViewById(R.id.loutAutoplay);
        this.resumeImage = (ImageView) findViewById(R.id.imgresumein);
        this.autoplayImage = (ImageView) findViewById(R.id.imgautoplay);
        this.privacyLayout = (RelativeLayout) findViewById(R.id.loutprivacy);
        this.shareLayout = (RelativeLayout) findViewById(R.id.loutShare);
        this.backImage = (ImageView) findViewById(R.id.imgbackin);
        this.languageLayout = (RelativeLayout) findViewById(R.id.loutlanguage);

        // Each read also stores its value in the shared AppPreferences.lastValue, so after
        // onCreate that field holds the ResumeButton value. A missing key reads as 0 and shows the
        // off icon, and any nonzero value shows the on icon.
        if ((AppPreferences.lastValue = AppPreferences.preferences.getInt("Autoplay", 0)) == 0) {
            autoplayImage.setImageResource(R.drawable.ic_off);
        } else {
            autoplayImage.setImageResource(R.drawable.ic_on);
        }
        if ((AppPreferences.lastValue = AppPreferences.preferences.getInt("ResumeButton", 0)) == 0) {
            resumeImage.setImageResource(R.drawable.ic_off);
        } else {
            resumeImage.setImageResource(R.drawable.ic_on);
        }

        // Codes: 0 back icon, 1 resume, 2 autoplay, 3 rate, 4 privacy, 5 share, 6 language. Each
        // listener receives this activity, so it can reach the public view fields such as the two
        // toggle images.
        backImage.setOnClickListener(new SettingClickListener(this, 0));
        this.resumeLayout.setOnClickListener(new SettingClickListener(this, 1));
        this.autoplayLayout.setOnClickListener(new SettingClickListener(this, 2));
        this.rateLayout.setOnClickListener(new SettingClickListener(this, 3));
        this.privacyLayout.setOnClickListener(new SettingClickListener(this, 4));
        this.shareLayout.setOnClickListener(new SettingClickListener(this, 5));
        this.languageLayout.setOnClickListener(new SettingClickListener(this, 6));


    }



}
