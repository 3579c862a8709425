/*
 * Shows folders in a RecyclerView, as a vertical list or a two-column grid depending on the stored
 * "FolderKey1" value, and lets the user pick a sort in a bottom sheet. FolderLoadTask fills the
 * static folderList in the background. sortList() then orders that list in place with a
 * FolderComparator chosen from the "SORT1" and "SORT_VALUES1" preferences, and copies it into the
 * adapter. A reload happens when onResume() finds refreshPending set, or when an activity started
 * with request code 1101 returns RESULT_OK.
 */
package app.statusviewer;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.R;

import app.adapter.FolderAdapter;
import ads.callbacks.AdConfig;
import data.PrefsHelper;
import fragments.RefreshableFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Implements RefreshableFragment so a host can call refresh(boolean) to open the sort sheet and
 * rebuild the adapter.
 */
public class FolderFragment extends Fragment implements RefreshableFragment {
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public BottomSheetDialog sortDialog;
    /**
     * Hold the choice being edited in the dialog: field 1 name, 2 date, 3 size, 4 duration; order
     * 1 ascending, 2 descending. sortList() and refresh(true) overwrite both from preferences, so
     * a choice that was not saved is lost on the next sort.
     */
    public int sortOrder, sortField;
    public FolderAdapter adapter;
    public PrefsHelper prefs;
    /**
     * Static, so every instance of this fragment shares it; each adapter built here is given this
     * same list object. It is a raw list, so its element type is not checked here.
     */
    public static ArrayList folderList;

    /**
     * Set from outside this class; onResume() reloads once and then clears it, so one request gives one
     * reload.
     */
    public static boolean refreshPending;
    public static boolean pendingSort;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate((int) R.layout.fragment_folder, container, false);
        // Created before the load task starts, because sortList() reads the sort from it.
        prefs = new PrefsHelper(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.rcvfolder);
        emptyView = (LinearLayout) view.findViewById(R.id.loutnotfoundd);
        // Loading is asynchronous, so the view is returned before folderList is filled.
        new FolderLoadTask(this).execute(new Void[0]);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onStart sets the flag true and onResume sets it false again, so it is true only in the
        // gap between start and resume; onPause keeps it false when the fragment leaves the
        // screen.
        AdConfig.interstitialLoading = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        AdConfig.interstitialLoading = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        AdConfig.interstitialLoading = false;

        // A pending refresh empties the list, starts a new load, rebuilds the adapter for the
        // current view type and sorts again; the flag is cleared only after all of these steps
        // have run.
        if (refreshPending) {
            AppOpenManager_Vp.skipAppOpenAd = false;
            // Clearing and then sorting hands the adapter an empty items list, so the old rows
            // disappear while the load runs.
            folderList.clear();
            sortList();
            Objects.toString(folderList);
            new FolderLoadTask(this).execute(new Void[0]);

            // The view type is read again on every rebuild: 0, which is also the default when the
            // key is absent, gives a vertical list, and any other value gives a two-column grid.
            com.bumptech.glide.AppPreferences.folderViewType = com.bumptech.glide.AppPreferences.iconPreferences.getInt("FolderKey1", 0);
            if (com.bumptech.glide.AppPreferences.folderViewType == 0) {
                adapter = new FolderAdapter(folderList, getActivity(),
                        new FolderMenuCallback(this, 0));
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(
                        new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            } else {
                adapter = new FolderAdapter(folderList, getActivity(),
                        new FolderSortCallback(this, 1));
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(
                        new GridLayoutManager(getActivity().getApplicationContext(), 2));
            }

            // Sorts the list as it stands now; rows the load task adds later are ordered when the
            // task itself sorts.
            sortList();
            refreshPending = false;
        }
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // -1 is Activity.RESULT_OK, so only a successful return from the activity started with
        // request code 1101 reloads; any other result keeps the current list.
        if (request == 1101 && result == -1) {
            folderList.clear();
            sortList();
            Objects.toString(folderList);
            new FolderLoadTask(this).execute(new Void[0]);

            com.bumptech.glide.AppPreferences.folderViewType = com.bumptech.glide.AppPreferences.iconPreferences.getInt("FolderKey1", 0);
            if (com.bumptech.glide.AppPreferences.folderViewType == 0) {
                adapter = new FolderAdapter(folderList, getActivity(),
                        new FolderSortCallback(this, 0));
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(
                        new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            } else {
                adapter = new FolderAdapter(folderList, getActivity(),
                        new FolderViewCallback(this, 0));
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(
                        new GridLayoutManager(getActivity().getApplicationContext(), 2));
            }

            sortList();
        }
    }

    @Override
    public void refresh(boolean show) {
        // With show false only the adapter rebuild at the end runs, which applies the current view
        // type again without opening the dialog.
        if (show) {
            sortDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetTheme);
            sortDialog.setContentView(R.layout.sortdailog);
            sortDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The transparent background lets the sheet's own layout shape show, and a tap outside
            // the sheet does not close it.
            sortDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            sortDialog.setCanceledOnTouchOutside(false);

            LinearLayout nameLayout = sortDialog.findViewById(R.id.loutnameshort);
            LinearLayout dateLayout = sortDialog.findViewById(R.id.loutdateshort);
            LinearLayout sizeLayout = sortDialog.findViewById(R.id.loutsizeshort);
            LinearLayout durationLayout = sortDialog.findViewById(R.id.loutlengthshort);

            LinearLayout ascLayout = sortDialog.findViewById(R.id.loutAscendingshort);
            LinearLayout descLayout = sortDialog.findViewById(R.id.loutDescendingshort);

            RadioButton nameRadio = sortDialog.findViewById(R.id.redioname);
            RadioButton dateRadio = sortDialog.findViewById(R.id.rediodate);
            RadioButton sizeRadio = sortDialog.findViewById(R.id.rediosize);
            RadioButton durationRadio = sortDialog.findViewById(R.id.rediolength);
            RadioButton ascRadio = sortDialog.findViewById(R.id.redioAscending);
            RadioButton descRadio = sortDialog.findViewById(R.id.redioDescending);

            // Each row and its radio button get their own listener, told apart by the last
            // argument; every listener is given all four field buttons.
            nameLayout.setOnClickListener(new FolderSortFieldListener(this, nameRadio, dateRadio, sizeRadio, durationRadio, 5));
            nameRadio.setOnClickListener(new FolderSortFieldListener(this, nameRadio, dateRadio, sizeRadio, durationRadio, 6));
            dateLayout.setOnClickListener(new FolderSortFieldListener(this, nameRadio, dateRadio, sizeRadio, durationRadio, 7));
            dateRadio.setOnClickListener(new FolderSortFieldListener(this, nameRadio, dateRadio, sizeRadio, durationRadio, 0));
            sizeLayout.setOnClickListener(new FolderSortFieldListener(this, nameRadio, dateRadio, sizeRadio, durationRadio, 1));
            sizeRadio.setOnClickListener(new FolderSortFieldListener(this, nameRadio, dateRadio, sizeRadio, durationRadio, 2));
            durationLayout.setOnClickListener(new FolderSortFieldListener(this, nameRadio, dateRadio, sizeRadio, durationRadio, 3));
            durationRadio.setOnClickListener(new FolderSortFieldListener(this, nameRadio, dateRadio, sizeRadio, durationRadio, 4));

            ascLayout.setOnClickListener(new FolderSortOrderListener(this, ascRadio, descRadio, 0));
            ascRadio.setOnClickListener(new FolderSortOrderListener(this, ascRadio, descRadio, 1));
            descLayout.setOnClickListener(new FolderSortOrderListener(this, ascRadio, descRadio, 2));
            descRadio.setOnClickListener(new FolderSortOrderListener(this, ascRadio, descRadio, 3));

            // Both default to 2 when nothing is saved, so the first opening preselects date and
            // descending.
            sortField = prefs.preferences.getInt("SORT1", 2);
            sortOrder = prefs.preferences.getInt("SORT_VALUES1", 2);

            // A stored value outside 1-4 leaves every field button unchecked.
            if (sortField == 1) nameRadio.setChecked(true);
            else if (sortField == 2) dateRadio.setChecked(true);
            else if (sortField == 3) sizeRadio.setChecked(true);
            else if (sortField == 4) durationRadio.setChecked(true);

            if (sortOrder == 1) {
                Handler handler = Splash_activity.splashHandler;
                ascRadio.setChecked(true);
            } else if (sortOrder == 2) {
                Handler handler = Splash_activity.splashHandler;
                descRadio.setChecked(true);
            }

            ImageView closeButton = sortDialog.findViewById(R.id.loutCloseshort);
            LinearLayout okButton = sortDialog.findViewById(R.id.okButton);

            closeButton.setOnClickListener(new SortApplyListener(this, 0));
            okButton.setOnClickListener(new SortApplyListener(this, 1));

            sortDialog.show();
        }

        Handler handler = Splash_activity.splashHandler;
        com.bumptech.glide.AppPreferences.folderViewType = com.bumptech.glide.AppPreferences.iconPreferences.getInt("FolderKey1", 0);
        // Runs whether or not the dialog opened, so after this call the adapter and layout manager
        // match the stored view type.
        if (com.bumptech.glide.AppPreferences.folderViewType == 0) {
            adapter = new FolderAdapter(folderList, getActivity(),
                    new FolderMenuCallback(this, 1));
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(
                    new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        } else {
            adapter = new FolderAdapter(folderList, getActivity(),
                    new FolderSortCallback(this, 2));
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(
                    new GridLayoutManager(getActivity().getApplicationContext(), 2));
        }
    }

    /**
     * Reloads the folders from the media store, as onResume does when a refresh is pending; the
     * load task rebuilds the adapter and sorts when it ends.
     */
    public void refresh() {
        folderList.clear();
        sortList();
        new FolderLoadTask(this).execute(new Void[0]);
    }

    /**
     * Reads the stored sort every time and sorts folderList in place, then copies it into a new
     * adapter.items list.
     */
    public final void sortList() {
        // Reading the preferences here discards any value the dialog listeners put into sortField
        // or sortOrder without saving it. adapter must already exist, since the end of this method
        // writes adapter.items.
        sortField = prefs.preferences.getInt("SORT1", 2);
        sortOrder = prefs.preferences.getInt("SORT_VALUES1", 2);
        // Stays this empty list when sortField is outside 1-4, so such a value gives the adapter
        // no items; in every other case list becomes the same object as folderList.
        ArrayList list = new ArrayList();

        // Comparator modes, with order 1 first and any other order second: name 4, or 5 followed
        // by a reverse; date 7 or 6; size 3 or 2; duration 1, or 0 followed by a reverse. With
        // both defaults of 2 the list is sorted with mode 6.
        if (sortField == 1) {
            if (sortOrder == 1) {
                list = folderList;
                if (list != null && !list.isEmpty()) {
                    Collections.sort(list, new FolderComparator(4));
                }
            } else {
                list = folderList;
                if (list != null && !list.isEmpty()) {
                    Collections.sort(list, new FolderComparator(5));
                }
                // Runs outside the empty check; if folderList is null this call fails.
                Collections.reverse(list);
            }
        } else if (sortField == 2) {
            if (sortOrder == 1) {
                list = folderList;
                if (list != null && !list.isEmpty()) {
                    Collections.sort(list, new FolderComparator(7));
                }
            } else {
                list = folderList;
                if (list != null && !list.isEmpty()) {
                    Collections.sort(list, new FolderComparator(6));
                }
            }
        } else if (sortField == 3) {
            if (sortOrder == 1) {
                list = folderList;
                if (list != null && !list.isEmpty()) {
                    Collections.sort(list, new FolderComparator(3));
                }
            } else {
                list = folderList;
                if (list != null && !list.isEmpty()) {
                    Collections.sort(list, new FolderComparator(2));
                }
            }
        } else if (sortField == 4) {
            if (sortOrder == 1) {
                list = folderList;
                if (list != null && !list.isEmpty()) {
                    Collections.sort(list, new FolderComparator(1));
                }
            } else {
                list = folderList;
                if (list != null && !list.isEmpty()) {
                    Collections.sort(list, new FolderComparator(0));
                }
                Collections.reverse(list);
            }
        }

        // A new list each time, so later changes to folderList do not reach the adapter until the
        // next sort.
        adapter.items = new ArrayList<>();
        // addAll copies references and not the folder objects, so a change made to a folder object
        // still shows through the adapter.
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
