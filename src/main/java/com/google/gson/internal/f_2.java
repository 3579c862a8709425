package com.google.gson.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.core.NotificationMediaHandler;

/**
 * Kind 0 holds the app preferences pair (G the editor, H the SharedPreferences). Kind 1 shows the
 * dialog, kept in I, that sends the user to the app's settings page when the notification
 * permission was refused for good: the permission dialog of NotificationMediaHandler.
 */
public final class f_2 {
    public static Dialog I;
    public Object G;
    public Object H;

    public f_2(int kind) {
    }

    public f_2(int kind, Object g, Object h) {
        this.G = g;
        this.H = h;
    }

    public final void a(Context context, Activity activity) {
        new NotificationMediaHandler().showPermissionDialog(context, activity);
        I = NotificationMediaHandler.permissionDialog;
    }
}
