/*
 * Finds status media and shows it in the fragment's grid, using a worker thread for the scan and
 * the main thread for the views. A scan runs as action 0 or 1 on the executor that
 * PlayListFragment.loadImages starts. The scan builds a second loader (action 3 or 2), fills that
 * loader's items and posts it to the main looper. The posted loader copies its items into the
 * static PlayListFragment.statusItems, shows either messageText or the recycler view, and installs
 * a new StatusAdapter in a three-column grid. An empty scan also posts EmptyStateTask after the
 * loader.
 */
package app.statusviewer;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.StatusAdapter;
import app.media.MediaStorage;
import app.model.VideoItem;
import documents.DocumentEntry;
import tasks.EmptyStateTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Actions: 0 scans the status folder on disk, 1 scans the granted document tree,
 * 2 and 3 show the collected items on the main thread.
 */
public final class MediaLoader implements Runnable {
    /**
     * Picks the branch in run; any value other than 0, 1 or 2 takes the default branch, which
     * behaves like 3.
     */
    public final int action;
    public final PlayListFragment fragment;
    /**
     * What a scan found, filled by the worker into the loader it posts; actions 2 and 3 move it
     * into the shared list on the main thread.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Actions 2 and 3 touch the fragment's recyclerView, its imageContainer and the static
     * messageText, so onCreateView must already have bound them when the posted loader runs.
     */
    public MediaLoader(PlayListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PlayListFragment playListFragment = this.fragment;
                Handler handler = new Handler(Looper.getMainLooper());
                // File.listFiles returns null when the folder is missing or cannot be read, and
                // that case takes the empty path below.
                File[] listFiles = MediaStorage.rootFolder.listFiles();
                MediaLoader shown = new MediaLoader(playListFragment, 3);
                ArrayList found = shown.items;
                // The scan fills the posted loader's own list, never the one the grid shows; an
                // early return posts it empty, so nothing stale is shown.
                found.clear();
                if (listFiles == null || listFiles.length <= 0) {
                    handler.post(shown);
                    handler.post(new EmptyStateTask(3));
                    return;
                }
                // File sorts by pathname, so the grid follows name order: for example "a.jpg"
                // comes before "b.mp4".
                Arrays.sort(listFiles);
                for (File file : listFiles) {
                    // A name containing ".nomedia" anywhere is skipped, not only an exact match.
                    if (!file.getName().contains(".nomedia")) {
                        String name = file.getName();
                        VideoItem videoItem = new VideoItem(file, name, file.getAbsolutePath());
                        // An item is kept when VideoItem marks it as video or its name ends in
                        // lowercase ".jpg" or ".png"; endsWith is case-sensitive, so "x.JPG" is
                        // only kept if VideoItem marks it as video.
                        if (videoItem.isVideo || name.endsWith(".jpg") || name.endsWith(".png")) {
                            found.toString();
                            found.add(videoItem);
                        }
                    }
                }
                // The list is filled on this worker thread, and the views and the shared list are
                // only touched after posting action 3 to the main looper.
                handler.post(shown);
                return;
            case 1:
                PlayListFragment playListFragment2 = this.fragment;
                final Handler handler2 = new Handler(Looper.getMainLooper());
                List persistedUriPermissions = playListFragment2.requireContext().getContentResolver().getPersistedUriPermissions();
                final Context context = playListFragment2.requireContext();
                // Only the first persisted grant is used, and at least one must exist, because
                // get(0) throws on an empty list.
                Uri treeUri = ((UriPermission) persistedUriPermissions.get(0)).getUri();
                Uri rootUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
                final DocumentEntry rootDocument = new DocumentEntry(null, context, rootUri, 1);
                MediaLoader shown2 = new MediaLoader(playListFragment2, 2);
                ArrayList treeItems = shown2.items;
                treeItems.clear();
                ContentResolver contentResolver = context.getContentResolver();
                // Lists only the direct children of the tree root; subfolders are not entered.
                Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(rootUri, DocumentsContract.getDocumentId(rootUri));
                ArrayList childUris = new ArrayList();
                Cursor cursor = null;
                try {
                    // Only the document_id column is asked for, and each id is turned into a
                    // document URI under the same tree.
                    cursor = contentResolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
                    while (cursor.moveToNext()) {
                        childUris.add(DocumentsContract.buildDocumentUriUsingTree(rootUri, cursor.getString(0)));
                    }
                } catch (Exception e) {
                    // If query returns null, moveToNext throws and the exception lands here;
                    // childUris keeps any rows already read, possibly none, and an empty result
                    // takes the empty path below.
                    e.toString();
                } finally {
                    // Closing in finally releases the cursor whether or not the loop finished.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                final Uri[] childUriArray = (Uri[]) childUris.toArray(new Uri[childUris.size()]);
                final DocumentEntry[] documents = new DocumentEntry[childUriArray.length];
                for (int i = 0; i < childUriArray.length; i++) {
                    documents[i] = new DocumentEntry(rootDocument, context, childUriArray[i], 1);
                }
                documents.toString();
                // An empty child list posts action 2 with nothing found, then EmptyStateTask(2),
                // and returns.
                if (documents.length <= 0) {
                    handler2.post(shown2);
                    handler2.post(new EmptyStateTask(2));
                    return;
                }
                // Unlike the file scan, this loop has no extension filter: every child whose name
                // lacks ".nomedia" becomes an item.
                for (DocumentEntry document : documents) {
                    String documentName = document.getName();
                    // A null name throws here on the worker thread, which ends the scan before
                    // shown2 is posted.
                    Objects.requireNonNull(documentName);
                    if (!documentName.contains(".nomedia")) {
                        treeItems.add(new VideoItem(document.getUri().toString(), document.getName()));
                    }
                }
                handler2.post(shown2);
                return;
            case 2:
                // Runs on the main thread; the shared list is cleared and refilled in place, so
                // the new adapter and any older adapter hold the same list object.
                ArrayList statusItems = PlayListFragment.statusItems;
                statusItems.clear();
                statusItems.addAll(items);
                if (statusItems.size() == 0) {
                    PlayListFragment.messageText.setVisibility(View.VISIBLE);
                    this.fragment.recyclerView.setVisibility(View.GONE);
                } else {
                    PlayListFragment.messageText.setVisibility(View.GONE);
                    this.fragment.recyclerView.setVisibility(View.VISIBLE);
                }
                PlayListFragment playListFragment3 = this.fragment;
                playListFragment3.recyclerView.setAdapter(new StatusAdapter(statusItems, playListFragment3.imageContainer, playListFragment3.getActivity()));
                // The grid always has three columns, whichever scan produced the items.
                this.fragment.recyclerView.setLayoutManager(new GridLayoutManager(this.fragment.getActivity(), 3));
                return;
            // Covers action 3 from the file scan and any unknown action, with the same steps as
            // case 2.
            default:
                ArrayList statusItems2 = PlayListFragment.statusItems;
                statusItems2.clear();
                statusItems2.addAll(items);
                statusItems2.toString();
                if (statusItems2.size() <= 0) {
                    PlayListFragment.messageText.setVisibility(View.VISIBLE);
                    this.fragment.recyclerView.setVisibility(View.GONE);
                } else {
                    PlayListFragment.messageText.setVisibility(View.GONE);
                    this.fragment.recyclerView.setVisibility(View.VISIBLE);
                }
                statusItems2.toString();
                PlayListFragment playListFragment5 = this.fragment;
                playListFragment5.recyclerView.setAdapter(new StatusAdapter(statusItems2, playListFragment5.imageContainer, playListFragment5.getActivity()));
                this.fragment.recyclerView.setLayoutManager(new GridLayoutManager(this.fragment.getActivity(), 3));
                return;
        }
    }
}
