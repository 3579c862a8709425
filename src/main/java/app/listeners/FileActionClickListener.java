/*
 * Carries out the media viewer's actions on the item at viewer.currentPosition: going back,
 * deleting, sharing, saving, and sending to a single fixed app package. Each instance is bound to
 * one action code, and the click reads and writes the viewer's shared fields mediaItems,
 * currentPosition, dialog and shareUri, as well as its layouts. Deletion splits by Android
 * version. Below Android 11 it opens a confirmation dialog whose buttons DeleteDialogClickListener
 * handles. From Android 11 on it looks up the file's MediaStore row and launches the system delete
 * consent screen for it. Each branch that opens a dialog or another app first sets
 * AppOpenManager_Vp.skipAppOpenAd to true.
 */
package app.listeners;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.AllActivity.ViewpagerActivity;
import com.torrarex.realPlayerMobile.R;

import documents.DocumentEntry;
import app.media.MediaStorage;
import app.statusviewer.FolderFragment;
import app.statusviewer.PlayListFragment;
import app.statusviewer.VideoListFragment;
import app.util.IoUtils;

import java.io.File;
import java.util.ArrayList;

public final class FileActionClickListener implements View.OnClickListener {

    /**
     * Action code fixed at construction; 0 to 5 select a case below, and any other value sends the
     * item to the fixed package using the URI kept on the viewer.
     */
    public final int action;
    public final ViewpagerActivity viewer;


    public FileActionClickListener(ViewpagerActivity viewer, int action) {
        this.action = action;
        this.viewer = viewer;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                viewer.onBackPressed();
                break;
            case 1: {
                File file = new File(viewer.mediaItems.get(viewer.currentPosition).path);
                Handler handler = Splash_activity.splashHandler;
                file.toString();
                file.toString();

                // The file type is decided only by the .mp4 suffix of the path; every other
                // extension goes through the image branch and the MediaStore Images table.
                if (file.toString().endsWith(".mp4")) {

                    // Below Android 11 the app deletes the file itself after the user confirms in
                    // its own dialog; MediaStore.createDeleteRequest is only available from
                    // Android 11.
                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        AppOpenManager_Vp.skipAppOpenAd = true;
                        // The dialog is kept on the viewer because DeleteDialogClickListener
                        // dismisses it through owner.viewer.dialog.
                        viewer.dialog = new Dialog(viewer, R.style.BottomSheetTheme);
                        viewer.dialog.setContentView(R.layout.delete_dialog);
                        viewer.dialog.getWindow().setGravity(Gravity.CENTER);
                        // The dialog is full width, as tall as its content and centred, with a
                        // transparent window background so that only the layout's own drawing
                        // shows.
                        viewer.dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        viewer.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        LinearLayout cancelButton = viewer.dialog.findViewById(R.id.loutcancel);
                        LinearLayout deleteButton = viewer.dialog.findViewById(R.id.delete);
                        viewer.dialog.show();
                        // The cancel button gets button 0, which only dismisses, and the delete button
                        // gets button 1, which deletes.
                        cancelButton.setOnClickListener(new DeleteDialogClickListener(this, 0));
                        deleteButton.setOnClickListener(new  DeleteDialogClickListener(this, 1));
                    }
                    else {

                        AppOpenManager_Vp.skipAppOpenAd = true;
                        ArrayList<Uri> uris = new ArrayList<>();

                        // From Android 11 a row id is needed to build a content URI that
                        // MediaStore can ask the user to delete; the lookup matches the file's
                        // path string against the DATA column.
                        String[] projection = new String[]{MediaStore.Video.Media._ID};
                        String selection = MediaStore.Video.Media.DATA + "= ?";
                        String filePath = file.getPath().toString();
                        String[] selectionArgs = new String[]{filePath};
                        selectionArgs.toString();

                        Cursor query = null;
                        int sdkInt = android.os.Build.VERSION.SDK_INT;

                        try {
                            // Rows are sorted newest first by DATE_ADDED, so when several rows
                            // share the path, the most recently added one is used.
                            query = viewer.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, MediaStore.MediaColumns.DATE_ADDED + " DESC");
                            int idColumn = query.getColumnIndex(MediaStore.Video.Media._ID);
                            if (query.moveToFirst()) {
                                // The id is read as an int and appended to the collection URI; for
                                // example, id 42 gives the video collection URI followed by /42.
                                String deleteId = String.valueOf(query.getInt(idColumn));
                                uris.add(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, deleteId));


                                if (sdkInt >= Build.VERSION_CODES.R) {
                                    // createDeleteRequest returns a PendingIntent. Launching its
                                    // IntentSender shows the system consent screen, and the
                                    // outcome returns to the viewer's onActivityResult with
                                    // request code 100.
                                    PendingIntent deleteRequest = MediaStore.createDeleteRequest(viewer.getContentResolver(), uris);
                                    try {
                                        viewer.startIntentSenderForResult(deleteRequest.getIntentSender(), 100, null, 0, 0, 0);

                                    } catch (IntentSender.SendIntentException e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else {
                                // If no row matches, it tries a direct delete by an id resolved
                                // separately; a failure is printed and the user is told.
                                ContentResolver contentResolver = viewer.getContentResolver();
                                Uri contentUri = null;
                                // getVideoUri and getVideoMediaId are the viewer's own lookups
                                // from the file; any exception they or the delete raise is caught
                                // below.
                                contentUri = viewer.getVideoUri(new File(filePath));
                                selectionArgs.toString();
                                String videoId = viewer.getVideoMediaId(new File(filePath));
                                selectionArgs.toString();
                                contentResolver.delete(contentUri, MediaStore.Video.Media._ID + " = ?", new String[]{videoId});

                            }

                        } catch (Exception e) {
                            // Any failure in the query, the request or the fallback delete ends
                            // here with a Process_Failed toast. This includes a null cursor, which
                            // fails at getColumnIndex.
                            e.printStackTrace();
                            Toast.makeText(viewer, R.string.Process_Failed, Toast.LENGTH_SHORT).show();

                        } finally {
                            // The cursor is closed on every path, including after an exception; it
                            // is still null if the query itself threw.
                            if (query != null) {
                                query.close();

                            }

                        }




                        Handler handler1= Splash_activity.splashHandler;
                        file.toString();
                        return;
                    }


                }

                else{
                    // Non-.mp4 files below Android 11 use the same dialog, but with button codes 2
                    // and 3, so DeleteDialogClickListener takes its plain-dismiss path and its
                    // default delete path.
                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        AppOpenManager_Vp.skipAppOpenAd = true;
                        viewer.dialog = new Dialog(viewer, R.style.BottomSheetTheme);
                        viewer.dialog.setContentView(R.layout.delete_dialog);
                        viewer.dialog.getWindow().setGravity(Gravity.CENTER);
                        viewer.dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        viewer.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        LinearLayout cancelButton = viewer.dialog.findViewById(R.id.loutcancel);
                        LinearLayout deleteButton = viewer.dialog.findViewById(R.id.delete);
                        viewer.dialog.show();
                        cancelButton.setOnClickListener(new DeleteDialogClickListener(this, 2));
                        deleteButton.setOnClickListener(new  DeleteDialogClickListener(this, 3));

                    }

                    else {

                        AppOpenManager_Vp.skipAppOpenAd = true;
                        ArrayList<Uri> uris = new ArrayList<>();
                        // Same lookup as for videos, but against the Images collection and with no
                        // sort order, so when several rows match, the first one the provider
                        // returns is used.
                        String[] projection = new String[]{MediaStore.MediaColumns._ID};
                        String selection = MediaStore.MediaColumns.DATA + "= ?";
                        String filePath = file.getPath().toString();
                        String[] selectionArgs = new String[]{filePath};
                        Cursor query = null;

                        try {
                            query = viewer.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
                            int idColumn = query.getColumnIndex(MediaStore.MediaColumns._ID);

                            query.moveToFirst(); // Move to the first row in the cursor

                            if (query.moveToFirst()) {
                                query.getInt(idColumn);
                                query.toString();
                                String deleteId = String.valueOf(query.getInt(idColumn));

                                uris.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, deleteId));

                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    PendingIntent deleteRequest = MediaStore.createDeleteRequest(viewer.getContentResolver(), uris);
                                    try {
                                        // Request code 105 lets the viewer tell an image delete
                                        // result apart from a video one, which uses 100.
                                        viewer.startIntentSenderForResult(deleteRequest.getIntentSender(), 105, null, 0, 0, 0);

                                    } catch (IntentSender.SendIntentException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                ContentResolver contentResolver = viewer.getContentResolver();
                                Uri contentUri = null;
                                // The fallback mirrors the video one, using the viewer's image
                                // lookups for the URI and id.
                                contentUri = viewer.getImageUri(new File(filePath));
                                String imageId = viewer.getImageMediaId(new File(filePath));
                                contentResolver.delete(contentUri, MediaStore.MediaColumns._ID + " = ?", new String[]{imageId});

                            }

                        } catch (Exception e) {
                            Handler handler1 = Splash_activity.splashHandler;
                            String message = e.getMessage();
                            e.printStackTrace();
                            // Same failure handling as the video branch: the stack trace is
                            // printed and the user sees Process_Failed.
                            Toast.makeText(viewer, R.string.Process_Failed, Toast.LENGTH_SHORT).show();
                        } finally {
                            if (query != null) {
                                query.close();

                            }
                        }



                        return;
                    }

                }
                break;
            }
            case 2:
                // currentPosition must be below mediaItems.size() and the list must exist;
                // otherwise the click does nothing.
                if (viewer.mediaItems != null && viewer.currentPosition < viewer.mediaItems.size()) {

                    AppOpenManager_Vp.skipAppOpenAd = true;
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // The MIME type follows only the item's isVideo flag, either video/mp4 or
                    // image/jpg, whatever the file's actual format.
                    share.setType((viewer.mediaItems.get(viewer.currentPosition).isVideo) ? "video/mp4" : "image/jpg");
                    Uri fileUri = androidx.core.content.FileProvider.getUriForFile(viewer, "com.torrarex.realPlayerMobile.provider", new File(viewer.mediaItems.get(viewer.currentPosition).path));
                    share.putExtra(Intent.EXTRA_STREAM, fileUri);
                    String shareBody = viewer.getString(R.string.shareapp);
                    String shareSubject = viewer.getResources().getString(R.string.app_name);
                    share.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                    // The extra text is the shareapp string, then a blank line, then the app's
                    // store listing link built from the package name.
                    share.putExtra(Intent.EXTRA_TEXT, shareBody + "\n\n" + "https://play.google.com/store/apps/details?id=" + viewer.getPackageName());
                    Intent intent = Intent.createChooser(share, "Share image");
                    viewer.startActivity(intent);


                }

                break;
            case 3:
                // Same bounds guard as case 2; this case sends the file to one fixed package
                // instead of offering a chooser.
                if (viewer.mediaItems != null && viewer.currentPosition < viewer.mediaItems.size()) {

                    AppOpenManager_Vp.skipAppOpenAd = true;
                    Uri fileUri = androidx.core.content.FileProvider.getUriForFile(viewer, "com.torrarex.realPlayerMobile.provider", new File(viewer.mediaItems.get(viewer.currentPosition).path));

                    Intent whatsappIntent = new Intent(); //Implicit intent
                    whatsappIntent.setAction(Intent.ACTION_SEND);
                    // setPackage limits the intent to that one package. If the package is not
                    // installed, startActivity throws ActivityNotFoundException, which is handled
                    // below.
                    whatsappIntent.setPackage("com.whatsapp");
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    whatsappIntent.setType((viewer.mediaItems.get(viewer.currentPosition).isVideo) ? "video/mp4" : "image/jpg");
                    // This flag grants the receiving app temporary read access to the content URI.
                    whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        viewer.startActivity(whatsappIntent);

                    } catch (ActivityNotFoundException e) {
                        AppOpenManager_Vp.skipAppOpenAd = true;
                        Toast.makeText(viewer, viewer.getString(R.string.Whatsapp__), Toast.LENGTH_SHORT).show();
                        // The installPrompt is shown only when it exists and is not already showing,
                        // which avoids opening it twice.
                        if (viewer.installPrompt != null && !viewer.installPrompt.isShowing()) {
                            viewer.installPrompt.show();
                        }

                    }
                }
                break;

            case 4:
                // Case 4 saves the current item. The static flags and refresh calls mark the
                // playlist, folder and video list screens as stale before MediaStorage.save stores
                // the item.
                PlayListFragment.pendingLoad = true;
                FolderFragment.refreshPending = true;
                // MainActivity.folderFragment and MainActivity.videoListFragment are static
                // references, and they must be non-null when this runs.
                MainActivity.folderFragment.refresh();
                MainActivity.videoListFragment.refresh();
                VideoListFragment.needsRefresh = true;
                viewer.downloadLayout.setVisibility(View.GONE);
                // This case indexes mediaItems with no bounds guard, so it needs a valid
                // currentPosition.
                MediaStorage.save(viewer.mediaItems.get(viewer.currentPosition), viewer, viewer.rootLayout);
                Toast.makeText(viewer, R.string.Download_Successful__, Toast.LENGTH_SHORT).show();

                break;

            case 5:
                if (viewer.mediaItems != null && viewer.currentPosition < viewer.mediaItems.size()) {
                    AppOpenManager_Vp.skipAppOpenAd = true;
                    // Case 5 parses the item's path as a URI string, so it expects a URI rather
                    // than a plain file path.
                    Uri documentUri = Uri.parse(viewer.mediaItems.get(viewer.currentPosition).path);
                    DocumentEntry document = new DocumentEntry(null, viewer, documentUri, 0);
                    Handler handler = Splash_activity.splashHandler;
                    document.toString();
                    ContentResolver contentResolver = viewer.getContentResolver();
                    boolean exists = false; // Initialize outside try-catch
                    Cursor cursor = null;

                    try {
                        // Existence is tested by querying the document ID column. A null cursor,
                        // an empty cursor or any exception leaves exists false, and the share is
                        // then skipped with only a console line.
                        cursor = contentResolver.query(documentUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
                        // Check if the cursor is not null and has a valid document ID
                        exists = cursor != null && cursor.getCount() > 0;
                    } catch (Exception e) {
                        e.toString();
                    } finally {
                        // Always close the cursor to avoid resource leaks
                        IoUtils.closeQuietly(cursor);
                    }

                    if (exists) {
                        String fileName = document.getName();
                        String mimeType = viewer.getContentResolver().getType(documentUri);
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType(viewer.mediaItems.get(viewer.currentPosition).isVideo ? "video/mp4" : "image/jpg");
                        // Items flagged isUri are shared by their document URI as it is; other
                        // items go through the FileProvider using the item's File.
                        Uri streamUri = viewer.mediaItems.get(viewer.currentPosition).isUri ? document.uri : androidx.core.content.FileProvider.getUriForFile(viewer, "com.torrarex.realPlayerMobile.provider", viewer.mediaItems.get(viewer.currentPosition).file);
                        share.putExtra(Intent.EXTRA_STREAM, streamUri);
                        String shareBody = viewer.getString(R.string.shareapp);
                        String shareSubject = viewer.getResources().getString(R.string.app_name);
                        share.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                        share.putExtra(Intent.EXTRA_TEXT, shareBody + "\n\n" + "https://play.google.com/store/apps/details?id=" + viewer.getPackageName());
                        viewer.startActivity(Intent.createChooser(share, "Share Video"));

                        // Print the file name and MIME type
                        System.out.println("File Name: " + fileName);
                        System.out.println("MIME Type: " + mimeType);

                    } else {
                        // The specified DocumentFile does not exist.
                        System.out.println("DocumentFile does not exist.");
                    }

                }

                break;

            default:
                // The default case works like case 3, except that the URI depends on the isUri
                // flag.
                if (viewer.mediaItems != null && viewer.currentPosition < viewer.mediaItems.size()) {
                    AppOpenManager_Vp.skipAppOpenAd = true;
                    // The URI comes from documentUri for documents and from the app's file provider
                    // otherwise.
                    viewer.shareUri = viewer.mediaItems.get(viewer.currentPosition).isUri
                            ? Uri.parse(viewer.mediaItems.get(viewer.currentPosition).path)
                            : androidx.core.content.FileProvider.getUriForFile(viewer, "com.torrarex.realPlayerMobile.provider", viewer.mediaItems.get(viewer.currentPosition).file);

                    // The URI is kept in viewer.shareUri, so it stays on the viewer after this
                    // click.
                    Intent whatsappIntent = new Intent();
                    whatsappIntent.setAction(Intent.ACTION_SEND);
                    whatsappIntent.setPackage("com.whatsapp");
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, viewer.shareUri);
                    whatsappIntent.setType((viewer.mediaItems.get(viewer.currentPosition).isVideo) ? "video/mp4" : "image/jpg");
                    whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        viewer.startActivity(whatsappIntent);

                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(viewer, viewer.getString(R.string.Whatsapp__), Toast.LENGTH_SHORT).show();
                        AppOpenManager_Vp.skipAppOpenAd = true;
                        // Same fallback as case 3: a toast, then the installPrompt if it is not
                        // already visible.
                        if (viewer.installPrompt != null && !viewer.installPrompt.isShowing()) {
                            viewer.installPrompt.show();
                        }

                    }
                }
                break;

        }
    }
}
