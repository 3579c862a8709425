package base;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.AllActivity.PermissionActivity;
import com.torrarex.realPlayerMobile.AllActivity.SaveActivity;
import com.torrarex.realPlayerMobile.AllActivity.ViewpagerActivity;
import com.torrarex.realPlayerMobile.AllActivity.WpVideoPlayActivity;
import com.torrarex.realPlayerMobile.R;

import app.adapter.VideoPagerAdapter;
import app.dialog.InstallPromptDialog;
import app.listeners.RenameAndInfoDialogClickListener;
import app.model.VideoItem;
import app.statusviewer.PlayListFragment;
import app.statusviewer.StatusFolderClickListener;
import app.statusviewer.VideoActionListener;
import app.statusviewer.VideoListFragment;

/**
 * One click listener for many screens; kind picks the branch and target holds the object that
 * branch acts on (a fragment, dialog, activity or adapter, cast by kind).
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Kinds handled: 6, 7, 9, 10, 12, 13, 15, 16, 17, 18, 19. Any other value takes the default
     * branch and needs a PlayListFragment target.
     */
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // An unlisted kind with any other target throws ClassCastException in the default branch.
        switch (this.kind) {
            case 6:
                // Cancel in the folder screen's rename dialog.
                ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) this.target).host).optionsDialog.dismiss();
                return;
            case 7:
                // OK in the folder screen's properties sheet.
                ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) this.target).host).infoDialog.dismiss();
                return;
            case 9:
                // Allow on the permission screen asks the system; the answer comes back with 101.
                ((PermissionActivity) this.target).requestStoragePermissions();
                return;
            case 10:
                ((SaveActivity) this.target).onBackPressed();
                return;
            case 12: {
                // A tap on a page plays the shown status when it is a video.
                ViewpagerActivity activity = (ViewpagerActivity) ((VideoPagerAdapter) this.target).context;
                // currentPosition must be a valid index into mediaItems, or get() throws.
                VideoItem item = activity.mediaItems.get(activity.currentPosition);
                if (item.isVideo) {
                    Intent intent = new Intent(activity, WpVideoPlayActivity.class);
                    // For a document item, path holds the document URI string rather than a file
                    // path, so the player receives either form.
                    intent.putExtra("path", item.path);
                    activity.startActivity(intent);
                }
                return;
            }
            case 13:
            case 15:
            case 16:
                // Close on the brightness, play queue and volume dialogs.
                ((DialogFragment) this.target).dismiss();
                return;
            case 17:
                ((InstallPromptDialog) this.target).dismiss();
                return;
            case 18:
                // Cancel in the video list's rename dialog.
                ((VideoListFragment) ((RenameAndInfoDialogClickListener) this.target).host).renameDialog.dismiss();
                return;
            case 19:
                // OK in the video list's properties sheet.
                ((VideoActionListener) this.target).fragment.infoDialog.dismiss();
                return;
            default: {
                // 20: the status tab asks for the status folder; Allow goes on to the folder
                // picker, the close image only closes the dialog.
                PlayListFragment playListFragment = (PlayListFragment) this.target;
                Dialog dialog = new Dialog(playListFragment.requireActivity(), R.style.BottomSheetDialogTheme);
                // The static field holds the newest dialog; every tap replaces it.
                PlayListFragment.permissionDialog = dialog;
                dialog.setContentView(R.layout.dialog_pormision);
                // Window settings are applied after setContentView: full width, content height,
                // centred, with the theme background made transparent.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER);
                // The listeners get this ClickListener, not the fragment. Code 0 only closes; code
                // 1 goes on to the folder picker.
                dialog.findViewById(R.id.imagclosedailog).setOnClickListener(new StatusFolderClickListener(this, 0));
                dialog.findViewById(R.id.lout_Setting___).setOnClickListener(new StatusFolderClickListener(this, 1));
                dialog.show();
                return;
            }
        }
    }
}
