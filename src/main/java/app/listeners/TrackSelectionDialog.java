/*
 * Shows one ExoPlayer track selection page per usable renderer and hands the result back through a
 * click listener. newInstance snapshots the selector's mapped track info and parameters, makes a
 * TrackSelectionTab for each renderer with track groups and an audio, video or text type, and
 * stores the tabs by renderer index. onCreateView pages those tabs through TabPagerAdapter and
 * wires Cancel and OK to DialogButtonClickListener. Each tab copies the user's choice into its own
 * fields, which TrackSelectionClickListener reads on OK. The dialog must come from newInstance,
 * since onDismiss forwards to onDismissListener, which only newInstance sets.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.tabs.TabLayout;
import com.torrarex.realPlayerMobile.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackSelectionDialog extends androidx.fragment.app.DialogFragment {

  public static final int RENDERER_TYPE_NONE = 0;

  /**
   * Keyed by renderer index, so skipped renderers leave gaps; the click listener looks tabs up by
   * index and treats a missing one as no choice.
   */
  public final SparseArray<TrackSelectionTab> trackSelectionTabs = new SparseArray<>();
  /**
   * One track type per tab, added in ascending renderer order, which matches the key order the
   * SparseArray keeps.
   */
  public final ArrayList<Integer> tabTrackTypes = new ArrayList<>();

  public int titleId;
  public DialogInterface.OnClickListener onClickListener;
  public DialogInterface.OnDismissListener onDismissListener;

  public TrackSelectionDialog() {
    // Retain instance across rotations by default.
    setRetainInstance(true);
  }


  /**
   * The selector's current parameters become the baseline. The click listener receives the same
   * object, so OK applies tab changes to this snapshot.
   */
  public static TrackSelectionDialog newInstance(DefaultTrackSelector trackSelector, VideoPlayDismissListener onDismissListener) {
    // This is null until the selector has made a track selection, so newInstance must run only
    // after that.
    MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
    TrackSelectionDialog dialog = new TrackSelectionDialog();
    DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();

    TrackSelectionClickListener onClickListener = new TrackSelectionClickListener(parameters,mappedTrackInfo,dialog,trackSelector);

    dialog.titleId = R.string.track_selection_title;
    dialog.onClickListener = onClickListener;
    dialog.onDismissListener = onDismissListener;
    for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
      boolean isRendererSupported = false;
      TrackGroupArray trackGroup = mappedTrackInfo.getTrackGroups(i);
      // A renderer with no track groups gets no tab, whatever its type.
      if (trackGroup.length != 0) {

        int trackType = mappedTrackInfo.getRendererType(i);
        // 1, 2 and 3 are ExoPlayer's audio, video and text track types; a file with video and
        // audio but no subtitles yields two tabs, since the text renderer's groups are empty.
        if (trackType == 1 || trackType == 2 || trackType == 3) {
          isRendererSupported = true;
        }

      }

      if (isRendererSupported) {

        int trackType = mappedTrackInfo.getRendererType(i);

        TrackSelectionTab trackSelectionTab = new TrackSelectionTab();
        boolean isDisabled;

        SelectionOverride override;
        {
          // Seeded from rendererDisabled. The click listener reads isDisabled back as this
          // same disabled flag.
          isDisabled = parameters.getRendererDisabled(i);

          // Looked up by the renderer's TrackGroupArray, matching the key the click listener writes.
          override = parameters.getSelectionOverride(i, trackGroup);
        }

        List overrides;
        {
          trackSelectionTab.mappedTrackInfo = mappedTrackInfo;


          trackSelectionTab.rendererIndex = i;



          trackSelectionTab.isDisabled = isDisabled;

          if (override == null) {

            overrides = Collections.emptyList();
          } else {
            // At most one override per renderer, matching allowMultipleOverrides being false.
            overrides = Collections.singletonList(override);
          }
          trackSelectionTab.overrides = overrides;
          trackSelectionTab.allowAdaptiveSelections = true;
          trackSelectionTab.allowMultipleOverrides = false;
        }
        dialog.trackSelectionTabs.put(i, trackSelectionTab);
        dialog.tabTrackTypes.add(trackType);
      }
    }
    return dialog;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {



    // Themed with the track selection overlay; the title is titleId as set by newInstance.
    AppCompatDialog dialog = new AppCompatDialog(getActivity(), R.style.TrackSelectionDialogThemeOverlay);

    dialog.setTitle(titleId);
    return dialog;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Forwarded after the fragment's own handling; onDismissListener must be non-null here.
    onDismissListener.onDismiss(dialog);
  }





  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


    View view = inflater.inflate(R.layout.track_selection_dialog, container, /* attachToRoot= */ false);


    TabLayout tabLayout = view.findViewById(R.id.track_selection_dialog_tab_layout);
    ViewPager viewPager = view.findViewById(R.id.track_selection_dialog_view_pager);
    Button cancelButton = (Button) view.findViewById(R.id.track_selection_dialog_cancel_button);
    Button okButton = (Button) view.findViewById(R.id.track_selection_dialog_ok_button);

    FragmentManager childFragmentManager = getChildFragmentManager();
    TabPagerAdapter pagerAdapter = new TabPagerAdapter(this,childFragmentManager);


    viewPager.setAdapter(pagerAdapter);
    tabLayout.setupWithViewPager(viewPager);

    // The tab strip appears only with two or more tabs; a file with just a video tab shows the
    // page alone.
    if (trackSelectionTabs.size() > 1) {
      tabLayout.setVisibility(View.VISIBLE);
    } else {
      tabLayout.setVisibility(View.GONE);
    }



    // 0 marks Cancel and 1 marks OK for the shared DialogButtonClickListener.
    cancelButton.setOnClickListener(new DialogButtonClickListener(this,0));
    okButton.setOnClickListener(new DialogButtonClickListener(this,1));
    return view;
  }

  /**
   * One page per renderer. newInstance fills its fields before any view exists, and onCreateView
   * hands them to a TrackSelectionView.
   */
  public static final class TrackSelectionTab extends Fragment implements TrackSelectionView.TrackSelectionListener {

    public MappedTrackInfo mappedTrackInfo;
    public int rendererIndex;
    public boolean allowAdaptiveSelections;
    public boolean allowMultipleOverrides;
    public boolean isDisabled;
    public List overrides;

    public TrackSelectionTab() {
      // Retain instance across rotations by default.
      setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      View view =
          inflater.inflate(
              R.layout.exo_track_selection_dialog, container, /* attachToRoot= */ false);
      TrackSelectionView trackSelectionView = view.findViewById(R.id.exo_track_selection_view);
      // The disable option lets the user turn the renderer off; that choice returns as isDisabled
      // in onTrackSelectionChanged.
      trackSelectionView.setShowDisableOption(true);
      trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides);
      trackSelectionView.setAllowAdaptiveSelections(allowAdaptiveSelections);
      // Starts from the snapshot state and registers this tab as listener, so each change lands in
      // the fields below.
      trackSelectionView.init(mappedTrackInfo, rendererIndex, isDisabled, overrides, null, this);

      return view;
    }

    /**
     * Keeps the view's current choice; the click listener reads these fields on OK.
     */
    @Override
    public void onTrackSelectionChanged(boolean isDisabled, List<SelectionOverride> overrides) {
      this.isDisabled = isDisabled;
      this.overrides = overrides;
    }
  }
}
