/*
 * Lists the videos that sit directly inside one folder, read from the Android media store, sorts
 * them by saved preferences and shows them in a one- or two-column RecyclerView through
 * FolderVideoAdapter. onCreate binds the views, starts a native ad load and shows a loading dialog
 * before posting a delayed task. loadVideos reads the folder and then sorts it, and sortVideoList
 * hands the adapter a copy of the sorted list. A single or bulk delete ends in onActivityResult,
 * which marks hasChanged and rebuilds the adapter for the layout stored under "VideofolderKey".
 * Selection state lives in the static FolderVideoAdapter.selectedPaths and selectionMode, which
 * onBackPressed and a confirmed bulk delete clear; while dialogs show,
 * AppOpenManager_Vp.skipAppOpenAd is raised, and onResume recomputes it.
 */
package com.torrarex.realPlayerMobile.AllActivity;

import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.support.v4.media.AdClientFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FolderVideoAdapter;

import analytics.Analytics;

import b7.RequestData;
import b7.AdRequestParams;
import b7.AdLoaderBuilderClient;
import b7.AdLoaderTask;
import b7.FallbackAdLoaderClient;
import b7.FallbackLoaderState;
import b7.AdClientRegistry;
import b7.ClientSettings;
import b7.AdListenerWrapper;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import app.dialog.RateDialog;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdLogger;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.google.android.gms.internal.ads.AdFeatureSwitches;
import com.google.android.gms.internal.ads.AdFlags;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllModelClass.Language_BaseAct;
import com.torrarex.realPlayerMobile.R;

import ads.callbacks.AdConfig;

import d7.AdClientUtil;

import app.listeners.ActionClickListener;
import app.listeners.FolderActionClickListener;
import app.listeners.FolderBulkClickListener;
import app.listeners.FolderActivityCallbacks;
import app.listeners.FolderActivityAction;
import app.listeners.FolderSortComparator;
import app.listeners.NativeBannerAdListener;
import app.listeners.RenameAndInfoDialogClickListener;

import app.core.ActionDelegate;
import app.core.CallbackHandler;

import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import data.PrefsHelper;
import model.VideoItem2;

import tasks.DelayedTask;

import app.util.TextHelper;

public class FolderGetVideoActivity extends Language_BaseAct {

    /**
     * Raw list of VideoItem2. loadVideosFromFolder replaces it with a new list, and sortVideoList
     * reorders it in place, so after a sort its indexes match the rows the adapter shows.
     */
    public ArrayList videoList;
    public RecyclerView videoRecycler;
    public TextView titleText;
    public LinearLayout backLayout,addBottomLayout;
    public ImageView sortIcon, layoutToggleIcon;
    /**
     * Read from the preferences "SORT" and "SORT_VALUES", both defaulting to 2. The type (1 to 4)
     * picks the comparator family, and an order of 1 differs from any other value.
     */
    public int sortType, sortOrder;
    public FolderVideoAdapter videoAdapter;

    public TextView videoNotFoundText;
    public String folderPath;
    public RelativeLayout selectLayout, mainLayout;
    public LinearLayout playLayout, bottomLayout, deleteLayout,deleteAllLayout;
    public ImageView selectAllIcon;

    public long videoDuration;
    /**
     * Static views set by each onCreate, so they point at the most recently created screen's ad
     * slot.
     */
    public static FrameLayout adContainer;
    public static LinearLayout bnrAdsText;
    public static boolean isActive;
    public static boolean isLoaded;
    // The select-all toggle: true while nothing was selected by it, so its next tap selects all.
    public static boolean deselectedAll = true;
    public BottomSheetDialog infoDialog;
    public BottomSheetDialog bottomSheet;
    public BottomSheetDialog sortDialog;
    /**
     * Set by a confirmed delete. onBackPressed turns it into RESULT_OK for the caller and then
     * resets it.
     */
    public boolean hasChanged = false;
    public ProgressDialog loadingDialog;
    public int lastClickedPosition = -1;
    public Dialog propertiesDialog;
    public VideoItem2 selectedVideo = null;
    // The row whose rename waits for the write request's answer.
    public int selectedPosition = -1;
    public LinearLayout closeAllDeleteLayout;

    /**
     * Set in onCreate, so it refers to the latest created instance of this activity.
     */
    public static FolderGetVideoActivity instance;
    public NativeAd nativeAd = null;
    public PrefsHelper prefs;
    /**
     * Registered in the constructor because an activity must register result launchers before it
     * is started. Results go to FolderActivityCallbacks in mode 0.
     */
    public final ActivityResultLauncher resultLauncher;

    public FolderGetVideoActivity() {
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new FolderActivityCallbacks(this, 0));
    }

    public static long parseSize(FolderGetVideoActivity folderGetVideoActivity, String s) {
        long j;
        // formatFileSize's text back to bytes: the number as the default locale wrote it, times
        // its unit, so "1.50KB" gives 1536 and "5.00MB" gives 5242880. Unparsable input gives 0.
        String unit = s.replaceAll("[^KMG]", "");
        try {
            // With no K, M or G in the text, the unit is empty, indexOf gives 0 and the multiplier
            // is 1, so "512B" gives 512. A "G" gives index 3 and a 1 << 30 multiplier.
            // NumberFormat.parse reads the leading number and ignores the unit letters after it.
            j = (long) (NumberFormat.getInstance().parse(s).doubleValue() * (1L << (10 * " KMG".indexOf(unit))));
        } catch (ParseException e) {
            e.printStackTrace();
            j = 0;
        }
        return j;
    }

    public static long parseFileSize(FolderGetVideoActivity folderGetVideoActivity, String s) {
        long j;
        // Same rule as parseSize: "1.50KB" gives 1536, and unparsable input gives 0.
        String unit = s.replaceAll("[^KMG]", "");
        try {
            // As in parseSize, "5.00MB" keeps "M", indexOf gives 2 and the multiplier is 1 << 20,
            // giving 5242880.
            j = (long) (NumberFormat.getInstance().parse(s).doubleValue() * (1L << (10 * " KMG".indexOf(unit))));
        } catch (ParseException e) {
            e.printStackTrace();
            j = 0;
        }
        return j;
    }

    public Dialog deleteDialog;
    public Dialog optionsDialog;

    /**
     * Deletes the paths in FolderVideoAdapter.selectedPaths. On API 30 and above it sends a single
     * system confirmation for all of them, whose answer reaches onActivityResult as request 1232.
     * Below that it shows delete_dialog, whose cancel and delete buttons are handled by
     * FolderActionClickListener modes 4 and 5.
     */
    public static void deleteSelectedFiles(FolderGetVideoActivity activity) {
        activity.getClass();
        // Raised before any dialog opens. onResume recomputes the flag from the dialog in RateDialog.dialog,
        // so leaving for the system dialog and coming back does not leave it stuck.
        AppOpenManager_Vp.skipAppOpenAd = true;
        if (Build.VERSION.SDK_INT >= 30) {
            ArrayList<Uri> videoUris = new ArrayList<>();
            // The paths come from the adapter's static selection, so they must be filled before
            // this runs.
            for (String videoPath : (ArrayList<String>) FolderVideoAdapter.selectedPaths) {
                // findVideoUri returns null for a path the media store has not indexed: such a
                // path has nothing to delete and is left out of the request.
                Uri videoUri = activity.findVideoUri(videoPath);
                if (videoUri != null) videoUris.add(videoUri);
            }
            // With an empty URI list no request is sent and nothing changes on screen.
            if (Build.VERSION.SDK_INT >= 30 && !videoUris.isEmpty()) {
                PendingIntent pi = MediaStore.createDeleteRequest(activity.getContentResolver(), videoUris);
                try {
                    // Request code 1232 is the one onActivityResult checks for a bulk delete.
                    activity.startIntentSenderForResult(pi.getIntentSender(), 1232, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Stored on the activity's field, replacing any earlier dialog object.
            activity.deleteDialog = new Dialog(activity, R.style.BottomSheetTheme);
            activity.deleteDialog.setContentView(R.layout.delete_dialog);
            activity.deleteDialog.getWindow().setGravity(Gravity.CENTER);
            activity.deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            activity.deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LinearLayout cancelButton = (LinearLayout) activity.deleteDialog.findViewById(R.id.loutcancel);
            LinearLayout deleteButton = (LinearLayout) activity.deleteDialog.findViewById(R.id.delete);

            activity.deleteDialog.show();
            AppOpenManager_Vp.skipAppOpenAd = true;
            cancelButton.setOnClickListener(new FolderActionClickListener(activity, 4));
            deleteButton.setOnClickListener(new FolderActionClickListener(activity, 5));
        }
    }

    /**
     * Re-reads both preferences on every call, so a choice saved elsewhere takes effect on the
     * next sort. Type 1 uses comparator 4, or 5 then reverse. Type 4 uses 7, or 6 then reverse.
     * Type 3 uses 3 then reverse, or 2 then reverse. Type 2 uses 1, or 0 then reverse. For a type
     * outside 1 to 4 the adapter gets the new empty list and shows no rows.
     */
    public final void sortVideoList() {
        this.sortType = prefs.preferences.getInt("SORT", 2);
        this.sortOrder = prefs.preferences.getInt("SORT_VALUES", 2);
        ArrayList arrayList = new ArrayList();
        int i = this.sortType;
        if (i == 1) {
            if (this.sortOrder == 1) {
                ArrayList arrayList2 = this.videoList;
                if (arrayList2 != null && !arrayList2.isEmpty()) {
                    Collections.sort(this.videoList, new FolderSortComparator(this, 4));
                }
            } else {
                ArrayList arrayList3 = this.videoList;
                if (arrayList3 != null && !arrayList3.isEmpty()) {
                    Collections.sort(this.videoList, new FolderSortComparator(this, 5));
                }
                Collections.reverse(this.videoList);
            }
            arrayList = this.videoList;
        } else if (i == 4) {
            if (this.sortOrder == 1) {
                ArrayList arrayList4 = this.videoList;
                if (arrayList4 != null && !arrayList4.isEmpty()) {
                    Collections.sort(this.videoList, new FolderSortComparator(this, 7));
                }
            } else {
                ArrayList arrayList5 = this.videoList;
                if (arrayList5 != null && !arrayList5.isEmpty()) {
                    Collections.sort(this.videoList, new FolderSortComparator(this, 6));
                    Collections.reverse(this.videoList);
                }
            }
            arrayList = this.videoList;
        } else if (i == 3) {
            if (this.sortOrder == 1) {
                ArrayList arrayList6 = this.videoList;
                if (arrayList6 != null && !arrayList6.isEmpty()) {
                    Collections.sort(this.videoList, new FolderSortComparator(this, 3));
                    Collections.reverse(this.videoList);
                }
            } else {
                ArrayList arrayList7 = this.videoList;
                if (arrayList7 != null && !arrayList7.isEmpty()) {
                    Collections.sort(this.videoList, new FolderSortComparator(this, 2));
                    Collections.reverse(this.videoList);
                }
            }
            arrayList = this.videoList;
        } else if (i == 2) {
            if (this.sortOrder == 1) {
                ArrayList arrayList8 = this.videoList;
                if (arrayList8 != null && !arrayList8.isEmpty()) {
                    Collections.sort(this.videoList, new FolderSortComparator(this, 1));
                }
            } else {
                ArrayList arrayList9 = this.videoList;
                if (arrayList9 != null && !arrayList9.isEmpty()) {
                    Collections.sort(this.videoList, new FolderSortComparator(this, 0));
                    Collections.reverse(this.videoList);
                }
            }
            arrayList = this.videoList;
        }
        // The adapter receives a fresh copy of the sorted list, so later edits to videoList reach
        // the screen only through the next sort or a new adapter.
        FolderVideoAdapter folderVideoAdapter = this.videoAdapter;
        folderVideoAdapter.getClass();
        folderVideoAdapter.videos = new ArrayList();
        folderVideoAdapter.videos.addAll(arrayList);
        folderVideoAdapter.notifyDataSetChanged();
    }


    /**
     * The LIKE pattern "%path%" matches any row whose path contains folderPath anywhere; of
     * those only the folder's own files are kept. Rows are keyed by their _data path, so a duplicated path is
     * kept once, with the last row winning.
     */
    public final void loadVideosFromFolder(String folderPath) {
        // Keyed by path, so a duplicate row overwrites the earlier one. HashMap values come back
        // in hash order rather than the query's date_modified order, which is why sortVideoList
        // must run after this.
        HashMap videosByPath = new HashMap();
        Objects.toString(this.videoList);
        String[] projection = {"_data", MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.MIME_TYPE};
        // The LIKE argument wraps folderPath in "%" on both sides, so it matches the folder's path
        // anywhere in _data. Filtering down to the folder itself happens per row below.
        Cursor query = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_data like ? ", new String[]{TextHelper.concat("%", folderPath, "%")}, "date_modified DESC");
        int durationColumn = query.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
        int mimeTypeColumn = query.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE);
        try {
            // An exception from any row ends the loop. The catch closes the cursor and keeps the
            // entries read so far.
            query.moveToFirst();
            do {
                // The field is overwritten on every row and ends up holding the duration of the
                // last row read.
                this.videoDuration = query.getLong(durationColumn);
                // A null or non-numeric SIZE reads as 0, so the row is still listed.
                String size = formatFileSize(query.getLong(query.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
                String mimeType = query.getString(mimeTypeColumn);
                // For folderPath "/sdcard/Movies", "/sdcard/Movies/a.mp4" is kept, while
                // "/sdcard/Movies/Trip/b.mp4" and "/sdcard/Movies2/c.mp4" are skipped. A
                // folderPath ending in "/" never equals getParent, which has no trailing
                // separator. In a do-while, continue jumps to moveToNext, so skipping a row still
                // advances the cursor.
                String filePath = query.getString(query.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                // Only the folder's own videos: rows of its subfolders (or of other paths holding
                // the text) are skipped.
                if (!folderPath.equals(new File(filePath).getParent())) continue;
                VideoItem2 videoItem2 = new VideoItem2();
                videoItem2.name = query.getString(query.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                videoItem2.path = query.getString(query.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                videoItem2.size = size;
                videoItem2.duration = this.videoDuration;
                videoItem2.mimeType = mimeType;
                // The media store keeps DATE_ADDED in seconds since the epoch, and it is stored
                // here as text.
                videoItem2.dateAdded = String.valueOf(query.getLong(query.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)));
                videosByPath.put(filePath, videoItem2);
            } while (query.moveToNext());
            query.close();
        } catch (Exception e) {
            e.printStackTrace();
            query.close();
        }
        // Replaces the list reference, so anyone still holding the old list does not see the new
        // rows.
        this.videoList = new ArrayList(videosByPath.values());
        Objects.toString(this.videoList);
    }

    /**
     * Reads the folder again and sorts it.
     */
    public final void loadVideos() {
        // The order matters: loading yields hash order, and only the sort that follows gives the
        // adapter its rows.
        loadVideosFromFolder(folderPath);
        sortVideoList();
    }

    /**
     * Builds the per-video bottom sheet. The title comes from videoItems at position, and each
     * action's listener is given the list, the position, the item or the tapped view it needs.
     */
    public final void showVideoMenu(final int position, final VideoItem2 videoItem, final ArrayList videoItems, final View view) {
        bottomSheet = new BottomSheetDialog(FolderGetVideoActivity.this,R.style.BottomSheetTheme );
        View sheetView=LayoutInflater.from(FolderGetVideoActivity.this).inflate( R.layout.video_bs_layout,( ViewGroup) findViewById(R.id.bottom_sheet));
        ImageView closeButton = sheetView.findViewById(R.id.loutClose);
        TextView nameText = (TextView) sheetView.findViewById(R.id.txtnamevideo);
        nameText.setText(((VideoItem2) videoItems.get(position)).name);
        closeButton.setOnClickListener(new FolderActionClickListener(this, 9));
        sheetView.findViewById(R.id.bs_play).setOnClickListener(new FolderBulkClickListener(this, view, 1));
        // Rename receives both the list and its position, so the row can be updated in place.
        sheetView.findViewById(R.id.bs_rename).setOnClickListener(new RenameAndInfoDialogClickListener(this, videoItems, position, videoItem, 0));
        sheetView.findViewById(R.id.bs_Share).setOnClickListener(new ActionClickListener(this, videoItems, position, 0));
        // Delete receives the position, which must still match videoList when the result comes
        // back, because request 100 removes by that index.
        sheetView.findViewById(R.id.bs_Delete).setOnClickListener(new ActionClickListener(this, position, videoItem, 1));
        sheetView.findViewById(R.id.bs_properties).setOnClickListener(new RenameAndInfoDialogClickListener(this, sheetView, videoItems, position));
        bottomSheet.setContentView(sheetView);
        bottomSheet.show();
        // Keeps skipAppOpenAd raised while the sheet is shown.
        AppOpenManager_Vp.skipAppOpenAd = true;
    }

    public int deletePosition;

    /**
     * Request 100 is a single delete and 1232 the bulk delete from deleteSelectedFiles. Any other
     * code, or a result other than RESULT_OK, such as a cancel, leaves the list and screen
     * unchanged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request 100 with RESULT_OK (-1) means a single delete was confirmed. The adapter is
        // rebuilt once deletePosition, still the shown row's index, is removed from videoList.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            this.hasChanged = true;
            // Removes by index, so deletePosition must be set to the row's videoList index before
            // the delete request is started.
            this.videoList.remove(this.deletePosition);
            RecyclerView.LayoutManager gridLayoutManager;
            // The preference value is stored into AppPreferences.lastValue as a side effect. 0 selects the one-column
            // list and any other value the two-column grid.
            if ((com.bumptech.glide.AppPreferences.lastValue = com.bumptech.glide.AppPreferences.preferences.getInt("VideofolderKey", 0)) == 0) {
                layoutToggleIcon.setImageResource(R.drawable.ic_list);
                sortVideoList();
                // A new adapter and layout manager are built instead of a notify call, because the
                // column count can differ from the current layout. The list and grid layouts each
                // get their own callback object.
                videoAdapter = new FolderVideoAdapter(videoList, this, new FolderActivityAction(this, 2));
                gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
            } else {
                layoutToggleIcon.setImageResource(R.drawable.ic_gride);

                sortVideoList();

                videoAdapter = new FolderVideoAdapter(videoList, this, new FolderActivityCallbacks(this, 3));
                gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
            }
            this.videoRecycler.setLayoutManager(gridLayoutManager);
            this.videoRecycler.setAdapter(this.videoAdapter);
            if (this.videoList.size() == 0) {
                this.videoNotFoundText.setVisibility(View.VISIBLE);
                this.addBottomLayout.setVisibility(View.GONE);
            }
            Toast.makeText(this, R.string.Delete_Success, Toast.LENGTH_SHORT).show();
        }
        // Bulk delete confirmed by the system. Selection mode is left first and then the folder is
        // reread, because several files may have gone.
        if (requestCode == 1232 && resultCode == RESULT_OK) {
            ArrayList<String> paths = FolderVideoAdapter.selectedPaths;


            this.hasChanged = true;
            // Selection is cleared only while the selection bar is visible. Both the per-item
            // flags and the static selectedPaths are reset so that no stale selection survives the
            // reload.
            if (this.selectLayout.getVisibility() == View.VISIBLE) {
                FolderVideoAdapter.selectionMode = false;
                this.selectLayout.setVisibility(View.GONE);
                this.bottomLayout.setVisibility(View.GONE);
                this.deleteAllLayout.setVisibility(View.GONE);
                this.mainLayout.setVisibility(View.VISIBLE);
                Iterator it = this.videoList.iterator();
                while (it.hasNext()) {
                    VideoItem2 videoItem2 = (VideoItem2) it.next();
                    FolderVideoAdapter.selectedPaths.remove(videoItem2.path);
                    videoItem2.selected = false;
                }
                this.videoAdapter.notifyDataSetChanged();
                FolderVideoAdapter.selectedPaths.clear();
            }

            RecyclerView.LayoutManager gridLayoutManager;

            // Both layouts reload the folder from the media store, so the deleted entries are gone.
            if ((com.bumptech.glide.AppPreferences.lastValue = com.bumptech.glide.AppPreferences.preferences.getInt("VideofolderKey", 0)) == 0) {
                // Unlike request 100, this layout-specific branch reloads from the media store
                // before sorting, so the adapter shows only what the system actually deleted.
                layoutToggleIcon.setImageResource(R.drawable.ic_list);
                videoList.clear();
                loadVideosFromFolder(folderPath);
                Objects.toString(videoList);
                sortVideoList();
                videoAdapter = new FolderVideoAdapter(videoList, this, new CallbackHandler(14, this));
                gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
            } else {
                layoutToggleIcon.setImageResource(R.drawable.ic_gride);
                loadVideosFromFolder(folderPath);
                sortVideoList();
                videoAdapter = new FolderVideoAdapter(videoList, this, new ActionDelegate(15, this));
                gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
            }
            videoRecycler.setLayoutManager(gridLayoutManager);
            videoRecycler.setAdapter(videoAdapter);
            if (videoList.size() == 0) {
                videoNotFoundText.setVisibility(View.VISIBLE);
                addBottomLayout.setVisibility(View.GONE);
            }
            Toast.makeText(this, R.string.Delete_Success, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * With the selection bar visible, back only leaves selection mode and the interstitial is not
     * requested. Otherwise the result is set from hasChanged and the interstitial call gets
     * FolderActivityAction mode 3 as its follow-up. A pending picture-in-picture request is
     * handled first and does not stop these steps.
     */
    @Override
    public final void onBackPressed() {
        Handler splashHandler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "FolderGetVideoActicity_onBackPressed");
        // Sends the player activity's task to the background and clears the flag, so the next back
        // press is not caught here.
        if (VideoPlayActivity.pipRequested) {
            VideoPlayActivity.currentActivity.moveTaskToBack(false);
            VideoPlayActivity.pipRequested = false;
        } else if (selectLayout.getVisibility() != View.VISIBLE) {
            setResult(hasChanged ? RESULT_OK : RESULT_CANCELED);
            com.bumptech.glide.FullScreenContentCallback.showInterstitial(this, "Folder_onback", new FolderActivityAction(this, 3));
        }
        if (selectLayout.getVisibility() == View.VISIBLE) {
            FolderVideoAdapter.selectionMode = false;
            selectLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            deleteAllLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            for (VideoItem2 v : (ArrayList<VideoItem2>) videoList) {
                String path = v.path;
                FolderVideoAdapter.selectedPaths.remove(path);
                v.selected = false;
            }
            videoAdapter.notifyDataSetChanged();
            FolderVideoAdapter.selectedPaths.clear();
        } else {
            // Sets the result again and resets hasChanged, so a later back press reports
            // RESULT_CANCELED unless another delete happens.
            if (hasChanged) {
                setResult(RESULT_OK);
                hasChanged = false;
            } else {
                setResult(RESULT_CANCELED);
            }
        }

    }

    public ShimmerFrameLayout shimmerFrameLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_get_video);
        this.prefs = new PrefsHelper(this);

        Handler splashHandler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "FolderGetVideoActicity_onCreate");

        instance = this;
        // These values are only a first read, since sortVideoList reads both preferences again
        // each time it runs.
        this.sortType = this.prefs.preferences.getInt("SORT", 2);
        this.sortOrder = this.prefs.preferences.getInt("SORT_VALUES", 2);


        videoRecycler = (RecyclerView) findViewById(R.id.rcvvideoget);
        titleText = (TextView) findViewById(R.id.txtName);
        backLayout = (LinearLayout) findViewById(R.id.loutback);
        sortIcon = (ImageView) findViewById(R.id.short_video);
        layoutToggleIcon = (ImageView) findViewById(R.id.fullsize1);
        selectLayout = (RelativeLayout) findViewById(R.id.loutSelect);
        mainLayout = (RelativeLayout) findViewById(R.id.loutmain);
        playLayout = (LinearLayout) findViewById(R.id.loutplay);
        selectAllIcon = (ImageView) findViewById(R.id.imgunfill);
        deleteLayout = (LinearLayout) findViewById(R.id.loutdelelte);
        bottomLayout = (LinearLayout) findViewById(R.id.loutBottom);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.pbarlod);
        videoNotFoundText = (TextView) findViewById(R.id.videonotfound);
        deleteAllLayout = (LinearLayout) findViewById(R.id.deleteall);
        addBottomLayout = (LinearLayout) findViewById(R.id.addsbottomfolder);
        closeAllDeleteLayout = (LinearLayout) findViewById(R.id.closealldelete);

        RelativeLayout smallNativeLayout = (RelativeLayout) findViewById(R.id.small_native_rel);
        adContainer = (FrameLayout) findViewById(R.id.native_small_frame);
        bnrAdsText = (LinearLayout) findViewById(R.id.ll_adstext);
        shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmerLayout);

        // The native ad loader is built through the ad client. The native-ad callback goes to
        // FolderActivityCallbacks mode 4 and the general ad events to NativeBannerAdListener mode
        // 0.
        String adUnitId = AdConfig.nativeUnitId3;
        Analytics.logEvent(MainApplication.analytics, "nativebanner_call_FolderGetActivity");
        AdClientFactory clientFactory = AdClientRegistry.instance.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        clientFactory.getClass();
        AdLoaderBuilderClient loaderService = (AdLoaderBuilderClient) new AdLoaderTask(clientFactory, this, adUnitId, adapterCreator).execute(this, false);
        try {
            // A RemoteException from either listener setter is only swallowed, and the loader is
            // still built without that listener.
            loaderService.setNativeAdListener(new NativeAdListenerWrapper(1, new FolderActivityCallbacks(this, 4)));
        } catch (RemoteException e1) {
            AdLogger logger = AdClientUtil.logger;
        }
        try {
            loaderService.setAdListener(new AdListenerWrapper(new NativeBannerAdListener(this, 0)));
        } catch (RemoteException e2) {
            AdLogger logger = AdClientUtil.logger;
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, loaderService.build());
        } catch (RemoteException e3) {
            AdLogger logger = AdClientUtil.logger;
            adLoader = new AdLoader(this, new FallbackAdLoaderClient(new FallbackLoaderState()));
        }
        // Extras carried with the ad request.
        Bundle bundle2 = new Bundle();
        // Limits ad content to the rating held in AdConfig.maxAdContentRating.
        bundle2.putString("max_ad_content_rating", AdConfig.maxAdContentRating);
        fa.RequestBuilder requestBuilder = new fa.RequestBuilder(25);
        requestBuilder.addExtras(bundle2);
        AdRequestParams adRequest = new AdRequestParams((RequestData) requestBuilder.requestData);
        // Each RemoteException above is swallowed. A failed build() falls back to a loader
        // wrapping a new FallbackLoaderState, so adLoader is never null here.
        Context context = adLoader.context;
        AdFlags.initialize(context);
        // Load on the background executor when enabled, otherwise load directly
        if ((Boolean) AdFeatureSwitches.backgroundLoading.get() && (Boolean) ClientSettings.instance.flagReader.read(AdFlags.backgroundLoadFlag)) {
            // Both the feature switch and the client flag must be true for the load to run on the
            // background executor. Otherwise loadAd is called directly on this thread.
            AdExecutors.background.execute(new tasks.LocaleAndAdTask(adLoader, adRequest, 16));
        } else {
            try {
                adLoader.client.loadAd(aa.RequestConverter.toParcel(context, adRequest));
            } catch (RemoteException e4) {
                AdLogger logger = AdClientUtil.logger;
            }
        }

        // updateSelectionCount writes to this view, so it can only run after onCreate.
        selectedCountText = findViewById(R.id.txt);

        int size = FolderVideoAdapter.selectedPaths.size();

        backLayout.setOnClickListener(new FolderActionClickListener(this, 2));
        closeAllDeleteLayout.setOnClickListener(new FolderActionClickListener(this, 3));


        // The spinner dialog is shown first, and the DelayedTask in mode 4 is posted 100 ms later
        // on this thread's looper, so it runs after onCreate has returned.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);


        loadingDialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new DelayedTask(4, this), 100);
        layoutToggleIcon.setOnClickListener(new FolderActionClickListener(this, 10));
        sortIcon.setOnClickListener(new FolderActionClickListener(this, 11));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The loading flag is false again once the screen is gone, matching the reset in onResume.
        AdConfig.interstitialLoading = false;
        Handler splashHandler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "FolderGetVideoActivity_onDestroy");
    }

    @Override
    public final void onPause() {
        super.onPause();
        Handler splashHandler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "FolderGetVideoActivity_onPause");
        // Marks interstitial loading as active while paused. onResume and onDestroy set it back to
        // false.
        AdConfig.interstitialLoading = true;
        Dialog dialog = RateDialog.dialog;
        // If the rate dialog is still showing when the activity pauses, skipAppOpenAd is raised.
        if (dialog != null && dialog.isShowing()) {
            AppOpenManager_Vp.skipAppOpenAd = true;
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        Handler splashHandler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.analytics, "FolderGetVideoActicity_onResume");
        AppOpenManager_Vp.skipAppOpenAd = false;
        AdConfig.interstitialLoading = false;
        Dialog dialog = RateDialog.dialog;
        // After resuming, skipAppOpenAd stays raised only if the dialog in RateDialog.dialog is still showing.
        // The false assignment above is overwritten.
        AppOpenManager_Vp.skipAppOpenAd = dialog != null && dialog.isShowing();
    }

    /**
     * Minutes and seconds are taken modulo 60 and hours are not capped. 3725000 ms gives
     * "01:02:05", while 65000 ms has no hours and gives "01:05".
     */
    public static String formatDuration(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        return hours > 0 ? String.format("%02d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)) : String.format("%02d:%02d", Long.valueOf(minutes), Long.valueOf(seconds));
    }

    /**
     * Binary thresholds of 1024, 2^20 and 2^30 bytes. 1023 gives "1023B", 1536 gives "1.50KB" and
     * 5242880 gives "5.00MB". The text uses the default locale, which parseSize reads back with
     * the same locale.
     */
    public static String formatFileSize(long j) {
        if (j < 1024) {
            return j + "B";
        }
        if (j < ((long) 1048576)) {
            return String.format("%.2fKB", new Object[]{Double.valueOf(((double) j) / 1024.0d)});
        } else if (j < ((long) 1073741824)) {
            return String.format("%.2fMB", new Object[]{Double.valueOf(((double) j) / 1048576.0d)});
        } else {
            return String.format("%.2fGB", new Object[]{Double.valueOf(((double) j) / 1.073741824E9d)});
        }
    }


    public TextView selectedCountText;


    /**
     * The label reads like "3 Selected". With one item selected, the single-item bar is shown and
     * its play button is bound to that view. With none selected, both bars are hidden and the
     * select-all icon changes. With two or more, only the delete-all bar shows.
     */
    public final void updateSelectionCount(View view, int selectedCount) {
        selectedCountText.setText(selectedCount + " Selected");

        if (selectedCount == 1) {

            bottomLayout.setVisibility(View.VISIBLE);
            selectAllIcon.setImageResource(R.drawable.ic_all_select);
            deleteAllLayout.setVisibility(View.GONE);
            playLayout.setOnClickListener(new FolderBulkClickListener(this, view, 0));

        } else {
            if (selectedCount == 0) {

                deleteAllLayout.setVisibility(View.GONE);
                selectAllIcon.setImageResource(R.drawable.ic_all_select10);
            } else {
                selectAllIcon.setImageResource(R.drawable.ic_all_select);
                deleteAllLayout.setVisibility(View.VISIBLE);
            }
            bottomLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Looks up the exact _data path and builds the content URI with ContentUris from the row's
     * _ID. It returns null when there is no row or when the query throws, and try-with-resources
     * closes the cursor in every case.
     */
    public final Uri queryVideoUri(Context context, String filePath) {
        Uri videoUri = null;

        String[] projection = new String[]{MediaStore.Video.Media._ID};
        String selection = MediaStore.Video.Media.DATA + "=?";
        String[] selectionArgs = new String[]{filePath};

        try (Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return videoUri;
    }


    /**
     * Gives the same URI shape as queryVideoUri, but by appending the id as a path segment.
     * deleteSelectedFiles relies on its null result to leave out unindexed paths.
     */
    public final Uri findVideoUri(String path) {
        Cursor query = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{path}, null);
        if (query != null && query.moveToFirst()) {
            String id = "" + query.getInt(query.getColumnIndex("_id"));
            query.close();
            return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        }
        if (query != null) query.close();
        // Reached when there is no matching row. The cursor, if any, has already been closed.
        return null;
    }


    /**
     * Returns the media store _id as text when the file is indexed, and otherwise the absolute
     * path itself, so callers get either an id string or a path. With date_added DESC, the newest
     * row wins if several share the path.
     */
    public final String resolveVideoPath(File file) {
        String str;
        String absolutePath = file.getAbsolutePath();
        Cursor query = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, "date_added DESC");
        if (query == null || !query.moveToFirst()) {
            str = absolutePath;
            if (query != null) query.close();
        } else {
            str = String.valueOf(query.getInt(query.getColumnIndex("_id")));
            query.close();
        }
        return str;
    }


    /**
     * Returns the existing row's URI when the path is indexed. If there is no row and the file
     * exists, it inserts a row holding only _data and returns insert's result. If the file is
     * missing, it returns null. Every path closes the cursor before returning.
     */
    public final Uri getOrInsertVideoUri(File file) {
        Uri uri;
        String absolutePath = file.getAbsolutePath();
        Cursor query = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        if (query == null || !query.moveToFirst()) {
            if (query != null) query.close();
            if (file.exists()) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_data", absolutePath);
                return getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
            return null;
        }
        String id = "" + query.getInt(query.getColumnIndex("_id"));
        query.close();
        uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        return uri;
    }
}
