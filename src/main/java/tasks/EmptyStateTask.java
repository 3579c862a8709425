package tasks;

import android.view.View;

import app.statusviewer.PlayListFragment;

/**
 * Posted to the main thread when a status scan finds nothing (2 the granted folder, 3 the folder
 * on disk): the status tab shows its "no statuses" message.
 */
public final class EmptyStateTask implements Runnable {

    /**
     * Kind is not kept: both scans show the same message.
     */
    public EmptyStateTask(int kind) {
    }

    @Override
    public final void run() {
        // The message view is static, so this task needs no reference to the fragment.
        PlayListFragment.messageText.setVisibility(View.VISIBLE);
    }
}
