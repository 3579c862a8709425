package app.media;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.torrarex.realPlayerMobile.Adds.MainApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.model.VideoItem;

/**
 * Where statuses come from and where saved copies go: saving copies a status into
 * DCIM/<folderName> and has the media scanner index the copy.
 */
public final class MediaStorage {
    // The status folder that WhatsApp keeps on shared storage up to Android 10.
    public static final File rootFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "WhatsApp/Media/.Statuses");
    // The save folder as the status tab knows it; PlayListFragment fills it in while it is empty.
    public static String rootPath;
    // The folder the saved copies are written to and listed from.
    public static String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/" + MainApplication.folderName;

    /**
     * Copies the item under its own name into the save folder (a document item is read through
     * the content resolver), then scans the copy so it shows up in the media store.
     */
    public static void save(VideoItem item, Activity activity, View view) {
        // mkdirs() returns false when the folder already exists. That result is ignored, and the
        // write below goes ahead either way.
        File folder = new File(path);
        folder.mkdirs();
        // The copy keeps the item's name, so a saved file of the same name is overwritten.
        File copy = new File(folder, item.name);
        // try-with-resources closes both streams, even when the copy fails part way.
        try (InputStream in = item.isUri ? activity.getContentResolver().openInputStream(Uri.parse(item.path)) : new FileInputStream(item.path);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int read;
            // read() returns -1 at the end of the stream, which ends the loop.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On failure no scan runs, and any bytes already written stay in the copy.
            return;
        }
        // Null MIME types let the scanner work the type out from the file name. No completion
        // callback is wanted.
        MediaScannerConnection.scanFile(activity, new String[]{copy.getAbsolutePath()}, null, null);
    }
}
