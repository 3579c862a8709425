/*
 * Handles an activity result: on success it writes the fragment's chosen display name for the
 * selected video into the media store and reloads the list. It also forwards item taps and actions
 * to VideoListFragment, as VideoItemListener does. The rename depends on the fragment having set
 * selectedPosition and selectedVideo before the result arrives.
 */
package app.statusviewer;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torrarex.realPlayerMobile.R;

import java.util.ArrayList;
import java.util.Objects;

import callbacks.SelectionCallback;
import model.VideoItem2;
import storage.MediaStoreHelper;

public final class VideoResultCallbacks implements SelectionCallback, ActivityResultCallback {

    public VideoResultCallbacks(VideoListFragment videoListFragment) {
        this.fragment = videoListFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, leaves everything unchanged.
        if (((ActivityResult) result).getResultCode() == -1) {
            int position = fragment.selectedPosition;
            // Rejects a stale or cleared selection: with 5 items only positions 0 to 4 pass, and a
            // null selectedVideo stops the rename.
            if (position >= 0 && position < fragment.adapter.getItemCount() && fragment.selectedVideo != null) {
                ContentValues contentValues = new ContentValues();
                // _display_name is the MediaStore display-name column, and it is the only value
                // written.
                contentValues.put("_display_name", fragment.selectedVideo.name);
                Uri uri = fragment.getVideoContentUri(fragment.getActivity(), fragment.selectedVideo.path);
                String path = fragment.selectedVideo.path;
                Objects.toString(uri);
                Uri itemUri = Uri.parse(String.valueOf(uri));
                try {
                    ContentResolver contentResolver = fragment.getActivity().getContentResolver();
                    // The update runs only on API 30 and above; below that nothing changes and no
                    // message is shown.
                    if (Build.VERSION.SDK_INT >= 30) {
                        MediaStoreHelper.update(contentResolver, itemUri, contentValues);
                        // The changed row is notified first, then the list is cleared, reloaded
                        // and the whole adapter notified.
                        fragment.adapter.notifyItemChanged(fragment.selectedPosition);
                        Toast.makeText(fragment.getActivity(), R.string.rename_success, Toast.LENGTH_SHORT).show();
                        fragment.videoList.clear();
                        fragment.loadVideos();
                        fragment.adapter.notifyDataSetChanged();
                    }
                } catch (SecurityException e) {
                    Toast.makeText(fragment.getActivity(), R.string.Process_Failed, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onItemClick(View view, int count) {
        this.fragment.handleItemClick(view, count);
    }

    @Override
    public final void onItemSelected(int position, VideoItem2 item, ArrayList items, View view) {
        this.fragment.handleItemAction(position, item, items, view);
    }

    public final VideoListFragment fragment;
}
