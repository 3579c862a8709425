/*
 * Keeps the pager's caption and download control in line with the current page. onPageSelected
 * stores the new page in currentPosition. onPageScrolled, called on every scroll frame, shows that
 * item's name and shows downloadLayout only when no file of that name exists under
 * DCIM/folderName.
 */
package app.listeners;

import android.os.Environment;
import android.os.Handler;
import android.view.View;

import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.AllActivity.ViewpagerActivity;

import java.io.File;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerPageListener implements ViewPager.OnPageChangeListener {
    public final ViewpagerActivity activity;

    public ViewPagerPageListener(ViewpagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Reads currentPosition, not the position argument, so while dragging the caption stays on
        // the last selected page.
        activity.nameText.setText(activity.mediaItems.get(activity.currentPosition).name);

        if (activity.mediaItems.get(activity.currentPosition).isUri) {
            // Both branches build the same path string, and the download control is visible only
            // while that file is missing.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + MainApplication.folderName + "/" + activity.mediaItems.get(activity.currentPosition).name);
            Handler handler = Splash_activity.splashHandler;
            file.toString();
            file.exists();
            if (!file.exists()) {
                activity.downloadLayout.setVisibility(View.VISIBLE);
            } else {
                activity.downloadLayout.setVisibility(View.GONE);
            }
        } else if (!new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/" + MainApplication.folderName + "/" + activity.mediaItems.get(activity.currentPosition).name).exists()) {
            activity.downloadLayout.setVisibility(View.VISIBLE);
        } else {
            activity.downloadLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // The only writer of currentPosition here; onPageScrolled relies on it.
        activity.currentPosition = position;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
