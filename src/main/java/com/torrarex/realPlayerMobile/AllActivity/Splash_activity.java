package com.torrarex.realPlayerMobile.AllActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.torrarex.realPlayerMobile.Adds.SplashOpenAds;
import com.torrarex.realPlayerMobile.R;

import ads.callbacks.AdConfig;

import app.core.CallbackHandler;
import app.listeners.SplashDismissListener;
import app.listeners.SplashRetryClickListener;
import app.listeners.SplashStartRunnable;
import app.listeners.SplashTask;
import app.splash.SplashHolder;

/**
 * The launcher. With a connection it starts the splash app-open ad load and, after adTimeout, goes
 * on (SplashTask kind 1: the ad if one is ready, else the language, permission or main screen);
 * without one it shows the no-internet dialog, whose Retry checks again and whose Settings button
 * opens the network settings. The screen finishes once the next one is open.
 */
public class Splash_activity extends AppCompatActivity implements View.OnClickListener {
    public static Splash_activity instance;
    /**
     * The main-thread handler the splash posts to; many screens read it without using it.
     */
    public static Handler splashHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once the splash has sent the user on, so no later path opens a second screen.
     */
    public static boolean nextScreenOpened;
    public static boolean launchCounted;
    public static boolean dialogSuppressed;
    public static boolean wasPaused;
    public static LottieAnimationView bgAnimation;
    public static LottieAnimationView logoAnimation;
    public static LottieAnimationView loadingAnimation;
    public static LottieAnimationView textAnimation;

    public AlertDialog noInternetDialog;
    /**
     * While true, closing the no-internet dialog does not go on.
     */
    public boolean dialogDismissed;
    public long adTimeout = 5000L;
    public Handler delayHandler;
    public Runnable launchRunnable;
    /**
     * Extras handed on to MainActivity as "key" and "value".
     */
    public String intentKey;
    public String intentValue;
    public int settingsRequestCode = -1;
    public ActivityResultLauncher<Intent> settingsLauncher;

    /**
     * True means an active network is connected. That does not prove the internet is reachable.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        instance = this;
        // Reset on each create, because the static keeps its value from an earlier splash in the
        // same process.
        nextScreenOpened = false;
        // The animations are static so the splash ad's callbacks can pause them.
        bgAnimation = findViewById(R.id.animation_bg);
        logoAnimation = findViewById(R.id.animation_logo);
        loadingAnimation = findViewById(R.id.animation_loading);
        textAnimation = findViewById(R.id.animation_text);
        intentKey = getIntent().getStringExtra("key");
        intentValue = getIntent().getStringExtra("value");
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackHandler(17, this));
        // textAnimation is not started here.
        bgAnimation.playAnimation();
        logoAnimation.playAnimation();
        loadingAnimation.playAnimation();
        // SplashTask kind 0 runs one second in, whether or not there is a connection.
        splashHandler.postDelayed(new SplashTask(this, 0), 1000L);
        if (isNetworkAvailable(this)) {
            // adTimeout is 5000 ms, so the splash goes on about five seconds after the load
            // starts, whether or not an ad has arrived.
            loadAdsThenLaunch(adTimeout);
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Starts the splash ad load and goes on after timeout milliseconds.
     */
    public final void loadAdsThenLaunch(long timeout) {
        // Reuses the SplashOpenAds from an earlier splash, so a held ad or a load in progress
        // carries over.
        if (SplashOpenAds.instance == null) {
            new SplashOpenAds();
        }
        SplashOpenAds.instance.currentActivity = this;
        SplashOpenAds.instance.loadAd(this, AdConfig.appOpenUnitId);
        // The launch step is posted whether or not the load finishes in time.
        splashHandler.postDelayed(new SplashTask(this, 1), timeout);
    }

    public final void showNoInternetDialog() {
        // The dialog is built once and reused on later retries.
        if (noInternetDialog == null) {
            noInternetDialog = new AlertDialog.Builder(this)
                    .setTitle("No internet connection")
                    .setMessage("Check your connection and try again.")
                    .setCancelable(false)
                    .setPositiveButton("Retry", null)
                    .setNeutralButton("Settings", null)
                    .create();
            noInternetDialog.setOnDismissListener(new SplashDismissListener(this));
        }
        // Showing and button wiring happen only when the dialog is not already up, so the
        // listeners are not set twice.
        if (!noInternetDialog.isShowing()) {
            noInternetDialog.show();
            // Set after show(): the buttons exist only then, and these listeners replace the
            // dialog's own, which would close it before the retry logic runs.
            noInternetDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SplashRetryClickListener(this, 0));
            noInternetDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(this);
        }
    }

    public final void dismissNoInternetDialog() {
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetDialog.dismiss();
        }
    }

    /**
     * The dialog's Settings button: the dialog stays up behind the network settings, and
     * onActivityResult decides on return.
     */
    @Override
    public void onClick(View view) {
        // Records that a settings round trip is pending.
        settingsRequestCode = 100;
        settingsLauncher.launch(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * Back from the network settings: with a connection the dialog closes and the splash goes on
     * (SplashDismissListener); without one it is shown again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            splashHandler.post(new SplashStartRunnable(new SplashHolder(this), isNetworkAvailable(this) ? 0 : 1));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While wasPaused is set, a failed splash ad does not open the next screen.
        wasPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishes only once the next screen is open. A stop for any other reason keeps the
        // splash.
        if (nextScreenOpened) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the window with the activity must not count as a dismissal by the user.
        dialogDismissed = true;
        dismissNoInternetDialog();
        // With no delayHandler there is nothing to cancel.
        if (delayHandler != null) {
            delayHandler.removeCallbacks(launchRunnable);
        }
    }
}
