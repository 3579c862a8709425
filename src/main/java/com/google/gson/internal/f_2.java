package com.google.gson.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.R;

/**
 * Kind 0 holds the app preferences pair (G the editor, H the SharedPreferences). Kind 1 shows the
 * dialog, kept in I, that sends the user to the app's settings page when the notification
 * permission was refused for good; kinds 2 and 3 are that dialog's close and settings clicks.
 */
public final class f_2 implements View.OnClickListener {
    public static Dialog I;
    public final int F;
    public Object G;
    public Object H;

    public f_2(int kind) {
        this.F = kind;
    }

    public f_2(int kind, Object g, Object h) {
        this.F = kind;
        this.G = g;
        this.H = h;
    }

    public final void a(Context context, Activity activity) {
        (I = new Dialog(context, R.style.BottomSheetDialogTheme)).setContentView(R.layout.dialog_pormision);
        I.getWindow().setLayout(-1, -2);
        I.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        I.setCancelable(false);
        I.getWindow().setGravity(17);
        I.setCanceledOnTouchOutside(false);
        I.getWindow().getAttributes().windowAnimations = R.style.animation;
        I.show();
        I.findViewById(R.id.imagclosedailog).setOnClickListener(new f_2(2));
        I.findViewById(R.id.lout_Setting___).setOnClickListener(new f_2(3, context, activity));
    }

    @Override
    public final void onClick(View view) {
        switch (this.F) {
            case 2:
                I.dismiss();
                return;
            default:
                I.dismiss();
                // Coming back from the settings page must not bring up the app-open ad.
                AppOpenManager_Vp.skipAppOpenAd = true;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", ((Context) this.G).getPackageName(), null));
                // 101 is the request code the permission screens re-check on return.
                ((Activity) this.H).startActivityForResult(intent, 101);
        }
    }
}
