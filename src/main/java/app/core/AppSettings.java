package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * Kind 0 holds the app preferences pair (the editor and the SharedPreferences). Kind 1 shows the
 * dialog, kept in settingsDialog, that sends the user to the app's settings page when the
 * notification permission was refused for good: the permission dialog of NotificationMediaHandler.
 */
public final class AppSettings {
    public static Dialog settingsDialog;
    public Object editor;
    public Object preferences;

    /**
     * kind is not stored; this constructor leaves editor and preferences null.
     */
    public AppSettings(int kind) {
    }

    public AppSettings(int kind, Object editor, Object preferences) {
        this.editor = editor;
        this.preferences = preferences;
    }

    public final void showSettingsDialog(Context context, Activity activity) {
        new NotificationMediaHandler().showPermissionDialog(context, activity);
        // settingsDialog takes the static permissionDialog as it stands once showPermissionDialog
        // returns.
        settingsDialog = NotificationMediaHandler.permissionDialog;
    }
}
