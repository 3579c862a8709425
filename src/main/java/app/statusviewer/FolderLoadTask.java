/*
 * The AsyncTask phases run in a fixed order. onPreExecute shows the dialog on the UI thread, and
 * doInBackground then queries MediaStore on a worker thread. onPostExecute, back on the UI thread,
 * closes the dialog and publishes the list. The result is shared through the static
 * FolderFragment.folderList, which SortApplyListener later re-sorts and reads, and the layout
 * choice is cached in AppPreferences.folderViewType.
 */
package app.statusviewer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ScreenNavigator;
import app.adapter.FolderAdapter;

import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

import data.FolderInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Builds folder summaries off the main thread behind a non-cancelable progress dialog. It then
 * installs them into FolderFragment.folderList and rebuilds the adapter.
 */
public final class FolderLoadTask extends AsyncTask<Void, Void, ArrayList<FolderInfo>> {
    /**
     * Read on the worker thread in doInBackground and on the UI thread in the other callbacks.
     */
    public final FolderFragment folderFragment;
    /**
     * Created in onPreExecute and dismissed in onPostExecute only while it is still showing.
     */
    public ProgressDialog progressDialog;

    // Groups all videos by bucket name, summing sizes and counting files per folder.
    @Override
    public final ArrayList<FolderInfo> doInBackground(Void[] voidArr) {
        Fragment fragment = this.folderFragment;
        ArrayList folders = new ArrayList();
        // Keyed by bucket_id, so two buckets sharing a display name stay two entries.
        HashMap foldersByBucket = new HashMap();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_data", "_display_name", "date_added", "bucket_display_name", "bucket_id", "_id", "duration"};
        try {
            // If the fragment is detached, getActivity() is null here; the NullPointerException is
            // caught below and an empty list is returned. Rows come in descending datetaken order,
            // so the first row met for each bucket is its most recently taken video, and that
            // row's date_added becomes the folder's dateAdded.
            Cursor query = fragment.getActivity().getContentResolver().query(uri, projection, null, null, "datetaken DESC");
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        do {
                            String bucketName = query.getString(query.getColumnIndexOrThrow("bucket_display_name"));
                            String filePath = query.getString(query.getColumnIndexOrThrow("_data"));
                            // Rows without a bucket name are skipped, so they add nothing to any
                            // folder's size, count or paths.
                            if (bucketName != null && !bucketName.isEmpty()) {
                                // Computed for every row but stored only when the row starts a new
                                // bucket.
                                String parent = new File(filePath).getParent();
                                String bucketId = query.getString(query.getColumnIndexOrThrow("bucket_id"));
                                String dateAdded = query.getString(query.getColumnIndexOrThrow("date_added"));
                                // File.length() returns 0 for a missing or unreadable file, so
                                // such a video raises videoCount without adding to totalSize.
                                long length = new File(filePath).length();
                                if (foldersByBucket.containsKey(bucketId)) {
                                    FolderInfo folderInfo = (FolderInfo) foldersByBucket.get(bucketId);
                                    // Later rows of a known bucket only add to it: three videos of
                                    // 10, 20 and 30 bytes end as totalSize 60, videoCount 3 and
                                    // three paths.
                                    folderInfo.paths.add(filePath);
                                    folderInfo.totalSize += length;
                                    folderInfo.videoCount++;
                                } else {
                                    FolderInfo newFolder = new FolderInfo();
                                    newFolder.name = bucketName;
                                    newFolder.paths.add(filePath);
                                    newFolder.totalSize += length;
                                    newFolder.videoCount++;
                                    newFolder.dateAdded = dateAdded;
                                    // A second query for each new bucket counts every external
                                    // video row with this bucket_id, using
                                    // ScreenNavigator.currentActivity rather than the fragment.
                                    // countText stays "0" when that cursor is null or empty. It is
                                    // fixed at the bucket's first row, so it can differ from
                                    // videoCount, which counts only scanned rows that have a
                                    // bucket name.
                                    Context context = ScreenNavigator.currentActivity;
                                    Uri contentUri = MediaStore.Video.Media.getContentUri("external");
                                    ContentResolver contentResolver = context.getContentResolver();
                                    String[] selectionArgs = new String[1];
                                    int count = 0;
                                    selectionArgs[0] = bucketId;
                                    Cursor countCursor = contentResolver.query(contentUri, null, "bucket_id=?", selectionArgs, null);
                                    if (countCursor != null) {
                                        // On failure the cursor is closed, any failure from
                                        // closing is kept as suppressed, and the original
                                        // throwable is rethrown to the outer handler; on the
                                        // normal path the cursor is closed just below.
                                        try {
                                            if (countCursor.moveToFirst()) {
                                                count = countCursor.getCount();
                                            }
                                        } catch (Throwable th) {
                                            try {
                                                countCursor.close();
                                            } catch (Throwable th2) {
                                                th.addSuppressed(th2);
                                            }
                                            throw th;
                                        }
                                    }
                                    if (countCursor != null) {
                                        countCursor.close();
                                    }
                                    newFolder.countText = String.valueOf(count);
                                    // When the path has no parent directory, parentPath keeps
                                    // whatever value FolderInfo starts with.
                                    if (parent != null) {
                                        newFolder.parentPath = parent;
                                    }
                                    foldersByBucket.put(bucketId, newFolder);
                                }
                            }
                        } while (query.moveToNext());
                    }
                } catch (Throwable th3) {
                    // The main cursor uses the same close-then-rethrow pattern.
                    try {
                        query.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
            }
            if (query != null) {
                query.close();
            }
        } catch (Exception e) {
            // Any Exception ends the scan early, but the buckets already grouped are still
            // returned by the lines after this handler.
            Handler handler = Splash_activity.splashHandler;
            e.getMessage();
        }
        // HashMap values come in no defined order, so the list is not in query order until
        // sortList runs in onPostExecute.
        folders.addAll(foldersByBucket.values());
        Handler handler2 = Splash_activity.splashHandler;
        folders.size();
        return folders;
    }

    @Override
    public final void onPostExecute(ArrayList<FolderInfo> result) {
        super.onPostExecute(result);
        // The dialog is closed before the fragment is checked, so it goes away even when the
        // fragment has been detached.
        Dialog progressDialog = this.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        // A fragment detached during the scan (getActivity() null) has no screen to fill.
        if (result != null && this.folderFragment.getActivity() != null) {
            Handler handler = Splash_activity.splashHandler;
            result.toString();
            // Replaces the shared static list, which SortApplyListener reads later to rebuild its
            // adapter.
            FolderFragment.folderList = result;
            FolderFragment folderFragment = this.folderFragment;
            folderFragment.getClass();
            Objects.toString(FolderFragment.folderList);
            // With no folders, emptyView becomes VISIBLE (0) while recyclerView and
            // MainActivity.adsBottomLayout become GONE (8), and pendingSort is set. The adapter is
            // still built and sortList is still called below.
            if (FolderFragment.folderList.size() == 0) {
                FolderFragment.pendingSort = true;
                Objects.toString(FolderFragment.folderList);
                folderFragment.emptyView.setVisibility(0);
                folderFragment.recyclerView.setVisibility(8);
                MainActivity.adsBottomLayout.setVisibility(8);
            }
            Objects.toString(FolderFragment.folderList);
            // Layout mode 0 shows a list, any other value a two-column grid.
            if ((com.bumptech.glide.AppPreferences.folderViewType = com.bumptech.glide.AppPreferences.iconPreferences.getInt("FolderKey1", 0)) == 0) {
                ArrayList folders = FolderFragment.folderList;
                FragmentActivity activity = folderFragment.getActivity();
                // The list layout gives the adapter a FolderDialogCallback with action 0 and the
                // grid below gives one with action 1; that action decides which runnable the
                // callback builds.
                FolderDialogCallback folderDialogCallback = new FolderDialogCallback(folderFragment, 0);
                FolderAdapter folderAdapter = new FolderAdapter(folders, activity, folderDialogCallback);
                folderFragment.adapter = folderAdapter;
                folderFragment.recyclerView.setAdapter(folderAdapter);
                folderFragment.getActivity().getApplicationContext();
                folderFragment.recyclerView.setLayoutManager(new LinearLayoutManager(folderFragment.getContext(), LinearLayoutManager.VERTICAL, false));
            } else {
                ArrayList folders = FolderFragment.folderList;
                FragmentActivity activity = folderFragment.getActivity();
                FolderDialogCallback folderDialogCallback2 = new FolderDialogCallback(folderFragment, 1);
                FolderAdapter folderAdapter2 = new FolderAdapter(folders, activity, folderDialogCallback2);
                folderFragment.adapter = folderAdapter2;
                folderFragment.recyclerView.setAdapter(folderAdapter2);
                folderFragment.getActivity().getApplicationContext();
                folderFragment.recyclerView.setLayoutManager(new GridLayoutManager(folderFragment.getContext(), 2));
            }
            // Runs after the adapter is attached to the same FolderFragment.folderList instance.
            folderFragment.sortList();
        }
    }

    public FolderLoadTask(FolderFragment folderFragment) {
        super();
        this.folderFragment = folderFragment;
    }

    /**
     * Runs on the UI thread before doInBackground. The dialog is non-cancelable, so the back
     * button cannot close it; only the dismiss in onPostExecute does.
     */
    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        ProgressDialog progressDialog = new ProgressDialog(this.folderFragment.getActivity());
        this.progressDialog = progressDialog;
        progressDialog.setMessage("Please Wait.");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }
}
