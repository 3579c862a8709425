/*
 * Serves two screens through one class, chosen by caseIndex. Indexes 0 to 7 act in
 * FolderGetVideoActivity's sort sheet, where the four choices are radio buttons: the chosen one is
 * checked, the other three are unchecked, and the activity's sortType is set. That value is
 * persisted only when the sheet's OK is pressed. Any other index acts on MainActivity as a
 * select-all toggle, where firstChoice is the video list, secondChoice and fourthChoice are
 * layouts, and thirdChoice is the VideoListAdapter. Pairing an index with the wrong activity or
 * argument types fails with ClassCastException.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import app.adapter.VideoListAdapter;
import model.VideoItem2;
import app.statusviewer.VideoListFragment;

import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.AllModelClass.Language_BaseAct;
import com.torrarex.realPlayerMobile.R;

import java.util.ArrayList;

public final class SortOptionClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final Language_BaseAct activity;
    /**
     * Typed as Object because it is a radio button in the sort sheet but the video list in the
     * select-all case. thirdChoice likewise holds either a radio button or the adapter.
     */
    public final Object firstChoice;
    public final View fourthChoice;
    public final View secondChoice;
    public final Object thirdChoice;

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            // Indexes come in pairs, one for a row and one for its radio. 0/1 check the third
            // choice (size, sortType 3), 2/3 the fourth (duration, 4), 4/5 the first (name, 1) and
            // 6/7 the second (date, 2).
            case 0:
                ((RadioButton) this.firstChoice).setChecked(false);
                ((RadioButton) this.secondChoice).setChecked(false);
                ((RadioButton) this.thirdChoice).setChecked(true);
                ((RadioButton) this.fourthChoice).setChecked(false);
                ((FolderGetVideoActivity) this.activity).sortType = 3;
                return;
            case 1:
                ((RadioButton) this.firstChoice).setChecked(false);
                ((RadioButton) this.secondChoice).setChecked(false);
                ((RadioButton) this.thirdChoice).setChecked(true);
                ((RadioButton) this.fourthChoice).setChecked(false);
                ((FolderGetVideoActivity) this.activity).sortType = 3;
                return;
            case 2:
                ((RadioButton) this.firstChoice).setChecked(false);
                ((RadioButton) this.secondChoice).setChecked(false);
                ((RadioButton) this.thirdChoice).setChecked(false);
                ((RadioButton) this.fourthChoice).setChecked(true);
                ((FolderGetVideoActivity) this.activity).sortType = 4;
                return;
            case 3:
                ((RadioButton) this.firstChoice).setChecked(false);
                ((RadioButton) this.secondChoice).setChecked(false);
                ((RadioButton) this.thirdChoice).setChecked(false);
                ((RadioButton) this.fourthChoice).setChecked(true);
                ((FolderGetVideoActivity) this.activity).sortType = 4;
                return;
            case 4:
                ((RadioButton) this.firstChoice).setChecked(true);
                ((RadioButton) this.secondChoice).setChecked(false);
                ((RadioButton) this.thirdChoice).setChecked(false);
                ((RadioButton) this.fourthChoice).setChecked(false);
                ((FolderGetVideoActivity) this.activity).sortType = 1;
                return;
            case 5:
                ((RadioButton) this.firstChoice).setChecked(true);
                ((RadioButton) this.secondChoice).setChecked(false);
                ((RadioButton) this.thirdChoice).setChecked(false);
                ((RadioButton) this.fourthChoice).setChecked(false);
                ((FolderGetVideoActivity) this.activity).sortType = 1;
                return;
            case 6:
                ((RadioButton) this.firstChoice).setChecked(false);
                ((RadioButton) this.secondChoice).setChecked(true);
                ((RadioButton) this.thirdChoice).setChecked(false);
                ((RadioButton) this.fourthChoice).setChecked(false);
                ((FolderGetVideoActivity) this.activity).sortType = 2;
                return;
            case 7:
                ((RadioButton) this.firstChoice).setChecked(false);
                ((RadioButton) this.secondChoice).setChecked(true);
                ((RadioButton) this.thirdChoice).setChecked(false);
                ((RadioButton) this.fourthChoice).setChecked(false);
                ((FolderGetVideoActivity) this.activity).sortType = 2;
                return;
            default:
                // MainActivity.selectMode decides the direction. When it is false, this click
                // unselects everything and sets it to true. When it is true, the click selects
                // everything and sets it back to false.
                if (!MainActivity.selectMode) {
                    MainActivity.selectMode = true;
                    ((MainActivity) this.activity).selectAllImage.setImageResource(R.drawable.ic_all_select10);
                    for (VideoItem2 video : (ArrayList<VideoItem2>) this.firstChoice) {
                        // Each path is removed from the static selectedVideos and each item is
                        // unflagged, because selection state is kept in both places and they must
                        // agree.
                        VideoListAdapter.selectedVideos.remove(video.path);
                        video.selected = false;
                        Handler handler = Splash_activity.splashHandler;
                        VideoListAdapter.selectedVideos.size();
                        ((ArrayList) this.firstChoice).size();
                    }
                    ((MainActivity) this.activity).selectedCountText.setText("0 Selected");
                    ((LinearLayout) this.secondChoice).setVisibility(View.GONE);
                    ((VideoListAdapter) this.thirdChoice).notifyDataSetChanged();
                    // After the adapter is refreshed, the fragment refreshes its selection, and
                    // VideoListFragment.selectionChanged records that the selection changed.
                    MainActivity.videoListFragment.refreshSelection();
                    VideoListFragment.selectionChanged = true;
                    return;
                }
                ((MainActivity) this.activity).selectAllImage.setImageResource(R.drawable.ic_all_select);
                for (VideoItem2 video : (ArrayList<VideoItem2>) this.firstChoice) {
                    video.selected = true;
                    // Removing before adding keeps each path in selectedVideos only once. With 5
                    // videos of which 2 were already selected, the list ends with 5 paths.
                    VideoListAdapter.selectedVideos.remove(video.path);
                    VideoListAdapter.selectedVideos.add(video.path);
                    Handler handler2 = Splash_activity.splashHandler;
                    VideoListAdapter.selectedVideos.size();
                    ((ArrayList) this.firstChoice).size();
                }
                ((MainActivity) this.activity).selectedCountText.setText(((ArrayList) this.firstChoice).size() + " Selected");
                ((LinearLayout) this.secondChoice).setVisibility(View.VISIBLE);
                ((LinearLayout) this.fourthChoice).setVisibility(View.GONE);
                ((VideoListAdapter) this.thirdChoice).notifyDataSetChanged();
                MainActivity.videoListFragment.refreshSelection();
                VideoListFragment.selectionChanged = true;
                MainActivity.selectMode = false;
                ArrayList selected = VideoListAdapter.selectedVideos;
                return;
        }
    }

    /**
     * The View-typed choices are the second and fourth parameters. The folder sheet passes its
     * name, date, size and duration radios in that order.
     */
    public SortOptionClickListener(Language_BaseAct activity, Object firstChoice, View secondChoice, Object thirdChoice, View fourthChoice, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.firstChoice = firstChoice;
        this.secondChoice = secondChoice;
        this.thirdChoice = thirdChoice;
        this.fourthChoice = fourthChoice;
    }
}
