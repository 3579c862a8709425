package callbacks;

import android.view.View;

import java.util.ArrayList;

import model.VideoItem2;

/**
 * What FolderVideoAdapter tells its host: the number of selected rows changed, or a row's menu
 * was tapped.
 */
public interface ItemCallback {
    /**
     * count is the number of rows selected after the change.
     */
    void onItemClick(View view, int count);

    void onItemMenuClick(int position, VideoItem2 item, ArrayList<VideoItem2> items, View view);
}
