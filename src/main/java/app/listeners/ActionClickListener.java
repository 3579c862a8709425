/*
 * Routes a click to one of several behaviours, chosen by `kind`. These behaviours are: marking a
 * language row as selected; opening a queue item; forwarding item-menu clicks from the folder and
 * video-list adapters; saving a folder's items as JSON and starting the player; deleting a video;
 * and sharing a video through a FileProvider URI. The three untyped fields `target`, `data` and
 * `position` are cast differently in each branch, so whoever builds the listener must pair each
 * kind with matching objects or the click fails with a ClassCastException. Deletes go straight to
 * MediaStore on API 30 and up. On older versions a confirmation dialog is shown, and its button
 * listeners are given this listener so they can read its fields.
 */
package app.listeners;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.adapter.FolderAdapter;
import app.adapter.FolderVideoAdapter;
import app.adapter.FolderVideoViewHolder;
import app.adapter.QueueAdapter;
import app.adapter.VideoListAdapter;
import app.adapter.VideoViewHolder;
import app.core.IntentLauncher;
import app.statusviewer.VideoDeleteClickListener;
import app.statusviewer.VideoListFragment;

import com.google.gson.Gson;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.AllActivity.LanguageActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;
import com.torrarex.realPlayerMobile.R;

import java.io.File;
import java.util.ArrayList;

import interfaces.LanguageSelectListener;
import model.LanguageItem;
import model.VideoItem2;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Owner of the click. Depending on kind it is a language view holder, an adapter, the
     * VideoListFragment or the FolderGetVideoActivity, and the delete-dialog button listeners read
     * it back from here.
     */
    public final Object target;
    /**
     * Row index. Some branches use it to index an adapter list; others only forward it or store it
     * on the fragment or activity.
     */
    public final int position;
    /**
     * Per-branch payload. It is a LanguageItem for kind 2, a view holder for kinds 4 and 5, the
     * whole video list for kind 0, and the clicked VideoItem2 for kinds 1, 3, 6 and the default
     * branch.
     */
    public final Object data;
    /**
     * Branch selector for onClick. A value of 7, or any value not listed, takes the fragment
     * delete path.
     */
    public final int kind;

    // =========================================================================
    // CONSTRUCTORS - Different argument orders
    // =========================================================================

    public ActionClickListener(Object target, int position, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.data = data;
    }

    /**
     * Assigns the same four fields as the other constructor, with data and position swapped in the
     * argument list, so callers may pass them in either order.
     */
    public ActionClickListener(Object target, Object data, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    // =========================================================================
    // CLICK HANDLER
    // =========================================================================

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            // =================================================================
            // LANGUAGE SELECTION
            // =================================================================
            case 2: {
                // Cast target and data
                LanguageViewHolder holder = (LanguageViewHolder) this.target;
                LanguageItem item = (LanguageItem) this.data;

                // The language selection callback is the activity
                LanguageSelectListener listener = (LanguageSelectListener) holder.adapter.itemClickCallback;
                // The adapter's callback is expected to be the LanguageActivity itself; any other
                // callback type throws a ClassCastException here.
                LanguageActivity activity = (LanguageActivity) listener;

                // Set selected language
                activity.selectedLanguage = item.code;
                Handler splashHandler = Splash_activity.splashHandler;
                item.selected = true;

                // Update all items - only the one that was clicked becomes selected
                for (int i = 0; i < holder.adapter.items.size(); i++) {
                    // Clears every row whose code differs from the clicked one. Rows sharing the
                    // clicked code keep their current flag, and the clicked item itself was set
                    // true just above.
                    if (!holder.adapter.items.get(i).code.equals(item.code)) {
                        holder.adapter.items.get(i).selected = false;
                    }
                }
                // Rebinds all rows so the cleared flags appear; the direct view changes below
                // restyle this row immediately.
                holder.adapter.notifyDataSetChanged();

                // Update UI
                boolean isSelected = holder.adapter.items.get(this.position).selected;

                if (isSelected) {
                    holder.checkImage.setImageResource(R.drawable.ic_fil);
                    holder.rowLayout.setBackgroundResource(R.drawable.gradient);
                    holder.adapter.activity.doneButton.setImageResource(R.drawable.ic_check_fil);
                } else {
                    holder.checkImage.setImageResource(R.drawable.ic_unfil);
                    holder.rowLayout.setBackgroundResource(R.drawable.blackboder);
                    holder.checkImage.setImageResource(R.drawable.ic_un_fil);
                }


                // The done button stays hidden until a non-empty language code has been chosen.
                holder.adapter.activity.doneButton.setVisibility(
                        holder.adapter.activity.selectedLanguage.isEmpty() ? View.GONE : View.VISIBLE
                );
                break;
            }

            // =================================================================
            // QUEUE ADAPTER
            // =================================================================
            case 3: {
                // Enable selection mode first
                QueueAdapter.selectionMode = true;

                // Dismiss the dialog
                QueueAdapter adapter = (QueueAdapter) this.target;
                // The selectionMode flag set just above is static, so it applies to every
                // QueueAdapter instance, not only this one.
                adapter.dialog.dismiss();

                // Get video item data
                String videoPath = ((VideoItem2) adapter.items.get(this.position)).path;
                // The path is read from the adapter list at position while the title comes from
                // data, so both must describe the same row.
                String videoTitle = ((VideoItem2) this.data).name;
                // The listener receives the full item list together with the index, not only the
                // clicked item.
                int capturedPosition = this.position;

                // Notify listener
                adapter.listener.onItemClick(videoPath, capturedPosition, videoTitle, adapter.items);
                break;
            }

            // =================================================================
            // FOLDER VIDEO ADAPTER
            // =================================================================
            case 4: {
                FolderVideoAdapter adapter = (FolderVideoAdapter) this.target;

                int pos = this.position;
                // Here data is the row's view holder, not a video. The video is read from the
                // adapter's list by position, and the holder supplies only the itemView handed to
                // the callback.
                VideoItem2 clickedVideo = (VideoItem2) adapter.videos.get(pos);
                ArrayList videoList = adapter.videos;
                View itemView = ((FolderVideoViewHolder) this.data).itemView;

                // Call the adapter's callback
                adapter.callback.onItemMenuClick(pos, clickedVideo, videoList, itemView);
                break;
            }

            // =================================================================
            // VIDEO LIST ADAPTER
            // =================================================================
            case 5: {
                // Same shape as kind 4, but for VideoListAdapter and its onItemSelected callback.
                VideoListAdapter adapter = (VideoListAdapter) this.target;

                final int pos = this.position;
                final VideoItem2 clickedVideo = (VideoItem2) adapter.videos.get(pos);
                final ArrayList videoList = adapter.videos;
                final View itemView = ((VideoViewHolder) this.data).itemView;

                adapter.callback.onItemSelected(pos, clickedVideo, videoList, itemView);
                break;
            }

            // =================================================================
            // FOLDER ADAPTER
            // =================================================================
            case 6: {
                FolderAdapter adapter = (FolderAdapter) this.target;

                // Save items to SharedPreferences
                Gson gson = new Gson();
                // Serializes the adapter's whole item list with Gson and stores it under
                // "jsonCars" in the "prefsEditor" preferences.
                String json = gson.toJson(adapter.items);

                SharedPreferences prefs = adapter.context.getSharedPreferences("prefsEditor", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("jsonCars", json);
                // commit writes synchronously, so the stored list is saved before the player
                // activity is started below.
                editor.commit();

                // Launch video player activity
                Context context = adapter.context;
                int videoPosition = this.position;
                String videoTitle = ((VideoItem2) this.data).name;

                Intent intent = new Intent(context, VideoPlayActivity.class);
                // Only the index and the title travel as intent extras; the list itself is not put
                // into the intent.
                intent.putExtra("MyLIST_POS", videoPosition);
                intent.putExtra("video_title", videoTitle);
                IntentLauncher.launch(context, intent);
                break;
            }

            // =================================================================
            // VIDEO LIST FRAGMENT (default)
            // =================================================================
            case 7:
            default: {
                // Sets the static skipAppOpenAd flag before any system prompt, dialog or chooser
                // is opened.
                AppOpenManager_Vp.skipAppOpenAd = true;

                // API 30 and up query MediaStore and request the delete directly; older versions
                // show the app's own confirmation dialog instead.
                if (Build.VERSION.SDK_INT >= 30) {

                    VideoListFragment fragment = (VideoListFragment) this.target;

                    AppOpenManager_Vp.skipAppOpenAd = true;

                    // Records the clicked row on the fragment before the delete request is made.
                    fragment.deletePosition = this.position;
                    ArrayList uris = new ArrayList();

                    VideoItem2 videoItem = (VideoItem2) this.data;
                    String videoPath = videoItem.path;

                    // Query MediaStore
                    String[] projection = new String[]{"_id"};
                    String filePath = videoPath;
                    // Selects the MediaStore row whose _data column equals the file path, fetching
                    // only _id, with newest rows first.
                    String selection = "_data= ?";
                    String selectionArgs[] = {filePath};
                    android.database.Cursor cursor = null;

                    try {
                        cursor = fragment.getActivity().getContentResolver().query(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                projection,
                                selection,
                                selectionArgs,
                                "date_added DESC");

                        // A null cursor throws here and is caught below, so the delete is skipped
                        // and reported as failed.
                        int columnIndex = cursor.getColumnIndex("_id");

                        if (cursor.moveToFirst()) {
                            // Builds the item URI from the first match's id; for example, id 42
                            // gives EXTERNAL_CONTENT_URI with "/42" appended.
                            String id = String.valueOf(cursor.getInt(columnIndex));
                            Uri uri = Uri.withAppendedPath(
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                            uris.add(uri);

                            // Hands the one-element URI list to the fragment to perform the
                            // delete.
                            fragment.requestDelete(uris);
                        } else {
                            // Fallback when no row matches the path: deletes by id through the
                            // fragment's own URI lookup, which may fail with a security exception;
                            // the user is then told the delete failed.
                            Uri uri = fragment.getOrInsertVideoUri(new File(videoPath));
                            String mediaId = fragment.getVideoId(new File(videoPath));

                            fragment.getActivity().getContentResolver().delete(
                                    uri,
                                    "_id = ?",
                                    new String[]{mediaId});
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception from the query, the URI lookups or the delete ends here
                        // with a short failure toast; the bottom sheet is still dismissed
                        // afterwards.
                        Toast.makeText(fragment.getActivity(), R.string.Process_Failed, Toast.LENGTH_SHORT).show();
                    } finally {
                        // Closes the cursor on every path, including when the query itself threw.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                } else {
                    VideoListFragment fragment = (VideoListFragment) this.target;

                    // Create delete confirmation dialog
                    fragment.deleteDialog = new Dialog(fragment.getActivity(), R.style.BottomSheetTheme);
                    // The dialog is kept on the fragment rather than in a local variable, so it
                    // stays reachable after this method returns.
                    fragment.deleteDialog.setContentView(R.layout.delete_dialog);
                    fragment.deleteDialog.getWindow().setGravity(Gravity.CENTER);
                    // Full width with wrap-content height, centred and on a transparent window, so
                    // only the layout's own background shows.
                    fragment.deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    fragment.deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    LinearLayout cancelBtn = (LinearLayout) fragment.deleteDialog.findViewById(R.id.loutcancel);
                    LinearLayout deleteBtn = (LinearLayout) fragment.deleteDialog.findViewById(R.id.delete);

                    // Buttons are wired after show(). Both child listeners receive this listener,
                    // so they read target, data and position from it, with mode 0 for cancel and 1
                    // for delete.
                    fragment.deleteDialog.show();

                    cancelBtn.setOnClickListener(new VideoDeleteClickListener(this, 0));
                    deleteBtn.setOnClickListener(new VideoDeleteClickListener(this, 1));
                }
                ((VideoListFragment) this.target).bottomSheet.dismiss();
                break;
            }
            case 0:{
                AppOpenManager_Vp.skipAppOpenAd = true;

                // In this kind, data is the whole video list and position indexes into it, unlike
                // kind 1, where data is the single clicked item.
                File file = new File(((VideoItem2) ((ArrayList) data).get(position)).path);
                // A missing file is skipped silently with no message, and the bottom sheet is
                // dismissed either way.
                if (file.exists()) {
                    // Create content URI
                    FolderGetVideoActivity activity = (FolderGetVideoActivity) this.target;
                    // The authority is the package name plus ".provider". It must match the
                    // FileProvider declared for the app, or getUriForFile throws an
                    // IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(
                            activity,
                            activity.getPackageName() + ".provider",
                            file);

                    String mimeType = activity.getContentResolver().getType(uri);

                    // Create share intent
                    final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("video/mp4");
                    // setDataAndType replaces the fixed video/mp4 type set on the line above with
                    // the type the resolver reports for this URI.
                    shareIntent.setDataAndType(uri, mimeType);
                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
                    shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                    // Shows a chooser titled with the literal "Video Share" so the user picks the
                    // receiving app.
                    activity.startActivity(Intent.createChooser(shareIntent, "Video Share"));
                }
                ((FolderGetVideoActivity) this.target).bottomSheet.dismiss();

            }
            ;

            break;
            case 1: {
                AppOpenManager_Vp.skipAppOpenAd = true;

                if (Build.VERSION.SDK_INT >= 30) {

                    AppOpenManager_Vp.skipAppOpenAd = true;
                    FolderGetVideoActivity activity = (FolderGetVideoActivity) this.target;
                    // Records the clicked row on the activity before the delete request is made.
                    activity.deletePosition = this.position;
                    ArrayList uris = new ArrayList();

                    VideoItem2 videoItem = (VideoItem2) this.data;
                    String videoPath = videoItem.path;

                    // Query MediaStore
                    String[] projection = new String[]{"_id"};
                    String filePath = videoPath;
                    String selection = "_data= ?";
                    String selectionArgs[] = {filePath};
                    android.database.Cursor cursor = null;

                    try {
                        cursor = activity.getContentResolver().query(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                projection,
                                selection,
                                selectionArgs,
                                "date_added DESC");

                        // As in the fragment branch, a null cursor throws here, and the catch
                        // block below shows the failure toast.
                        int columnIndex = cursor.getColumnIndex("_id");

                        if (cursor.moveToFirst()) {
                            String id = String.valueOf(cursor.getInt(columnIndex));
                            Uri uri = Uri.withAppendedPath(
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                            uris.add(uri);

                            // Android 11+ delete request
                            if (Build.VERSION.SDK_INT >= 30) {
                                // createDeleteRequest returns a PendingIntent for the system
                                // confirmation prompt covering the listed URIs. Starting it with
                                // request code 100 delivers the user's answer to the activity's
                                // result handling under that code.
                                PendingIntent pendingIntent = MediaStore.createDeleteRequest(
                                        activity.getContentResolver(),
                                        uris);

                                try {
                                    activity.startIntentSenderForResult(
                                            pendingIntent.getIntentSender(),
                                            100,
                                            null,
                                            0,
                                            0,
                                            0);
                                } catch (IntentSender.SendIntentException sendIntentException) {
                                    sendIntentException.printStackTrace();
                                }
                            }
                        } else {
                            // Used when no MediaStore row matches the path: deletes through the
                            // activity's own URI and id lookups, and any exception reaches the
                            // failure toast.
                            Uri uri = activity.getOrInsertVideoUri(new File(videoPath));
                            String mediaId = activity.resolveVideoPath(new File(videoPath));

                            activity.getContentResolver().delete(
                                    uri,
                                    "_id = ?",
                                    new String[]{mediaId});
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.Process_Failed, Toast.LENGTH_SHORT).show();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                } else {
                    FolderGetVideoActivity activity = (FolderGetVideoActivity) this.target;

                    // Create delete confirmation dialog
                    activity.deleteDialog = new Dialog(activity, R.style.BottomSheetTheme);
                    // Same full-width, centred, transparent dialog as the fragment branch, stored
                    // on the activity so DeleteConfirmClickListener can dismiss it.
                    activity.deleteDialog.setContentView(R.layout.delete_dialog);
                    activity.deleteDialog.getWindow().setGravity(Gravity.CENTER);
                    activity.deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    activity.deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                            android.graphics.Color.TRANSPARENT));

                    LinearLayout cancelBtn = (LinearLayout) activity.deleteDialog.findViewById(R.id.loutcancel);
                    LinearLayout deleteBtn = (LinearLayout) activity.deleteDialog.findViewById(R.id.delete);

                    activity.deleteDialog.show();

                    // Mode 0 only dismisses the dialog. Mode 1 deletes the video and rebuilds the
                    // list, reading target, data and position from this listener.
                    cancelBtn.setOnClickListener(new DeleteConfirmClickListener(this, 0));
                    deleteBtn.setOnClickListener(new DeleteConfirmClickListener(this, 1));
                }
                ((FolderGetVideoActivity) this.target).bottomSheet.dismiss();
                break;

            }

        }
    }
}
