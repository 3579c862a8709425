package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;

import app.adapter.FolderAdapter;
import app.core.NotificationMediaHandler;
import app.dialog.InstallPromptDialog;
import callback.FolderResultListener;
import data.FolderInfo;

/**
 * Click handler; kind picks the action: 2 opens a folder row, 4 closes the permission dialog,
 * 6 sends the user to the store page of WhatsApp.
 */
public final class RowAndDialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object data;

    /**
     * target and data depend on kind: 2 a FolderAdapter and a FolderInfo, 4 neither is read, 6 an
     * InstallPromptDialog and a Context.
     */
    public RowAndDialogClickListener(Object target, int kind, Object data) {
        this.target = target;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2: {
                // The folder adapter's owner opens the tapped folder.
                FolderInfo folder = (FolderInfo) this.data;
                ((FolderResultListener) ((FolderAdapter) this.target).owner).onFoldersSelected(folder.name, folder.paths, folder.parentPath);
                return;
            }
            case 4:
                // permissionDialog is static, so this closes whichever dialog it holds at the time
                // of the tap.
                NotificationMediaHandler.permissionDialog.dismiss();
                return;
            // Every kind other than 2 and 4 runs this branch.
            default: {
                // 6: Install in the WhatsApp prompt.
                ((InstallPromptDialog) this.target).dismiss();
                // Raised before leaving for the store, as the rate link in ButtonClickListener
                // does.
                AppOpenManager_Vp.skipAppOpenAd = true;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                ((Context) this.data).startActivity(intent);
                return;
            }
        }
    }
}
