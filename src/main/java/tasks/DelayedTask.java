package tasks;

import android.os.Process;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.R;

import app.adapter.FolderVideoAdapter;
import app.listeners.FolderActivityAction;
import app.listeners.FolderActivityCallbacks;
import app.listeners.SplashDismissListener;
import app.statusviewer.FolderFragment;

/**
 * Work posted to run a little later; kind picks it: 4 loads the folder screen's videos, 5 ends the
 * process after the exit, 6 checks the network again on the splash screen, 7 reloads the folders
 * tab after a video was deleted.
 */
public final class DelayedTask implements Runnable {
    /**
     * Only 4, 5 and 7 are matched; every other kind runs the splash check.
     */
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                // The folder comes from the extras its opener put on the intent.
                FolderGetVideoActivity activity = (FolderGetVideoActivity) this.target;
                activity.folderPath = activity.getIntent().getStringExtra("folderPath");
                activity.titleText.setText(activity.getIntent().getStringExtra("folderName"));
                // The videos are loaded before either adapter is built from videoList.
                activity.loadVideosFromFolder(activity.folderPath);
                GridLayoutManager manager;
                // "VideofolderKey" 0 is the one-column list, any other value the two-column grid.
                if ((com.bumptech.glide.AppPreferences.lastValue = com.bumptech.glide.AppPreferences.preferences.getInt("VideofolderKey", 0)) == 0) {
                    activity.layoutToggleIcon.setImageResource(R.drawable.ic_list);
                    // The list and the grid get different callback classes, with kinds 2 and 3.
                    activity.videoAdapter = new FolderVideoAdapter(activity.videoList, activity, new FolderActivityAction(activity, 2));
                    manager = new GridLayoutManager(activity.getApplicationContext(), 1);
                } else {
                    activity.layoutToggleIcon.setImageResource(R.drawable.ic_gride);
                    activity.videoAdapter = new FolderVideoAdapter(activity.videoList, activity, new FolderActivityCallbacks(activity, 3));
                    manager = new GridLayoutManager(activity.getApplicationContext(), 2);
                }
                // Sorted before the recycler gets the adapter.
                activity.sortVideoList();
                activity.videoRecycler.setLayoutManager(manager);
                activity.videoRecycler.setAdapter(activity.videoAdapter);
                // Only an empty list changes these views; otherwise they keep their layout state.
                if (activity.videoList.size() == 0) {
                    activity.videoNotFoundText.setVisibility(View.VISIBLE);
                    activity.addBottomLayout.setVisibility(View.GONE);
                }
                // The loading dialog is dismissed only after the list is set up.
                activity.loadingDialog.dismiss();
                return;
            }
            case 5:
                // The exit dialog has already finished every activity; the process goes too.
                Process.killProcess(Process.myPid());
                return;
            case 7:
                ((FolderFragment) this.target).refresh();
                return;
            default: {
                // 6: still offline shows the no-internet dialog again, whose dismissal checks
                // once more.
                Splash_activity activity = ((SplashDismissListener) this.target).splashActivity;
                if (Splash_activity.isNetworkAvailable(activity)) {
                    activity.loadAdsThenLaunch(activity.adTimeout);
                } else {
                    activity.showNoInternetDialog();
                }
                return;
            }
        }
    }
}
