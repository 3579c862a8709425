/*
 * Handles clicks on the buttons of the static PlayListFragment.permissionDialog. Both branches
 * dismiss the dialog. Action 0 only dismisses it; any other action, on API 29 or later, also opens
 * the system folder picker for the primary storage volume, sets its starting location, and
 * launches it through the fragment's permissionLauncher.
 */
package app.statusviewer;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.view.View;

import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;

import base.ClickListener;

public final class StatusFolderClickListener implements View.OnClickListener {
    public final int action;
    public final ClickListener owner;

    public StatusFolderClickListener(ClickListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PlayListFragment.permissionDialog.dismiss();
                return;
            default:
                PlayListFragment.permissionDialog.dismiss();
                if (Build.VERSION.SDK_INT >= 29) {
                    AppOpenManager_Vp.skipAppOpenAd = true;
                    // The cast assumes the owner's target is a PlayListFragment; any other target
                    // throws ClassCastException.
                    PlayListFragment playListFragment = (PlayListFragment) this.owner.target;
                    StorageManager storageManager = (StorageManager) playListFragment.appContext.getSystemService("storage");
                    Intent folderPickerIntent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                    // Start the folder picker at the WhatsApp status folder
                    Uri uri = Uri.parse(((Uri) folderPickerIntent.getParcelableExtra("android.provider.extra.INITIAL_URI")).toString().replace("/root/", "/document/") + "%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
                    uri.toString();
                    folderPickerIntent.putExtra("android.provider.extra.INITIAL_URI", uri);
                    folderPickerIntent.setFlags(67);
                    // The picker's result returns through ResultCallback, which the fragment
                    // registered in its constructor.
                    playListFragment.permissionLauncher.launch(folderPickerIntent);
                    return;
                }
                return;
        }
    }
}
