/*
 * Holds the thumbnail, delete button and play icon of a saved-file row. They are found once per
 * holder, so SavedFileAdapter only sets images and click listeners on each bind.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torrarex.realPlayerMobile.R;

public final class SavedFileViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final LinearLayout deleteButton;
    public final ImageView playIcon;


    public SavedFileViewHolder(View view) {
        super(view);
        thumbnail = view.findViewById(R.id.ivThumbnail11);
        deleteButton = view.findViewById(R.id.LoutDelete);
        playIcon = view.findViewById(R.id.imgin11);

    }
}
