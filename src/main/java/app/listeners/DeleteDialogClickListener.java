/*
 * Handles the buttons of the delete confirmation dialog that FileActionClickListener builds for
 * the viewer below Android 11. The button code decides the behaviour. Codes 0 and 2 only dismiss
 * the dialog. Code 1 and any other value dismiss it and delete the current item's file. On success
 * they also drop the item from the viewer's list, rebuild the pager adapter and report RESULT_OK.
 * All state is read and written through the owning listener's viewer.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.torrarex.realPlayerMobile.AllActivity.SaveActivity;
import com.torrarex.realPlayerMobile.AllActivity.ViewpagerActivity;
import com.torrarex.realPlayerMobile.R;

import app.adapter.VideoPagerAdapter;

import java.io.File;

public final class DeleteDialogClickListener implements View.OnClickListener {

    public final FileActionClickListener owner;
    /**
     * Button code: the dialog builder passes 0 and 1 for .mp4 files and 2 and 3 for every other
     * file.
     */
    public final int button;

    public DeleteDialogClickListener(FileActionClickListener owner, int button) {
        this.button = button;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (button) {
            case 0:
                owner.viewer.dialog.dismiss();
                break;
            case 1:
                owner.viewer.dialog.dismiss();
                String videoPath = owner.viewer.mediaItems.get(owner.viewer.currentPosition).path;
                File videoFile = new File(videoPath);
                // File.delete returns false rather than throwing when the file is missing or
                // cannot be removed; in that case the list, pager and result stay as they were and
                // no message is shown.
                if (videoFile.delete()) {
                    FrameLayout adFrame = SaveActivity.nativeAdFrame;

                    owner.viewer.mediaItems.remove(owner.viewer.currentPosition);
                    owner.viewer.pagerAdapter.notifyDataSetChanged();
                    // The launching activity receives RESULT_OK when the viewer finishes, which
                    // tells it that something was deleted.
                    owner.viewer.setResult(Activity.RESULT_OK);
                    Toast.makeText(owner.viewer, R.string.Delete_Success, Toast.LENGTH_SHORT).show();
                    owner.viewer.viewPager.setCurrentItem(owner.viewer.currentPosition - 1);
                    // The adapter is recreated rather than only notified, and the pager is then
                    // set back to currentPosition. For example, with three items and
                    // currentPosition 1, item 1 is removed and two remain; the pager ends on index
                    // 1, which is the item that was at index 2.
                    owner.viewer.pagerAdapter = new VideoPagerAdapter(owner.viewer.currentPosition, owner.viewer, owner.viewer.mediaItems);
                    owner.viewer.viewPager.setAdapter(owner.viewer.pagerAdapter);
                    owner.viewer.viewPager.setCurrentItem(owner.viewer.currentPosition);
                    // An emptied list leaves nothing to show, so the viewer is closed through its
                    // back handling.
                    if (owner.viewer.mediaItems.size() < 1) {
                        owner.viewer.onBackPressed();
                    }
                }
                break;
            case 2:
                owner.viewer.dialog.dismiss();

                break;

            default:
                owner.viewer.dialog.dismiss();
                // Same steps as button 1; this branch serves code 3, which the dialog for non-.mp4
                // files passes.
                String imagePath = owner.viewer.mediaItems.get(owner.viewer.currentPosition).path;
                File imageFile = new File(imagePath);
                if (imageFile.delete()) {
                    FrameLayout adFrame = SaveActivity.nativeAdFrame;

                    owner.viewer.mediaItems.remove(owner.viewer.currentPosition);
                    owner.viewer.pagerAdapter.notifyDataSetChanged();
                    owner.viewer.setResult(Activity.RESULT_OK);
                    Toast.makeText(owner.viewer, R.string.Delete_Success, Toast.LENGTH_SHORT).show();
                    owner.viewer.viewPager.setCurrentItem(owner.viewer.currentPosition - 1);
                    owner.viewer.pagerAdapter = new VideoPagerAdapter(owner.viewer.currentPosition, owner.viewer, owner.viewer.mediaItems);
                    owner.viewer.viewPager.setAdapter(owner.viewer.pagerAdapter);
                    owner.viewer.viewPager.setCurrentItem(owner.viewer.currentPosition);
                    if (owner.viewer.mediaItems.size() < 1) {
                        owner.viewer.onBackPressed();
                    }
                }

                break;

        }
    }

}
