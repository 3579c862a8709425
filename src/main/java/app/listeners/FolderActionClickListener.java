/*
 * Handles the clicks of FolderGetVideoActivity's folder screen, with caseIndex choosing the
 * action: closing or confirming the sort sheet, going back, cancelling or confirming deletion,
 * toggling select-all, closing the more-options sheet, switching between list and grid, and, for
 * any other index, building the sort sheet. The sheet wires its rows to SortOptionClickListener
 * and SortOrderClickListener, which only write the activity's sortType and sortOrder fields. Its
 * OK button (index 1) then persists those fields and calls sortVideoList. Selection is shared
 * through the static FolderVideoAdapter.selectedPaths and selectionMode, and the list or grid
 * choice through the "VideofolderKey" preference.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.FolderVideoAdapter;
import app.core.ActionDelegate;
import app.core.CallbackHandler;
import data.PrefsHelper;
import model.VideoItem2;

import com.bumptech.glide.AppPreferences;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class FolderActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch of onClick; each instance is fixed to one action for its lifetime.
     */
    public final int caseIndex;
    /**
     * Each branch reads and changes this activity's public fields and views directly, so those
     * fields must be set up before any click arrives.
     */
    public final FolderGetVideoActivity activity;

    @Override
    public final void onClick(View view) {
        FolderVideoAdapter adapter;
        switch (this.caseIndex) {
            case 0:
                // Close button of the sort sheet: it only dismisses, so sortType and sortOrder
                // keep whatever the rows set, but nothing is written to preferences.
                this.activity.sortDialog.dismiss();
                return;
            case 1:
                this.activity.sortDialog.dismiss();
                PrefsHelper prefsHelper = this.activity.prefs;
                int sortType = this.activity.sortType;
                int sortOrder = this.activity.sortOrder;
                SharedPreferences.Editor editor = prefsHelper.editor;
                // sortType is stored under "SORT" and sortOrder under "SORT_VALUES". commit writes
                // synchronously, so both values are stored before sortVideoList runs.
                editor.putInt("SORT", sortType);
                editor.putInt("SORT_VALUES", sortOrder);
                editor.commit();
                this.activity.sortVideoList();
                return;
            case 2:
                // Indexes 2 and 3 behave the same: both go through the activity's back handling.
                this.activity.onBackPressed();
                return;
            case 3:
                this.activity.onBackPressed();
                return;
            case 4:
                // Cancel in the delete dialog: nothing is removed and the selection stays as it
                // was.
                this.activity.deleteDialog.dismiss();
                return;
            case 5:
                this.activity.deleteDialog.dismiss();
                AppOpenManager_Vp.skipAppOpenAd = true;
                // Each path in the shared selection is looked up and its media store row deleted.
                // The path list itself is emptied only in the selection-mode branch below.
                for (String path : (ArrayList<String>) FolderVideoAdapter.selectedPaths) {
                    // A path the media store has not indexed (null uri) has no row to delete.
                    Uri uri = this.activity.findVideoUri(path);
                    if (uri != null) AppPreferences.deleteFromMediaStore(this.activity, uri);
                }
                // Set once the loop finishes, whether or not any uri was found.
                this.activity.hasChanged = true;
                // Selection mode is left only when the selection toolbar is showing. The toolbars
                // are swapped back, every item is unflagged and the shared path list is emptied.
                if (this.activity.selectLayout.getVisibility() == View.VISIBLE) {
                    FolderVideoAdapter.selectionMode = false;
                    this.activity.selectLayout.setVisibility(View.GONE);
                    this.activity.bottomLayout.setVisibility(View.GONE);
                    this.activity.deleteAllLayout.setVisibility(View.GONE);
                    this.activity.mainLayout.setVisibility(View.VISIBLE);
                    Iterator it = this.activity.videoList.iterator();
                    while (it.hasNext()) {
                        VideoItem2 video = (VideoItem2) it.next();
                        FolderVideoAdapter.selectedPaths.remove(video.path);
                        video.selected = false;
                    }
                    this.activity.videoAdapter.notifyDataSetChanged();
                    FolderVideoAdapter.selectedPaths.clear();
                }
                // The adapter is rebuilt for the saved layout: 0 is a one-column list, anything
                // else a two-column grid. Both reload the folder, so the deleted videos are gone.
                AppPreferences.lastValue = AppPreferences.preferences.getInt("VideofolderKey", 0);
                if (AppPreferences.lastValue == 0) {
                    this.activity.layoutToggleIcon.setImageResource(R.drawable.ic_list);
                    // Only this branch clears videoList before reloading it.
                    this.activity.videoList.clear();
                    this.activity.loadVideosFromFolder(this.activity.folderPath);
                    Objects.toString(this.activity.videoList);
                    // Sorts the freshly loaded list with the current sort settings before the new
                    // adapter is built over it.
                    this.activity.sortVideoList();
                    adapter = new FolderVideoAdapter(this.activity.videoList, this.activity, new CallbackHandler(11, this));
                } else {
                    this.activity.layoutToggleIcon.setImageResource(R.drawable.ic_gride);
                    this.activity.loadVideosFromFolder(this.activity.folderPath);
                    this.activity.sortVideoList();
                    adapter = new FolderVideoAdapter(this.activity.videoList, this.activity, new ActionDelegate(12, this));
                }
                // The rebuilt adapter replaces the activity's reference, so later branches such as
                // 8 notify this one.
                this.activity.videoAdapter = adapter;
                if (AppPreferences.lastValue == 0) {
                    this.activity.videoRecycler.setLayoutManager(new GridLayoutManager(this.activity.getApplicationContext(), 1));
                } else {
                    this.activity.videoRecycler.setLayoutManager(new GridLayoutManager(this.activity.getApplicationContext(), 2));
                }
                this.activity.videoRecycler.setAdapter(this.activity.videoAdapter);
                // If the folder is empty after deletion, the not-found text is shown and
                // addBottomLayout is hidden. A non-empty folder leaves both views as they were.
                if (this.activity.videoList.size() == 0) {
                    this.activity.videoNotFoundText.setVisibility(View.VISIBLE);
                    this.activity.addBottomLayout.setVisibility(View.GONE);
                }
                Toast.makeText(this.activity, R.string.Delete_Success, Toast.LENGTH_SHORT).show();
                return;
            case 6:
                // Indexes 6 and 7 both hand the deletion to the activity's static
                // deleteSelectedFiles.
                FolderGetVideoActivity.deleteSelectedFiles(this.activity);
                return;
            case 7:
                FolderGetVideoActivity.deleteSelectedFiles(this.activity);
                return;
            case 8:
                // Select-all toggle driven by the static deselectedAll flag. When it is false,
                // this click unselects every video and sets it to true. The next click then
                // selects all and sets it back to false.
                if (!FolderGetVideoActivity.deselectedAll) {
                    FolderGetVideoActivity.deselectedAll = true;
                    this.activity.selectAllIcon.setImageResource(R.drawable.ic_all_select10);
                    for (VideoItem2 video : (ArrayList<VideoItem2>) this.activity.videoList) {
                        FolderVideoAdapter.selectedPaths.remove(video.path);
                        video.selected = false;
                        FolderVideoAdapter.selectedPaths.size();
                        this.activity.videoList.size();
                    }
                    // With nothing selected, the count reads zero and the delete-all bar is
                    // hidden.
                    this.activity.selectedCountText.setText("0 Selected");
                    this.activity.deleteAllLayout.setVisibility(View.GONE);
                    this.activity.videoAdapter.notifyDataSetChanged();
                    return;
                }
                this.activity.selectAllIcon.setImageResource(R.drawable.ic_all_select);
                for (VideoItem2 video : (ArrayList<VideoItem2>) this.activity.videoList) {
                    video.selected = true;
                    FolderVideoAdapter.selectedPaths.remove(video.path);
                    // Removing before adding keeps each path in the shared list only once.
                    // Example: a folder of 3 videos with one already selected ends with 3 paths,
                    // not 4.
                    FolderVideoAdapter.selectedPaths.add(video.path);
                    FolderVideoAdapter.selectedPaths.size();
                    this.activity.videoList.size();
                }
                // The count shown is the folder's size, because every video is now selected. The
                // delete-all bar is shown in place of the bottom bar.
                this.activity.selectedCountText.setText(this.activity.videoList.size() + " Selected");
                this.activity.deleteAllLayout.setVisibility(View.VISIBLE);
                this.activity.bottomLayout.setVisibility(View.GONE);
                this.activity.videoAdapter.notifyDataSetChanged();
                FolderGetVideoActivity.deselectedAll = false;
                return;
            case 9:
                // Closes the more-options sheet without changing anything else.
                this.activity.bottomSheet.dismiss();
                return;
            case 10:
                GridLayoutManager manager;
                // Flips the saved layout: 0 becomes 1, and any other value becomes 0. The new
                // value is written with apply, so the disk write finishes in the background.
                AppPreferences.lastValue = AppPreferences.preferences.getInt("VideofolderKey", 0);
                if (AppPreferences.lastValue == 0) {
                    AppPreferences.lastValue = 1;
                    this.activity.layoutToggleIcon.setImageResource(R.drawable.ic_gride);
                    AppPreferences.editor.putInt("VideofolderKey", AppPreferences.lastValue);
                    AppPreferences.editor.apply();
                    // A new adapter is built over the same videoList. The list is sorted after the
                    // adapter is created and before it is attached below.
                    this.activity.videoAdapter = new FolderVideoAdapter(this.activity.videoList, this.activity, new CallbackHandler(12, this));
                    this.activity.sortVideoList();
                    manager = new GridLayoutManager(this.activity.getApplicationContext(), 2);
                } else {
                    AppPreferences.lastValue = 0;
                    this.activity.layoutToggleIcon.setImageResource(R.drawable.ic_list);
                    AppPreferences.editor.putInt("VideofolderKey", AppPreferences.lastValue);
                    AppPreferences.editor.apply();
                    this.activity.videoAdapter = new FolderVideoAdapter(this.activity.videoList, this.activity, new ActionDelegate(13, this));
                    this.activity.sortVideoList();
                    manager = new GridLayoutManager(this.activity.getApplicationContext(), 1);
                }
                // Both branches reach here, so the layout manager and adapter are always swapped
                // together.
                this.activity.videoRecycler.setLayoutManager(manager);
                this.activity.videoRecycler.setAdapter(this.activity.videoAdapter);
                return;
            default:
                // Any index outside 0 to 10 builds the sort sheet afresh on every click. It
                // replaces the activity's sortDialog, so indexes 0 and 1 dismiss this instance.
                this.activity.sortDialog = new BottomSheetDialog(this.activity, R.style.BottomSheetTheme);
                this.activity.sortDialog.setContentView(R.layout.sortdailog);
                // Full width, height sized to its content, with a transparent window background
                // (color 0).
                this.activity.sortDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                this.activity.sortDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Touches outside the sheet don't cancel it.
                this.activity.sortDialog.setCanceledOnTouchOutside(false);
                LinearLayout nameLayout = (LinearLayout) this.activity.sortDialog.findViewById(R.id.loutnameshort);
                LinearLayout dateLayout = (LinearLayout) this.activity.sortDialog.findViewById(R.id.loutdateshort);
                LinearLayout sizeLayout = (LinearLayout) this.activity.sortDialog.findViewById(R.id.loutsizeshort);
                LinearLayout durationLayout = (LinearLayout) this.activity.sortDialog.findViewById(R.id.loutlengthshort);
                LinearLayout ascLayout = (LinearLayout) this.activity.sortDialog.findViewById(R.id.loutAscendingshort);
                LinearLayout descLayout = (LinearLayout) this.activity.sortDialog.findViewById(R.id.loutDescendingshort);
                RadioButton nameRadio = (RadioButton) this.activity.sortDialog.findViewById(R.id.redioname);
                RadioButton dateRadio = (RadioButton) this.activity.sortDialog.findViewById(R.id.rediodate);
                RadioButton sizeRadio = (RadioButton) this.activity.sortDialog.findViewById(R.id.rediosize);
                RadioButton durationRadio = (RadioButton) this.activity.sortDialog.findViewById(R.id.rediolength);
                RadioButton ascRadio = (RadioButton) this.activity.sortDialog.findViewById(R.id.redioAscending);
                RadioButton descRadio = (RadioButton) this.activity.sortDialog.findViewById(R.id.redioDescending);
                // Each row and its radio button have the same effect through paired indexes: 4/5
                // name (sortType 1), 6/7 date (2), 0/1 size (3) and 2/3 duration (4). All four
                // radios go to every listener so that it can uncheck the other three.
                nameLayout.setOnClickListener(new SortOptionClickListener(this.activity, nameRadio, dateRadio, sizeRadio, durationRadio, 4));
                nameRadio.setOnClickListener(new SortOptionClickListener(this.activity, nameRadio, dateRadio, sizeRadio, durationRadio, 5));
                dateLayout.setOnClickListener(new SortOptionClickListener(this.activity, nameRadio, dateRadio, sizeRadio, durationRadio, 6));
                dateRadio.setOnClickListener(new SortOptionClickListener(this.activity, nameRadio, dateRadio, sizeRadio, durationRadio, 7));
                sizeLayout.setOnClickListener(new SortOptionClickListener(this.activity, nameRadio, dateRadio, sizeRadio, durationRadio, 0));
                sizeRadio.setOnClickListener(new SortOptionClickListener(this.activity, nameRadio, dateRadio, sizeRadio, durationRadio, 1));
                durationLayout.setOnClickListener(new SortOptionClickListener(this.activity, nameRadio, dateRadio, sizeRadio, durationRadio, 2));
                durationRadio.setOnClickListener(new SortOptionClickListener(this.activity, nameRadio, dateRadio, sizeRadio, durationRadio, 3));
                // Order rows use the same pairing: 0/1 ascending (sortOrder 1), 2/3 descending
                // (sortOrder 2).
                ascLayout.setOnClickListener(new SortOrderClickListener(this.activity, ascRadio, descRadio, 0));
                ascRadio.setOnClickListener(new SortOrderClickListener(this.activity, ascRadio, descRadio, 1));
                descLayout.setOnClickListener(new SortOrderClickListener(this.activity, ascRadio, descRadio, 2));
                descRadio.setOnClickListener(new SortOrderClickListener(this.activity, ascRadio, descRadio, 3));
                // Radios start from the activity's current fields. A sortType outside 1 to 4, or a
                // sortOrder outside 1 to 2, leaves that group unchecked.
                if (this.activity.sortType == 1) {
                    nameRadio.setChecked(true);
                } else if (this.activity.sortType == 2) {
                    dateRadio.setChecked(true);
                } else if (this.activity.sortType == 3) {
                    sizeRadio.setChecked(true);
                } else if (this.activity.sortType == 4) {
                    durationRadio.setChecked(true);
                }
                if (this.activity.sortOrder == 1) {
                    ascRadio.setChecked(true);
                } else if (this.activity.sortOrder == 2) {
                    descRadio.setChecked(true);
                }
                ImageView closeButton = (ImageView) this.activity.sortDialog.findViewById(R.id.loutCloseshort);
                LinearLayout okButton = (LinearLayout) this.activity.sortDialog.findViewById(R.id.okButton);
                // Close maps to index 0 and OK to index 1 of this same class.
                closeButton.setOnClickListener(new FolderActionClickListener(this.activity, 0));
                okButton.setOnClickListener(new FolderActionClickListener(this.activity, 1));
                this.activity.sortDialog.show();
                AppOpenManager_Vp.skipAppOpenAd = true;
                return;
        }
    }

    public FolderActionClickListener(FolderGetVideoActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }
}
