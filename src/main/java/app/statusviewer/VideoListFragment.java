/*
 * Shows the device's videos from MediaStore in a RecyclerView, as a one-column list or a
 * two-column grid depending on the VideoKey preference, and handles sorting, the per-video action
 * sheet and deletion. loadVideos queries MediaStore and appends rows to videoList, then sortVideos
 * reorders that list in place from the SORT2 and SORT_VALUES2 preferences and passes it to the
 * adapter. On Android 11 and later, deletion goes through MediaStore delete requests. Their
 * results come back to onActivityResult as request code 100 for one video or 1200 for a selection,
 * and that method updates the list and the selection UI; older versions confirm a selection delete
 * in a custom dialog. Because loadVideos only appends, every reload clears videoList first, and
 * the static fields hold one value shared by all instances.
 */
package app.statusviewer;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.AppPreferences;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.R;
import ads.callbacks.AdConfig;
import app.adapter.VideoListAdapter;
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult;
import data.PrefsHelper;
import model.VideoItem2;
import app.callbacks.HostActivity;
import fragments.RefreshableFragment;
import app.listeners.ActionClickListener;
import app.listeners.RenameAndInfoDialogClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class VideoListFragment extends Fragment implements RefreshableFragment {

    /**
     * Both flags are static, so one value is shared by all instances. onResume reloads the list
     * and clears pendingReload when it is set, and the bulk-delete result sets needsRefresh.
     */
    public static boolean needsRefresh = false;
    public static boolean pendingReload = false;
    public static boolean closeSelectionPending, selectionClosed, selectionChanged;

    /**
     * Overwritten in each onCreateView, so it refers to the fragment whose view was created most
     * recently; no method of this class clears it.
     */
    public static VideoListFragment instance;

    public int selectedPosition = -1;
    public VideoItem2 selectedVideo = null;
    /**
     * The index removed from videoList when request 100 returns RESULT_OK. It must be set before
     * requestDelete is called and must still be a valid index into the list when the result
     * arrives.
     */
    public int deletePosition;


    /**
     * registerForActivityResult is called in a field initializer, which runs during construction
     * and so before the fragment is created, as the Activity Result API requires.
     */
    public final ActivityResultLauncher writeRequestLauncher =
            registerForActivityResult(new StartIntentSenderForResult(), new VideoResultCallbacks(this));


    /**
     * Scratch state for loadVideos: it is reset to null for each row and then holds that row's
     * formatted size.
     */
    public String sizeText;

    public VideoListAdapter adapter;
    public ArrayList<VideoItem2> videoList;
    public RecyclerView recyclerView;

    public LinearLayout notFoundLayout;

    /**
     * Cached copies of the SORT2 and SORT_VALUES2 preferences, reread each time sortVideos or the
     * sort dialog runs; both default to 2.
     */
    public int sortBy, sortOrder;

    public BottomSheetDialog bottomSheet;
    public BottomSheetDialog sortDialog;
    public BottomSheetDialog infoDialog;
    public LinearLayout bottomLayout,playLayout;
    public LinearLayout deleteLayout;
    public LinearLayout deleteAllLayout;
    public Dialog deleteDialog;
    public PrefsHelper settings;
    public Dialog renameDialog;

    public GridLayoutManager layoutManager;


    public VideoListFragment() {}


    // Deletes the selected videos: on Android 11+ through the system delete request,
    // on older versions after confirming in a dialog
    public static void deleteSelectedVideos(VideoListFragment fragment) {
        AppOpenManager_Vp.skipAppOpenAd = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AppOpenManager_Vp.skipAppOpenAd = true;
            ArrayList<Uri> uris = new ArrayList<>();
            // selectedVideos holds file paths. Each is mapped to its MediaStore content URI, and a
            // path that is not indexed is left out of the request.
            for (String path : (ArrayList<String>) VideoListAdapter.selectedVideos) {
                Uri uri = fragment.getVideoUri(path);
                Objects.toString(uri);
                if (uri != null) uris.add(uri);
            }
            // An empty URI list, for example when none of the selected paths is indexed, sends no
            // request, and the call then has no visible effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !uris.isEmpty()) {
                PendingIntent pi = MediaStore.createDeleteRequest(fragment.getActivity().getContentResolver(), uris);
                try {
                    // Request code 1200 is the code onActivityResult checks for a selection
                    // delete; the request is started on the host activity, not on the fragment.
                    fragment.getActivity().startIntentSenderForResult(pi.getIntentSender(), 1200, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Below Android 11 a custom confirmation dialog is shown. DeleteConfirmClickListener
            // mode 0 is bound to the cancel view and mode 1 to the delete view.
            Dialog dialog = new Dialog(fragment.getActivity(), R.style.BottomSheetTheme);
            dialog.setContentView(R.layout.delete_dialog);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // ColorDrawable(0) is fully transparent, so only the delete_dialog layout's own
            // background shows around its content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            LinearLayout cancelLayout = dialog.findViewById(R.id.loutcancel);
            LinearLayout deleteButton = dialog.findViewById(R.id.delete);
            dialog.show();
            cancelLayout.setOnClickListener(new DeleteConfirmClickListener(fragment, dialog, 0));
            deleteButton.setOnClickListener(new DeleteConfirmClickListener(fragment, dialog, 1));
        }
    }


    // ================== File Size ==================

    public static String formatSize(long size) {
        // Thresholds are powers of 1024 and each unit above bytes keeps two decimals: 1536 gives
        // 1.50KB, 5242880 gives 5.00MB, and 1023 stays 1023B. String.format uses the default
        // locale, so the decimal separator can be a comma.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format("%.2fKB", size / 1024.0);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format("%.2fMB", size / (1024.0 * 1024));
        }
        // Every size from 1024^3 up lands here, for example 3221225472 gives 3.00GB; there is no
        // larger unit.
        return String.format("%.2fGB", size / (1024.0 * 1024 * 1024));
    }


    /**
     * A selectedCount of 0 hides both bars, 1 shows the single-item bar, and any other value shows
     * the delete-all bar. The play listener is rebound only for 1.
     */
    public final void handleItemClick(View root, int selectedCount) {
        switch (selectedCount) {
            case 0:
                // Nothing selected
                bottomLayout.setVisibility(View.GONE);
                deleteAllLayout.setVisibility(View.GONE);
                break;
            case 1:
                // One item selected
                playLayout.setOnClickListener(new SelectionClickListener(this,root,1));
                bottomLayout.setVisibility(View.VISIBLE);
                deleteAllLayout.setVisibility(View.GONE);
                break;
            // Any count other than 0 or 1 takes this branch, including negative values.
            default:

                // Multiple selected
                deleteAllLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);

                break;
        }

        // The host is cast to MainActivity, so this fragment must be hosted by a MainActivity; any
        // other HostActivity throws ClassCastException. A detached fragment skips the call.
        HostActivity host = (HostActivity) getActivity();
        if (host != null)
            ((MainActivity) host).enterSelectionMode(bottomLayout, deleteAllLayout, adapter,videoList,selectedCount);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // With attachToRoot false the container only supplies layout parameters; the fragment
        // manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_videos, container, false);

        FragmentActivity activity = getActivity();
        settings = new PrefsHelper(activity);


        // The views are looked up before loadVideos runs, because loadVideos binds an adapter and
        // layout manager to recyclerView while it reads rows.
        recyclerView = view.findViewById(R.id.rcvlist);
        bottomLayout = view.findViewById(R.id.loutBottom12);
        playLayout= view.findViewById(R.id.loutplay1);           // find the bottom layout play image button
        deleteLayout = view.findViewById(R.id.loutdelelte1);
        notFoundLayout = view.findViewById(R.id.loutnotfounddv);
        deleteAllLayout = view.findViewById(R.id.deleteall11);
        instance = this;

        // videoList is created fresh here; loadVideos only appends to it.
        videoList = new ArrayList<>();
        loadVideos();


        // An empty library shows the not-found layout and hides both the list and MainActivity's
        // static ad container.
        if (videoList.size() == 0) {
            notFoundLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            MainActivity.adsBottomLayout.setVisibility(View.GONE);
        }
        // VideoKey 0 selects a one-column list and any other value a two-column grid, each with
        // its own item listener. The value is copied into AppPreferences.lastValue before the
        // check.
        int prefs = AppPreferences.preferences.getInt("VideoKey", 0);
        AppPreferences.lastValue = prefs;
        if (AppPreferences.lastValue == 0) {
            adapter = new VideoListAdapter(getContext(), getActivity(), videoList, new VideoListItemListener(this, 0));
            recyclerView.setAdapter(adapter);
            layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 1);
            recyclerView.setLayoutManager(layoutManager);

        } else {
            adapter = new VideoListAdapter(getContext(), getActivity(), videoList, new VideoListItemTapListener(this,0));
            recyclerView.setAdapter(adapter);
            layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
            recyclerView.setLayoutManager(layoutManager);

        }
        // sortVideos calls adapter.updateList, so it must run after the adapter exists; this
        // placement also covers a null cursor, where loadVideos returned without binding an
        // adapter.
        sortVideos();


        return view;
    }

    public final void sortVideos() {
        // sortBy: 1 = name, 2 = date, 3 = size, 4 = length; sortOrder: 1 = ascending, 2 = descending
        sortBy = settings.preferences.getInt("SORT2", 2);
        sortOrder = settings.preferences.getInt("SORT_VALUES2", 2);
        // list starts as a new empty list, and each branch for sortBy 1 to 4 replaces it with
        // videoList. Those branches therefore sort videoList in place and hand that same object to
        // the adapter.
        ArrayList list = new ArrayList<>();

        if (sortBy == 1) {
            if (sortOrder == 1) {
                list = videoList;
                if (list != null && !list.isEmpty()) {
                    // The integer passed to VideoComparator selects its comparison, and ascending
                    // and descending use different codes. The descending name, date and size
                    // branches also reverse the sorted list, while the descending length branch
                    // relies on code 0 alone.
                    Collections.sort(list, new VideoComparator(4));
                }
            } else {
                list = videoList;
                if (list != null && !list.isEmpty()) {
                    Collections.sort(list, new VideoComparator(5));
                }
                // This reverse sits outside the emptiness check; reversing an empty list leaves it
                // unchanged.
                Collections.reverse(list);
            }
        } else if (sortBy == 2) {
            if (sortOrder == 1) {
                list = videoList;
                if (list != null && !list.isEmpty()) {
                    Collections.sort(list, new VideoComparator(7));
                }
            } else {
                list = videoList;
                if (list != null && !list.isEmpty()) {
                    Collections.sort(list, new VideoComparator(6));
                    Collections.reverse(list);
                }
            }
        } else if (sortBy == 3) {
            if (sortOrder == 1) {
                list = videoList;
                if (list != null && !list.isEmpty()) {
                    Collections.sort(list, new VideoComparator(3));
                }
            } else {
                list = videoList;
                if (list != null && !list.isEmpty()) {
                    Collections.sort(list, new VideoComparator(2));
                }
                Collections.reverse(list);
            }
        } else if (sortBy == 4) {
            if (sortOrder == 1) {
                list = videoList;
                if (list != null && !list.isEmpty()) {
                    Collections.sort(list, new VideoComparator(1));
                }
            } else {
                list = videoList;
                if (list != null && !list.isEmpty()) {
                    Collections.sort(list, new VideoComparator(0));
                }
            }
        }

        // Update RecyclerView adapter
        adapter.updateList(list);
    }

    public final void loadVideos() {
        android.net.Uri videoUri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {
                MediaStore.Video.Media.DATA,           // Full file path
                MediaStore.Video.Media.DISPLAY_NAME,   // Video name
                MediaStore.Video.Media.DATE_ADDED,     // For sorting
                MediaStore.Video.Media.SIZE,           // File size in bytes
                MediaStore.Video.Media.DURATION,       // Duration in milliseconds
                MediaStore.Video.Media._ID,            // MediaStore ID
                MediaStore.Video.Media.DATA            // Full path
        };

        String orderBy = MediaStore.Video.Media.DATE_TAKEN + " DESC"; // newest first

        Cursor cursor = getActivity().getApplicationContext().getContentResolver()
                .query(videoUri, projection, null, null, orderBy);
        // A null cursor returns at once, leaving videoList unchanged and binding no adapter.
        if (cursor == null) return;

        int fullPathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA); // full path
        int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);


        int dateColumn = cursor.getColumnIndexOrThrow(
                MediaStore.Video.Media.DATE_ADDED);
        int displayColumn = cursor.getColumnIndexOrThrow(
                MediaStore.Video.Media.DISPLAY_NAME);


        while (cursor.moveToNext()) {
            String videoName = cursor.getString(displayColumn);
            String date = cursor.getString(dateColumn);

            // Index 3 is the position of SIZE in the projection array, so reordering that array
            // would make this line read a different column.
            String sizeStr = cursor.getString(3);   // SIZE
            long duration = cursor.getLong(durationColumn);  // returns duration in milliseconds

            // SIZE is in bytes and goes through formatSize. A null, empty or unparsable value
            // leaves this row without a size.
            sizeText = null;
            if (sizeStr != null && !sizeStr.isEmpty()) {
                try {
                    sizeText = formatSize(Long.parseLong(sizeStr));
                } catch (NumberFormatException e) {
                }
            }


            // fullPathColumn is the DATA column, so this is the full path; the display name
            // comes from displayColumn.
            String fullPath = cursor.getString(fullPathColumn); // DATA

            VideoItem2 video = new VideoItem2();
            video.path = fullPath;
            video.name = videoName;
            video.size = sizeText;
            video.duration = duration;
            // DATE_ADDED is read as a long and stored as its decimal text; MediaStore keeps it in
            // seconds since the epoch.
            video.dateAdded = String.valueOf(cursor.getLong(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)));

            videoList.add(video);

            int prefs = AppPreferences.preferences.getInt("VideoKey", 0);
            AppPreferences.lastValue = prefs;
            if (AppPreferences.lastValue == 0) {
                adapter = new VideoListAdapter(getContext(), getActivity(), videoList, new VideoResultCallbacks(this));
                recyclerView.setAdapter(adapter);
                layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 1);
                recyclerView.setLayoutManager(layoutManager);

            } else {
                adapter = new VideoListAdapter(getContext(), getActivity(), videoList, new VideoListItemTapListener(this,2));
                recyclerView.setAdapter(adapter);
                layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
                recyclerView.setLayoutManager(layoutManager);
            }
            sortVideos();


        }
        cursor.close();
    }


    /**
     * Looks up the MediaStore row whose DATA equals path and builds its content URI from _ID with
     * ContentUris. Only the first matching row is used. No match, or any exception during the
     * query, yields null, and try-with-resources closes the cursor either way.
     */
    public final Uri getVideoContentUri(Context context, String path) {
        String[] projection = {MediaStore.Video.Media._ID};
        String[] selectionArgs = {path};
        Uri uri = null;
        try (Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Video.Media.DATA + "=?", selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }


    /**
     * Same lookup as getVideoContentUri, but it uses the host activity's resolver, reads _ID as an
     * int and appends it as a path segment. Exceptions propagate to the caller, and getActivity()
     * must be non-null, so the fragment has to be attached.
     */
    public final Uri getVideoUri(String path) {
        ContentResolver resolver = getActivity().getContentResolver();
        Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.Video.Media._ID};
        String selection = MediaStore.Video.Media.DATA + "=? ";
        String[] selectionArgs = new String[]{path};

        try (Cursor cursor = resolver.query(collection, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                return Uri.withAppendedPath(collection, "" + id);
            }
        }
        return null;

    }


    // Returns the MediaStore id of the file, or its path when it is not indexed
    public final String getVideoId(File file) {
        String filePath = file.getAbsolutePath();
        String videoId = filePath;
        // Sorting by DATE_ADDED DESC means that when several rows share the path, the newest one
        // is read, since only the first row is used.
        Cursor cursor = getActivity().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DATA + "=? ",
                new String[]{filePath},
                MediaStore.Video.Media.DATE_ADDED +" DESC");

        // Example: a file indexed with _ID 42 yields "42", while an unindexed file yields its
        // absolute path, so the result is either a numeric string or a path.
        if (cursor != null && cursor.moveToFirst()) {
             videoId = String.valueOf(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID)));
             cursor.close();

        } else if (cursor != null) {
            cursor.close();
        }
        return videoId;
    }


    /**
     * Returns the existing MediaStore URI when the file is indexed. Otherwise, if the file exists
     * on disk, it inserts a row holding only its DATA path and returns the URI from insert, which
     * can itself be null; a missing file yields null.
     */
    public final Uri getOrInsertVideoUri(File file) {
        String filePath = file.getAbsolutePath();


        // Query MediaStore for the file
        Cursor cursor = getActivity().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DATA + "=? ",
                new String[]{filePath},
                null
        );

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // Not found, insert manually
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DATA, filePath);
                return getActivity().getContentResolver()
                        .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null; // file does not exist
            }
        }

    }

    // ===================== RESUME / PAUSE =====================

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs before onResume, which clears this flag again, so the flag stays true only
        // between the two callbacks.
        AdConfig.interstitialLoading = true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdConfig.interstitialLoading = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdConfig.interstitialLoading = false;
        // A pending reload clears the list first because loadVideos appends, and the flag is reset
        // only after the reload has run.
        if (pendingReload) {
            AppOpenManager_Vp.skipAppOpenAd = false;
            videoList.clear();
            loadVideos();
            pendingReload = false; // reset flag after reload
        }
    }


    // Reloads the list from the MediaStore.
    public final void refresh() {
        // Clearing first matters: loadVideos appends rows, so without it each video would appear
        // twice.
        videoList.clear();
        loadVideos();
        adapter.notifyDataSetChanged();
    }

    // Redraws the rows after the selection changed from outside (select all / none).
    public final void refreshSelection() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void refresh(boolean showDialog) {

        // With showDialog false no dialog is shown; only the adapter and layout manager are rebuilt.
        if (showDialog) {


            // Initialize dialog
            sortDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetTheme);
            sortDialog.setContentView(R.layout.sortdailog);
            sortDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sortDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Touches outside the sheet do not close it, so it closes through its own close and OK
            // views or the back key.
            sortDialog.setCanceledOnTouchOutside(false);

            // Find views inside dialog

            LinearLayout loutnameshort = sortDialog.findViewById(R.id.loutnameshort);
            LinearLayout loutdateshort = sortDialog.findViewById(R.id.loutdateshort);
            LinearLayout loutsizeshort = sortDialog.findViewById(R.id.loutsizeshort);
            LinearLayout loutlengthshort = sortDialog.findViewById(R.id.loutlengthshort);

            LinearLayout ascendingLayout = sortDialog.findViewById(R.id.loutAscendingshort);
            LinearLayout descendingLayout = sortDialog.findViewById(R.id.loutDescendingshort);

            RadioButton redioname = sortDialog.findViewById(R.id.redioname);
            RadioButton rediodate = sortDialog.findViewById(R.id.rediodate);
            RadioButton rediosize = sortDialog.findViewById(R.id.rediosize);
            RadioButton rediolength = sortDialog.findViewById(R.id.rediolength);

            RadioButton redioAscending = sortDialog.findViewById(R.id.redioAscending);
            RadioButton redioDescending = sortDialog.findViewById(R.id.redioDescending);

            // Each sort field has two listeners, one on its row layout and one on its radio
            // button, with codes 6/7 for name, 0/1 for date, 2/3 for size and 4/5 for length.
            // Every one of these listeners receives all four radio buttons.
            loutnameshort.setOnClickListener(new SortFieldClickListener(this,redioname,rediodate,rediosize,rediolength,6));
            redioname.setOnClickListener(new SortFieldClickListener(this,redioname,rediodate,rediosize,rediolength,7));
            loutdateshort.setOnClickListener(new SortFieldClickListener(this, redioname, rediodate, rediosize, rediolength, 0));
            rediodate.setOnClickListener(new SortFieldClickListener(this, redioname, rediodate, rediosize, rediolength, 1));
            loutsizeshort.setOnClickListener(new SortFieldClickListener(this, redioname, rediodate, rediosize, rediolength, 2));
            rediosize.setOnClickListener(new SortFieldClickListener(this, redioname, rediodate, rediosize, rediolength, 3));
            loutlengthshort.setOnClickListener(new SortFieldClickListener(this, redioname, rediodate, rediosize, rediolength, 4));
            rediolength.setOnClickListener(new SortFieldClickListener(this, redioname, rediodate, rediosize, rediolength, 5));
            // The order listeners follow the same pattern: codes 0/1 for the ascending layout and
            // radio, 2/3 for descending.
            ascendingLayout.setOnClickListener(new SortOrderClickListener(this,redioAscending,redioDescending,0));
            redioAscending.setOnClickListener(new SortOrderClickListener(this,redioAscending,redioDescending,1));
            descendingLayout.setOnClickListener(new SortOrderClickListener(this,redioAscending,redioDescending,2));
            redioDescending.setOnClickListener(new SortOrderClickListener(this,redioAscending,redioDescending,3));

            // Get saved values (default = date + descending)
            sortBy = settings.preferences.getInt("SORT2", 2);
            sortOrder = settings.preferences.getInt("SORT_VALUES2", 2);

            // Set default checked radio button
            switch (sortBy) {
                case 1:
                    redioname.setChecked(true);
                    break;
                case 2:
                    rediodate.setChecked(true);
                    break;
                case 3:
                    rediosize.setChecked(true);
                    break;
                case 4:
                    rediolength.setChecked(true);
                    break;
            }

            switch (sortOrder) {
                case 1:
                    redioAscending.setChecked(true);
                    break;
                case 2:
                    redioDescending.setChecked(true);
                    break;
            }

            // Close button
            ImageView closeButton = sortDialog.findViewById(R.id.loutCloseshort);
            LinearLayout okLayout = sortDialog.findViewById(R.id.okButton);

            // SortDialogActionListener code 0 is bound to the close icon and code 1 to OK;
            // handleItemAction reuses the class with code 2 for the action sheet's close icon.
            closeButton.setOnClickListener(new SortDialogActionListener(this,0));

            // OK button
            okLayout.setOnClickListener(new SortDialogActionListener(this,1));
            // Show dialog
            sortDialog.show();
            AppOpenManager_Vp.skipAppOpenAd = true;
        }

        // This rebuild runs whether or not the dialog was shown and creates a new adapter around
        // the same videoList. List mode uses VideoItemListener code 1 and grid mode
        // VideoListItemListener code 3.
        int prefs = AppPreferences.preferences.getInt("VideoKey", 0);
        AppPreferences.lastValue = prefs;
        if (AppPreferences.lastValue == 0) {
            adapter = new VideoListAdapter(getContext(), getActivity(), videoList, new VideoItemListener(this, 1));
            recyclerView.setAdapter(adapter);
            layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 1);
            recyclerView.setLayoutManager(layoutManager);

        } else {
            adapter = new VideoListAdapter(getContext(), getActivity(), videoList, new VideoListItemListener(this,3));
            recyclerView.setAdapter(adapter);
            layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
            recyclerView.setLayoutManager(layoutManager);

        }
    }

    /**
     * Builds and shows the per-video action sheet. The title comes from the passed videoList at
     * position, so position must be a valid index in that list. The play, rename, share, delete
     * and properties views each get a listener carrying the position or the row view and an action
     * code.
     */
    public final void handleItemAction(final int position, final VideoItem2 video, final ArrayList videoList, final View view) {


        bottomSheet = new BottomSheetDialog(getActivity(), R.style.BottomSheetTheme);
        View bottomSheetLayout = LayoutInflater.from(getActivity()).inflate(R.layout.video_bs_layout,
                (ViewGroup) getActivity().findViewById(R.id.bottom_sheet));
        TextView title = bottomSheetLayout.findViewById(R.id.txtnamevideo);
        title.setText(((VideoItem2) videoList.get(position)).name);


        ImageView closeButton = bottomSheetLayout.findViewById(R.id.loutClose);
        closeButton.setOnClickListener(new SortDialogActionListener(this,2));

        bottomSheetLayout.findViewById(R.id.bs_play).setOnClickListener(new SelectionClickListener(this,view,0));

        bottomSheetLayout.findViewById(R.id.bs_rename).setOnClickListener(new RenameAndInfoDialogClickListener(this,videoList,position,video,2));
        bottomSheetLayout.findViewById(R.id.bs_Share).setOnClickListener(new VideoActionListener(this,videoList,position,0));

        bottomSheetLayout.findViewById(R.id.bs_Delete).setOnClickListener(new ActionClickListener(this,position,video,7));

        bottomSheetLayout.findViewById(R.id.bs_properties).setOnClickListener(new VideoActionListener(this,videoList,position,1));
        bottomSheet.setContentView(bottomSheetLayout);
        bottomSheet.show();
        AppOpenManager_Vp.skipAppOpenAd = true;
    }


    @Override
    public final void onActivityResult(final int requestCode, final int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 100 is the single-video delete started by requestDelete. The adapter is rebuilt
        // first, then the row at deletePosition is removed, and sortVideos pushes the shortened,
        // re-sorted list to that adapter.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Confirmed deletion
            int prefs = AppPreferences.preferences.getInt("VideoKey", 0);
            AppPreferences.lastValue = prefs;
            if (AppPreferences.lastValue == 0) {
                adapter = new VideoListAdapter(getContext(), getActivity(), videoList, new VideoItemListener(this, 0));
                recyclerView.setAdapter(adapter);
                layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 1);
                recyclerView.setLayoutManager(layoutManager);

            } else {
                adapter = new VideoListAdapter(getContext(), getActivity(), videoList, new VideoListItemListener(this,2));
                recyclerView.setAdapter(adapter);
                layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
                recyclerView.setLayoutManager(layoutManager);

            }

            videoList.remove(deletePosition);
            sortVideos();

            // When this removal empties the list, the same empty-state views as in onCreateView
            // are shown.
            if (videoList.size() == 0) {
                notFoundLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                MainActivity.adsBottomLayout.setVisibility(View.GONE);
            }
            Toast.makeText(getActivity(), R.string.Delete_Success, Toast.LENGTH_SHORT).show();


        }
        // Code 1200 is the selection delete started by deleteSelectedVideos. Whichever selection
        // bar is visible is hidden and MainActivity's main layout is shown again. The selection
        // set is then emptied and the list reloaded from MediaStore, so deleted files drop out
        // without removing rows by index.
        if (requestCode == 1200 && resultCode == Activity.RESULT_OK) {

            if (bottomLayout.getVisibility() == View.VISIBLE) {
                MainActivity.mainLayout.setVisibility(View.VISIBLE);
                MainActivity.selectLayout.setVisibility(View.GONE);
                needsRefresh = true;
                VideoListAdapter.selectionMode = false;
                bottomLayout.setVisibility(View.GONE);


                // Each row's path is dropped from the shared selection set and its selected mark
                // is cleared.
                for (VideoItem2 video : videoList) {
                    VideoListAdapter.selectedVideos.remove(video.path);
                    video.selected = false;


                }

            }
            if (deleteAllLayout.getVisibility() == View.VISIBLE) {
                MainActivity.mainLayout.setVisibility(View.VISIBLE);
                MainActivity.selectLayout.setVisibility(View.GONE);
                needsRefresh = true;
                VideoListAdapter.selectionMode = false;
                deleteAllLayout.setVisibility(View.GONE);

                for (VideoItem2 video : videoList) {
                    VideoListAdapter.selectedVideos.remove(video.path);
                    video.selected = false;


                }

            }
            adapter.notifyDataSetChanged();
            VideoListAdapter.selectedVideos.clear();
            // videoList must be cleared before loadVideos, which only appends; the adapter still
            // holds this same list object.
            videoList.clear();


            loadVideos();

            if (videoList.size() == 0) {
                notFoundLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                MainActivity.adsBottomLayout.setVisibility(View.GONE);
            }


            Toast.makeText(getActivity(), R.string.Delete_Success, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Asks the system to delete the given MediaStore URIs with request code 100, which
     * onActivityResult handles. Below Android 11 the method does nothing, and a failed send is
     * only logged.
     */
    public final void requestDelete(ArrayList<Uri> uris) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            final PendingIntent pi = MediaStore.createDeleteRequest(getActivity().getContentResolver(), uris);
            try {
                getActivity().startIntentSenderForResult(pi.getIntentSender(), 100, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }


}
