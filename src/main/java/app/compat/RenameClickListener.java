/*
 * Renames a video from a dialog, or forwards a click to a method named by an android:onClick
 * attribute, depending on mode. Mode 1 renames the item at the dialog listener's position for a
 * folder activity, and any mode other than 0 and 1 does so for a video-list fragment. On API 30
 * and later the rename writes a new display name through MediaStoreHelper and, on
 * SecurityException, launches a MediaStore write request. On older releases the file is renamed on
 * disk, its old MediaStore row is deleted and a media scan is requested. Mode 0 finds a public
 * method(View) on the view's Context chain at first click, caches it and invokes it.
 */
package app.compat;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FolderVideoAdapter;
import app.adapter.VideoListAdapter;
import callbacks.DeleteRequestListener;
import app.core.ActionDelegate;
import app.core.CallbackHandler;
import app.core.NotificationMediaHandler;
import app.listeners.RenameAndInfoDialogClickListener;
import model.VideoItem2;
import app.statusviewer.VideoListFragment;

import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.R;

import storage.MediaStoreHelper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;

/**
 * The fields hold different types per mode, so every branch casts owner, view and target back to
 * what its constructor stored.
 */
public final class RenameClickListener implements View.OnClickListener {
    /**
     * 0 dispatches an onClick method by reflection, 1 renames on the folder screen, and every
     * other value takes the default branch that renames on the video-list fragment.
     */
    public final int mode;
    /**
     * In rename modes this is a RenameAndInfoDialogClickListener whose host, list, position and
     * extra supply the screen and the item; in mode 0 the lookup sets it to the Context that
     * declares the method.
     */
    public Object owner;
    /**
     * In rename modes this is the name passed in as oldName, compared with the typed name only in
     * mode 1; in mode 0 it is the method name to look up.
     */
    public final String methodName;
    /**
     * In rename modes this is the EditText holding the typed name; in mode 0 it is the view
     * carrying the attribute, used for its Context and for its id in the error text.
     */
    public final View view;
    /**
     * In rename modes this is the File being renamed, read only by the pre-API-30 branches; in
     * mode 0 it is null until the first click caches the found Method here, so later clicks skip
     * the lookup.
     */
    public Object target;

    /**
     * mode must not be 0 here. Mode 0 would cast the File in target to Method and throw
     * ClassCastException.
     */
    public RenameClickListener(View.OnClickListener listener, String oldName, EditText editText, File videoFile, int mode) {
        this.mode = mode;
        owner = listener;
        this.methodName = oldName;
        this.view = editText;
        this.target = videoFile;

    }

    /**
     * The branch depends only on mode, fixed at construction; each rename branch dismisses its
     * dialog first and then splits on API 30.
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                // The host must be a VideoListFragment here; its renameDialog is closed before
                // validation, so a rejected name also closes the dialog and only a toast remains.
                RenameAndInfoDialogClickListener dialogListener = ((RenameAndInfoDialogClickListener) owner);
                VideoListFragment frag = (VideoListFragment) dialogListener.host;
                frag.renameDialog.dismiss(); // Dialog close

                // From API 30 the file is not renamed on disk: only the MediaStore display name
                // changes, through the content Uri of the current path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    RenameAndInfoDialogClickListener dialog = ((RenameAndInfoDialogClickListener) owner);
                    // The path comes from the dialog's list at its position, not from target,
                    // which this branch never reads.
                    String videoPath = dialog.list.get(dialog.position).path;

                    VideoListFragment fragment = ((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host);
                    File file = new File(videoPath);
                    File parentDir = file.getParentFile();
                    // With no parent directory the literal text becomes the folder part, so the
                    // existence check below runs on a relative path such as "No Parent
                    // Folder/b.mp4".
                    String folderPath = (parentDir != null) ? parentDir.getAbsolutePath() : "No Parent Folder";

                    RenameAndInfoDialogClickListener listener = ((RenameAndInfoDialogClickListener) owner);
                    // Leading and trailing spaces are removed before validation and before the
                    // name is stored, so a typed " b " is checked and saved as "b".
                    String newName = ((EditText) this.view).getText().toString().trim();
                    int position = dialogListener.position;

                    // Read only on the SecurityException path, where it is kept on the fragment
                    // together with the position.
                    VideoItem2 video = (VideoItem2) dialogListener.extra;

                    // Common Validation
                    if (newName.isEmpty() || newName.startsWith(" ") || newName.startsWith(".")) {
                        // Empty names and names starting with a dot are rejected with the
                        // rename_exist message, and nothing else changes.
                        Toast.makeText(((VideoListFragment) listener.host).getActivity(), R.string.rename_exist, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Build ContentValues
                    ContentValues values = new ContentValues();
                    // DISPLAY_NAME gets the bare typed name with no extension added, while the
                    // existence check below assumes ".mp4".
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, newName);

                    // ---------------- Android 11+ (API 30)  ----------------
                    String newPath = folderPath + "/" + newName + ".mp4";
                    // The clash check always builds a .mp4 name whatever the current extension:
                    // "/sdcard/Movies/a.mkv" renamed to "b" checks "/sdcard/Movies/b.mp4".
                    File newFile = new File(newPath);
                    newFile.toString();
                    newFile.exists();

                    // Only a free target name proceeds; an existing file leads to the File_Name
                    // toast in the else branch.
                    if (!newFile.exists()) {
                        // Get API 30 Uri
                        Uri uri = fragment.getVideoContentUri(fragment.getActivity(), dialogListener.list.get(position).path);
                        String path = dialogListener.list.get(position).path;
                        Objects.toString(uri);

                        Uri uri1 = Uri.parse(String.valueOf(uri));
                        uri1.toString();

                        // list update
                        dialogListener.list.get(position).name = newName;

                        // The list item's name has already been changed at this point, so it keeps
                        // the new name even if the update below throws and only the write request
                        // is launched.
                        ContentResolver resolver = fragment.getActivity().getContentResolver();
                        // Only SecurityException is caught and turned into a write request; any
                        // other exception from the update passes out of onClick.
                        try {
                            // DB update
                            MediaStoreHelper.update(resolver, uri1, values);

                            ((VideoListFragment) dialogListener.host).adapter.notifyItemChanged(position);
                            // Runs only when MediaStoreHelper.update returns without throwing.
                            Toast.makeText(((VideoListFragment) dialogListener.host).getActivity(), R.string.rename_success, Toast.LENGTH_SHORT).show();

                            // The int stored under "VideoKey" (default 0) picks the layout. 0
                            // gives one column with CallbackHandler(19, dialogListener); anything else gives
                            // two columns with ActionDelegate(21, dialogListener). The adapter is rebuilt from
                            // videoList.
                            com.bumptech.glide.AppPreferences.lastValue = com.bumptech.glide.AppPreferences.preferences.getInt("VideoKey", 0);
                            // Both branches swap in a new adapter whose callback wraps the dialog
                            // listener; the chosen layoutManager is only stored on the fragment
                            // here and is applied after the branch.
                            if (com.bumptech.glide.AppPreferences.lastValue == 0) {
                                ((VideoListFragment) dialogListener.host).adapter = new VideoListAdapter(((VideoListFragment) dialogListener.host).getContext(),
                                        ((VideoListFragment) dialogListener.host).getActivity(), ((VideoListFragment) dialogListener.host).videoList, new CallbackHandler(19, dialogListener));
                                ((VideoListFragment) dialogListener.host).recyclerView.setAdapter(((VideoListFragment) dialogListener.host).adapter);
                                ((VideoListFragment) dialogListener.host).layoutManager = new GridLayoutManager(((VideoListFragment) dialogListener.host).getActivity().getApplicationContext(), 1);

                            } else {
                                ((VideoListFragment) dialogListener.host).adapter = new VideoListAdapter(((VideoListFragment) dialogListener.host).getContext(),
                                        ((VideoListFragment) dialogListener.host).getActivity(), ((VideoListFragment) dialogListener.host).videoList, new ActionDelegate(21, dialogListener));
                                ((VideoListFragment) dialogListener.host).recyclerView.setAdapter(((VideoListFragment) dialogListener.host).adapter);
                                ((VideoListFragment) dialogListener.host).layoutManager = new GridLayoutManager(((VideoListFragment) dialogListener.host).getActivity().getApplicationContext(), 2);

                            }
                            VideoListFragment finalFrag = (VideoListFragment) dialogListener.host;
                            RecyclerView recyclerView = finalFrag.recyclerView;
                            // The stored layout manager is applied only now, after the adapter
                            // swap, so the one- or two-column grid takes effect together with the
                            // new adapter.
                            recyclerView.setLayoutManager(((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).layoutManager);
                            VideoListAdapter adapter = ((VideoListFragment) dialogListener.host).adapter;
                            // A full refresh is needed because the adapter is new; the
                            // notifyItemChanged above went to the adapter that was just replaced.
                            adapter.notifyDataSetChanged();

                        } catch (SecurityException securityException) {
                            // Request permission
                            ArrayList<Uri> uris = new ArrayList<>();
                            // The request covers only this one item's Uri.
                            uris.add(uri1);

                            // createWriteRequest exists from API 30, which the enclosing version
                            // check guarantees; its PendingIntent's IntentSender asks the user to
                            // allow changes to the item.
                            IntentSender intentSender = MediaStore.createWriteRequest(resolver, uris).getIntentSender();
                            androidx.activity.result.IntentSenderRequest request = new androidx.activity.result.IntentSenderRequest.Builder(intentSender).build();

                            // Position and video are written to the fragment before launch, so
                            // they are already set when the launcher's result arrives.
                            fragment.selectedPosition = position;
                            fragment.selectedVideo = video;

                            fragment.writeRequestLauncher.launch(request);
                        }
                    } else {
                        // Reached when a file with the .mp4 name already exists in the folder;
                        // nothing is renamed.
                        Toast.makeText(((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).getActivity(), R.string.File_Name, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    //LEGECY
                    String parentPath = ((File) target).getParentFile().getAbsolutePath();
                    // The extension is everything from the last '.' of the file name, and empty
                    // when the name has none. Example: "/sdcard/a/clip.mkv" gives ".mkv".
                    String oldFilePath = ((File) (target)).getAbsolutePath();
                    // A '.' counts only if it lies after the last '/', so a dot in a folder name
                    // is ignored: "/sdcard/v.d/clip" gives "".
                    String extension = oldFilePath.lastIndexOf(".") > oldFilePath.lastIndexOf("/") ? oldFilePath.substring(oldFilePath.lastIndexOf(".")) : "";
                    // The typed text is used untrimmed and the old extension is kept: parent
                    // "/sdcard/a", typed "b" and ".mkv" give "/sdcard/a/b.mkv".
                    String newFilePath = parentPath + "/" + ((EditText) this.view).getText().toString() + extension;

                    RenameAndInfoDialogClickListener renameVideo = ((RenameAndInfoDialogClickListener) owner);

                    String oldPath = renameVideo.list.get(renameVideo.position).path;
                    File file = new File(oldPath);
                    File parentDir = file.getParentFile();
                    String folderPath = (parentDir != null) ? parentDir.getAbsolutePath() : "No Parent Folder";

                    String newName = newFilePath;
                    File newVideo = new File(newName);
                    newName.toString();
                    newVideo.exists();

                    String typedName = ((EditText) this.view).getText().toString();
                    // Validation runs after the path is built but before any change; unlike the
                    // API 30 branch the text is not trimmed, so a leading space is caught here.
                    if (typedName.isEmpty() || typedName.startsWith(" ") || typedName.startsWith(".")) {
                        Toast.makeText(((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).getActivity(), R.string.rename_exist, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (newVideo.exists()) {
                        // A clash shows the File_Name_ message here, while the other branches use
                        // File_Name.
                        Toast.makeText(((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).getActivity(), R.string.File_Name_, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    File renamedFile = new File(newFilePath);
                    renamedFile.toString();
                    // renameTo reports failure by returning false rather than by throwing, which
                    // leads to the Process_Failed toast.
                    if (((File) target).renameTo(renamedFile)) {
                        // The list item gets the full new path and a name that includes the
                        // extension, such as "b.mkv", unlike the API 30 branch, which stores the
                        // bare name.
                        renameVideo.list.get(renameVideo.position).path = renamedFile.getAbsolutePath();
                        renameVideo.list.get(renameVideo.position).name = renamedFile.getName();
                        ContentResolver resolver = ((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).getActivity().getContentResolver();
                        resolver.toString();
                        // target still names the old path after renameTo because a File object is
                        // immutable, so this deletes the MediaStore rows whose DATA column equals
                        // the old absolute path.
                        resolver.delete(MediaStore.Files.getContentUri("external"), MediaStore.MediaColumns.DATA + "=?", new String[]{((File) target).getAbsolutePath()});

                        // Requests a scan of the new file so MediaStore can index it under its new
                        // path.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(renamedFile);
                        mediaScanIntent.setData(contentUri);
                        ((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).getActivity().getApplicationContext().sendBroadcast(mediaScanIntent);

                        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        ArrayList<String> folderList = new ArrayList<>();

                        Toast.makeText(((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).getActivity(), R.string.rename_success, Toast.LENGTH_SHORT).show();

                        // Same VideoKey rule as the API 30 branch, but the adapter callbacks wrap
                        // this listener instead of the dialog listener: DeleteRequestListener(11)
                        // for one column, NotificationMediaHandler(14) for two.
                        com.bumptech.glide.AppPreferences.lastValue = com.bumptech.glide.AppPreferences.preferences.getInt("VideoKey", 0);

                        if (com.bumptech.glide.AppPreferences.lastValue == 0) {
                            ((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).adapter = new VideoListAdapter(((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).getContext(),
                                    ((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).getActivity(), ((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).videoList, new DeleteRequestListener(11, this));
                            ((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).recyclerView.setAdapter(((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).adapter);
                            ((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).layoutManager = new GridLayoutManager(((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).getActivity().getApplicationContext(), 1);

                        } else {
                            ((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).adapter = new VideoListAdapter(((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).getContext(),
                                    ((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).getActivity(), ((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).videoList, new NotificationMediaHandler(14, this));
                            ((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).recyclerView.setAdapter(((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).adapter);
                            ((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).layoutManager = new GridLayoutManager(((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).getActivity().getApplicationContext(), 2);

                        }
                        ((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).recyclerView.setLayoutManager(((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).layoutManager);

                    } else {
                        // Reached when renameTo returns false; the list and MediaStore are left
                        // unchanged.
                        Toast.makeText(((VideoListFragment) ((RenameAndInfoDialogClickListener) owner).host).getActivity(), R.string.Process_Failed, Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            // Folder-screen rename: the host is a FolderGetVideoActivity whose optionsDialog is
            // closed before validation, so a rejected name also closes it.
            case 1:
                ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).optionsDialog.dismiss();

                // As on the list screen, from API 30 only the MediaStore display name changes and
                // the file stays in place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    RenameAndInfoDialogClickListener dialog = ((RenameAndInfoDialogClickListener) owner);
                    FolderGetVideoActivity folderActivity = ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host);
                    EditText editText = ((EditText) this.view);

                    String newName = editText.getText().toString().trim();
                    int position = dialog.position;
                    VideoItem2 video = (VideoItem2) dialog.extra;

                    // Validation
                    if (TextUtils.isEmpty(newName)) {
                        // Unlike the list screen, an empty name gets its own rename_not_empty
                        // message.
                        Toast.makeText(folderActivity, R.string.rename_not_empty, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // methodName holds the old name given to the constructor, so retyping it
                    // unchanged is rejected; the comparison uses the trimmed text.
                    if (newName.equals(methodName) || newName.startsWith(" ") || newName.startsWith(".")) {
                        Toast.makeText(folderActivity, R.string.rename_exist, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    String path = dialog.list.get(position).path;

                    // Build file/Uri paths
                    String folderPath = new File(path).getParentFile() != null
                            ? new File(path).getParentFile().getAbsolutePath()
                            : "No Parent Folder";
                    // The clash check again assumes ".mp4" whatever the current extension is.
                    String newFilePath = folderPath + "/" + newName + ".mp4";
                    File newFile = new File(newFilePath);

                    // The check happens before the display name is built or the list is touched,
                    // so a clash leaves everything unchanged.
                    if (newFile.exists()) {
                        Toast.makeText(folderActivity, R.string.File_Name, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Build ContentValues
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, newName);
                    // Android 11+ (API 30)
                    Uri uri1 = folderActivity.queryVideoUri(folderActivity, path);

                    Uri uri = Uri.parse(String.valueOf(uri1));
                    uri.toString();

                    // Update list
                    dialog.list.get(position).name = newName;

                    // As on the list screen, the list item already carries the new name when the
                    // update is attempted.
                    ContentResolver resolver = folderActivity.getContentResolver();
                    try {
                        // Update via helper
                        MediaStoreHelper.update(resolver, uri, values);

                        // notifyItemChanged is followed by notifyDataSetChanged on the same
                        // adapter, and the second call redraws every row.
                        folderActivity.videoAdapter.notifyItemChanged(position);
                        Toast.makeText(folderActivity, R.string.rename_success, Toast.LENGTH_SHORT).show();
                        folderActivity.videoAdapter.notifyDataSetChanged();

                        // Returning here ends onClick directly instead of reaching the break
                        // below.
                        return;

                    } catch (SecurityException securityException) {
                        // Request user permission
                        ArrayList<Uri> uriList = new ArrayList<>();
                        uriList.add(uri);

                        // The same single-Uri write request as on the list screen, launched
                        // through the activity's resultLauncher.
                        IntentSender intentSender = MediaStore.createWriteRequest(resolver, uriList).getIntentSender();
                        androidx.activity.result.IntentSenderRequest request = new androidx.activity.result.IntentSenderRequest.Builder(intentSender).build();

                        // Stored on the activity before launch, so they are set when the result
                        // comes back.
                        folderActivity.selectedPosition = position;
                        folderActivity.selectedVideo = video;

                        folderActivity.resultLauncher.launch(request);
                    }

                } else {
                    // getParentFile() is not null-checked here, so target must have a parent
                    // directory.
                    String folderPath = ((File) target).getParentFile().getAbsolutePath();
                    // Same rule as the list screen: the extension kept is everything from the last
                    // '.' of the file name, and empty when it has none.
                    String extension = ((File) target).getName().contains(".") ? ((File) target).getName().substring(((File) target).getName().lastIndexOf(".")) : "";
                    // Only the file name is searched for a dot: "clip.mkv" gives ".mkv" and "clip"
                    // gives "", whatever dots the folder path holds; the typed text is again used
                    // untrimmed.
                    String newFilePath = folderPath + "/" + ((EditText) this.view).getText().toString() + extension;
                    File newFile = new File(newFilePath);
                    newFile.toString();
                    String typedName = ((EditText) this.view).getText().toString();
                    // Same name checks as the list screen's legacy branch, with nothing changed on
                    // rejection.
                    if (typedName.isEmpty() || typedName.startsWith(" ") || typedName.startsWith(".")) {
                        Toast.makeText(((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host), R.string.rename_exist, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (newFile.exists()) {
                        Toast.makeText(((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host), R.string.File_Name, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A false result from renameTo leads to the Process_Failed toast, with the
                    // list and MediaStore left as they were.
                    if (((File) target).renameTo(newFile)) {
                        ((RenameAndInfoDialogClickListener) owner).list.get(((RenameAndInfoDialogClickListener) owner).position).path = newFile.getAbsolutePath();
                        ((RenameAndInfoDialogClickListener) owner).list.get(((RenameAndInfoDialogClickListener) owner).position).name = newFile.getName();
                        ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).getApplicationContext().getContentResolver().toString();
                        ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).getApplicationContext()
                                .getContentResolver().delete(MediaStore.Files.getContentUri("external"), MediaStore.MediaColumns.DATA + "=?", new String[]{((File) target).getAbsolutePath()});

                        // Requests a scan of the new file so MediaStore can index it under its new
                        // path.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(newFile);
                        mediaScanIntent.setData(contentUri);
                        ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).getApplicationContext().sendBroadcast(mediaScanIntent);

                        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        ArrayList<String> folderList = new ArrayList<>();
                        Toast.makeText(((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host), R.string.rename_success, Toast.LENGTH_SHORT).show();

                        Objects.toString(((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).videoList);

                        ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).videoAdapter.notifyDataSetChanged();
                        ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).videoAdapter.notifyItemChanged(((RenameAndInfoDialogClickListener) owner).position);
                        // This screen reads its own preference key, VideofolderKey, which defaults
                        // to 0.
                        com.bumptech.glide.AppPreferences.lastValue = com.bumptech.glide.AppPreferences.preferences.getInt("VideofolderKey", 0);

                        // With 0 the list is cleared, reloaded from folderPath and sorted, then
                        // shown in one column with DeleteRequestListener(5); otherwise the list is
                        // only sorted and shown in two columns with NotificationMediaHandler(9).
                        // The toggle icon is set to match.
                        if (com.bumptech.glide.AppPreferences.lastValue == 0) {
                            ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).layoutToggleIcon.setImageResource(R.drawable.ic_list);
                            ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).videoList.clear();
                            ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).loadVideosFromFolder(((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).folderPath);
                            ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).videoList.toString();
                            ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).sortVideoList();
                            ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).videoAdapter = new FolderVideoAdapter(((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).videoList,
                                    ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host), new DeleteRequestListener(5, this));
                            ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).videoRecycler.setLayoutManager(new GridLayoutManager(((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).getApplicationContext(), 1));
                        } else {
                            ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).layoutToggleIcon.setImageResource(R.drawable.ic_gride);
                            ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).sortVideoList();

                            ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).videoAdapter = new FolderVideoAdapter(((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).videoList,
                                    ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host), new NotificationMediaHandler(9, this));
                            ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).videoRecycler.setLayoutManager(new GridLayoutManager(((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).getApplicationContext(), 2));
                        }
                        ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).videoRecycler.setAdapter(((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host).videoAdapter);

                    } else {
                        // Reached when renameTo returns false; nothing has been changed.
                        Toast.makeText(((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) owner).host), R.string.Process_Failed, Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            // Mode 0 normally comes from the two-argument constructor, where owner and target
            // start as null.
            case 0:
                // Resolve the onClick handler once by searching up the context chain
                lookup:
                if (target == null) {
                    String id;
                    Context context = this.view.getContext();
                    Method method = null;
                    // Walks from the view's Context through each ContextWrapper's base context; a
                    // ContextThemeWrapper around an Activity, for example, is checked first and
                    // the Activity after it.
                    while (context != null) {
                        try {
                            // Restricted contexts are skipped without being checked for the
                            // method.
                            if (!context.isRestricted()) {
                                // getMethod finds only public methods, inherited ones included,
                                // that take exactly one View parameter; when none exists it throws
                                // NoSuchMethodException, and the search moves on.
                                method = context.getClass().getMethod(methodName, View.class);
                                if (method != null) {
                                    // The Method and the Context it was found on are cached
                                    // together, because invoke needs that Context as its receiver.
                                    target = method;
                                    owner = context;
                                    // break lookup leaves the labeled if, skipping the throw below
                                    // and going straight to invoke.
                                    break lookup;
                                }
                            }
                        } catch (NoSuchMethodException e) {
                            // Failed to find method, keep searching up the hierarchy.
                        }

                        // A context that is not a wrapper ends the chain; the loop then exits and
                        // the error below is thrown.
                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper) context).getBaseContext();
                        } else {
                            // Can't search up the hierarchy, null out and fail.
                            context = null;
                        }
                    }

                    // Reached only when no context in the chain has the method.
                    int    viewId      = this.view.getId();
                    if (viewId == View.NO_ID) {
                        // Views without an id get no id part in the message; otherwise the message
                        // reads " with id 'name'", using the resource entry name.
                        id = "";
                    } else {
                        id = " with id '"
                                + this.view.getContext().getResources().getResourceEntryName(
                                viewId) + "'";
                    }
                    // The exception propagates out of onClick, and target stays null, so the next
                    // click searches again.
                    throw new IllegalStateException("Could not find method " + methodName
                            + "(View) in a parent or ancestor Context for android:onClick "
                            + "attribute defined on view " + this.view.getClass() + id);
                }

                // invoke passes the clicked view from the onClick parameter, which shadows the
                // stored view field.
                try {
                    ((Method) target).invoke((Context) owner, view);
                } catch (IllegalAccessException e) {
                    // Both reflection failures are rethrown as IllegalStateException with the
                    // cause attached; an exception thrown inside the target method arrives wrapped
                    // in InvocationTargetException.
                    throw new IllegalStateException(
                            "Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(
                            "Could not execute method for android:onClick", e);
                }
        }
    }

    /**
     * Creates the onClick dispatcher: mode 0, with owner and target left null until the first
     * click finds the method.
     */
    public RenameClickListener(View view, String methodName) {
        mode = 0;
        this.view = view;
        this.methodName = methodName;
    }

}
