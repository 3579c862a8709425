/*
 * Asks for video and notification access on Android 13 and later, or for external storage read and
 * write access on older versions, and opens MainActivity once the pair is granted. The allow
 * area's click handler is set in onCreate. requestStoragePermissions sends the request under code
 * 101, and onRequestPermissionsResult reads the answers for that code. It then opens MainActivity,
 * asks again when a rationale may still be shown, or hands off to an AppSettings or
 * NotificationMediaHandler dialog. onActivityResult rechecks through arePermissionsGranted when
 * code 101 returns.
 */
package com.torrarex.realPlayerMobile.AllActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllModelClass.Language_BaseAct;
import com.torrarex.realPlayerMobile.R;

import androidx.core.app.ActivityCompat;
import app.core.NotificationMediaHandler;
import base.ClickListener;

public class PermissionActivity extends Language_BaseAct {

    /**
     * Holds 0, the same value as the platform's granted result; the checks below compare against
     * PackageManager.PERMISSION_GRANTED directly.
     */
    public static final int PERMISSION_GRANTED = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        Handler splashHandler = Splash_activity.splashHandler;
        MainApplication.analytics.logEvent(new Bundle(), "PermissionActivity_onCreate");

        RelativeLayout relativeAllow = findViewById(R.id.relativeAllow);
        // ClickListener is built with 9 and this activity; what a click runs is decided inside
        // that class.
        relativeAllow.setOnClickListener(new ClickListener(9, this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 101) {
            Handler splashHandler = Splash_activity.splashHandler;
            // The platform delivers empty result arrays when the request dialog was interrupted,
            // which is treated as a cancellation with nothing shown.
            if (grantResults.length == 0) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Indices follow the order of names in requestStoragePermissions: 0 is
                // READ_MEDIA_VIDEO and 1 is POST_NOTIFICATIONS, and both must be granted.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, R.string.Permission_Granted, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    // The rationale check is true after a plain denial and false once the user has
                    // asked not to be asked again, so a true value for either permission means the
                    // request can simply be sent again.
                    boolean shouldShowRationaleVideo = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO);
                    boolean shouldShowRationaleNotification = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
                    if (shouldShowRationaleVideo || shouldShowRationaleNotification) {
                        requestStoragePermissions();
                    } else {
                        // The repeated SDK check always holds inside this branch, so the choice
                        // rests on notifications alone: if they are not granted, the AppSettings
                        // dialog opens; if they are granted, video was the denied one and the
                        // NotificationMediaHandler dialog opens.
                        boolean permissionCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                                ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
                        if (!permissionCheck) {
                            new app.core.AppSettings(1).showSettingsDialog(this, this);
                        } else {
                            NotificationMediaHandler notificationMediaHandler = new NotificationMediaHandler();
                            notificationMediaHandler.showPermissionDialog(this, this);
                        }
                    }
                }
            } else {
                // On older versions index 0 is READ_EXTERNAL_STORAGE and index 1 is
                // WRITE_EXTERNAL_STORAGE, and both must be granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, R.string.Permission_Granted, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    boolean readRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                    boolean writeRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (readRationale || writeRationale) {
                        requestStoragePermissions();
                    } else {
                        NotificationMediaHandler notificationMediaHandler = new NotificationMediaHandler();
                        notificationMediaHandler.showPermissionDialog(this, this);
                    }
                }
            }
        }
    }

    /**
     * Checks the same pair that requestStoragePermissions asks for on this API level and returns
     * true only if both are granted.
     */
    public final boolean arePermissionsGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int readMediaStorage = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
            int postNotification = ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
            return readMediaStorage == PackageManager.PERMISSION_GRANTED &&
                    postNotification == PackageManager.PERMISSION_GRANTED;
        } else {
            int readStorage = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeStorage = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return readStorage == PackageManager.PERMISSION_GRANTED &&
                    writeStorage == PackageManager.PERMISSION_GRANTED;
        }
    }

    public final void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_VIDEO)) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS);
            }
            // The request always goes out whatever the rationale checks return, and its answers
            // come back in onRequestPermissionsResult under code 101.
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.POST_NOTIFICATIONS},
                    101);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    101);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Handler splashHandler = Splash_activity.splashHandler;
        if (requestCode == 101) {
            if (arePermissionsGranted()) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                NotificationMediaHandler notificationMediaHandler = new NotificationMediaHandler();
                notificationMediaHandler.showPermissionDialog(this, this);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first, then MainActivity is started, so leaving this
        // screen still leads to the main screen.
        super.onBackPressed();
        Intent intent = new Intent(PermissionActivity.this, MainActivity.class);
        startActivity(intent);
    }

}
