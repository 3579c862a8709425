package handlers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import com.torrarex.realPlayerMobile.AllActivity.SaveActivity;

import app.listeners.SaveActivityTask;
import app.model.VideoItem;

/**
 * Kind 24 runs on a worker thread and lists the saved statuses of folder; kind 25 takes what it
 * found to the main thread, where the saved screen's files (the list its adapter shows) are
 * replaced, then shows them (or the empty message).
 */
public final class FileLoaderTask implements Runnable {
    public final SaveActivity activity;
    public final int kind;
    public final File folder;
    /**
     * Filled only on the kind 25 task by the worker thread, so the worker never touches act.files.
     */
    public final ArrayList found = new ArrayList<>();

    public FileLoaderTask(SaveActivity activity, int kind, File folder) {
        this.activity = activity;
        this.kind = kind;
        this.folder = folder;
    }

    @Override
    public final void run() {
        SaveActivity act = this.activity;
        // Kind 25 touches the adapter, so it must run on the main thread.
        if (this.kind == 25) {
            act.files.clear();
            act.files.addAll(this.found);
            if (act.adapter != null) {
                act.adapter.notifyDataSetChanged();
            }
            // 1 when nothing was found, 0 otherwise.
            new SaveActivityTask(act, act.files.isEmpty() ? 1 : 0).run();
            return;
        }
        FileLoaderTask result = new FileLoaderTask(act, 25, this.folder);
        // listFiles() gives null for a missing or unreadable folder, which counts as empty.
        File[] listFiles = this.folder.listFiles();
        if (listFiles != null) {
            // File order is by pathname, which gives name order within one folder.
            Arrays.sort(listFiles);
            for (File file : listFiles) {
                // Skips the ".nomedia" marker, and any name containing it.
                if (!file.getName().contains(".nomedia")) {
                    result.found.add(new VideoItem(file, file.getName(), file.getAbsolutePath()));
                }
            }
        }
        // Hands the results to the main thread through the saved screen's handler.
        act.handler.post(result);
    }
}
