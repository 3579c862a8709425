package handlers;

import java.io.File;
import java.util.Arrays;

import com.torrarex.realPlayerMobile.AllActivity.SaveActivity;

import app.listeners.SaveActivityTask;
import app.model.VideoItem;

/**
 * Runs on a worker thread; kind 24 lists the saved statuses of folder into the saved screen's
 * files, then shows them (or the empty message) on the main thread.
 */
public final class FileLoaderTask implements Runnable {
    public final SaveActivity activity;
    public final int kind;
    public final File folder;

    public FileLoaderTask(SaveActivity activity, int kind, File folder) {
        this.activity = activity;
        this.kind = kind;
        this.folder = folder;
    }

    @Override
    public final void run() {
        SaveActivity act = this.activity;
        act.files.clear();
        // listFiles() gives null for a missing or unreadable folder, which counts as empty.
        File[] listFiles = this.folder.listFiles();
        if (listFiles != null) {
            Arrays.sort(listFiles);
            for (File file : listFiles) {
                if (!file.getName().contains(".nomedia")) {
                    act.files.add(new VideoItem(file, file.getName(), file.getAbsolutePath()));
                }
            }
        }
        act.handler.post(new SaveActivityTask(act, act.files.isEmpty() ? 1 : 0));
    }
}
