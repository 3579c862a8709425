package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.statusviewer.PlayListFragment;

/**
 * Activity result callback; its one kind (24) is the status tab's folder picker: the granted folder
 * is kept across restarts and the statuses in it are loaded.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object target;

    /**
     * kind is not stored, so every result is handled as the folder picker's. target must be a
     * PlayListFragment, or the cast throws.
     */
    public ResultCallback(int kind, Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        PlayListFragment fragment = (PlayListFragment) this.target;
        Intent data = result.getData();
        // A cancelled pick, or one with no data, leaves the stored grant and the loaded list as
        // they were.
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            Uri treeUri = data.getData();
            // Only the read and write parts of the grant can be persisted.
            fragment.requireContext().getContentResolver().takePersistableUriPermission(treeUri,
                    data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
            fragment.loadImages();
        }
    }
}
