package app.listeners;

import android.view.View;

import com.torrarex.realPlayerMobile.AllActivity.SaveActivity;

import app.adapter.SavedFileAdapter;
import app.core.NotificationMediaHandler;

/**
 * Applies one of two updates to SaveActivity's views, so it must run on the main thread.
 */
public final class SaveActivityTask implements Runnable {
    public final int kind;
    public final SaveActivity activity;

    public SaveActivityTask(SaveActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SaveActivity act = this.activity;

        switch (this.kind) {
            case 0:
                // Kind 0 builds a new adapter over act.files and attaches it. Any other kind
                // shows the no-files text and hides the bottom ad layout.
                act.adapter = new SavedFileAdapter(
                        act.files,
                        act,
                        new NotificationMediaHandler(10, act)
                );
                act.recyclerView.setAdapter(act.adapter);
                act.adapter.notifyDataSetChanged();
                break;

            default:
                act.noFilesText.setVisibility(View.VISIBLE);
                act.adsBottomLayout.setVisibility(View.GONE);
                break;
        }
    }
}
