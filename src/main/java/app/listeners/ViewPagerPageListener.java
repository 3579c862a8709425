package app.listeners;

import android.os.Environment;
import android.os.Handler;
import android.view.View;

import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.AllActivity.ViewpagerActivity;

import java.io.File;

import pager.PageChangeListener;
import models.VideoItem;

/**
 * Updates the name and download controls while paging through mediaItems.
 */
public final class ViewPagerPageListener implements PageChangeListener {
    public final ViewpagerActivity activity;

    public ViewPagerPageListener(ViewpagerActivity vpAct) {
        this.activity = vpAct;
    }

    @Override
    public final void onPageScrolled(float f, int i) {
        // Uses currentPosition, updated in onPageSelected, not the scroll arguments; it must be a
        // valid index into mediaItems.
        activity.nameText.setText(((VideoItem) activity.mediaItems.get(activity.currentPosition)).fileName);

        // Downloaded and other items both check DCIM/folderName/fileName; the layout shows only
        // when that file is missing.
        if (((VideoItem) activity.mediaItems.get(activity.currentPosition)).downloaded) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + MainApplication.folderName + "/" + ((VideoItem) activity.mediaItems.get(activity.currentPosition)).fileName);
            Handler handler = Splash_activity.splashHandler;
            file.toString();
            file.exists();
            if (!file.exists()) {
                activity.downloadLayout.setVisibility(View.VISIBLE);
            } else {
                activity.downloadLayout.setVisibility(View.GONE);
            }
        } else if (!new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/" + MainApplication.folderName + "/" + ((VideoItem) activity.mediaItems.get(activity.currentPosition)).fileName).exists()) {
            activity.downloadLayout.setVisibility(View.VISIBLE);
        } else {
            activity.downloadLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPageSelected(int i) {
        activity.currentPosition = i;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
