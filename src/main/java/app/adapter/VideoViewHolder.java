package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.c1_2;

import com.torrarex.realPlayerMobile.R;

/**
 * Holds the views of one row in VideoListAdapter; it matches FolderVideoViewHolder field for
 * field.
 */
public final class VideoViewHolder extends c1_2 {

    public final RelativeLayout selectLayout;
    public final ImageView thumbnail;
    public final TextView name;
    public final TextView size;
    public final TextView duration;
    public final ImageView menu;
    /**
     * Its checked state mirrors VideoItem2.selected on each bind.
     */
    public final RadioButton checkBox;

    public VideoViewHolder(View itemView) {
        super(itemView);
        selectLayout = itemView.findViewById(R.Ids.rl_select);
        thumbnail = itemView.findViewById(R.Ids.iv_imgView);
        name = itemView.findViewById(R.Ids.txtName);
        size = itemView.findViewById(R.Ids.txtsize);
        // Looked up but not stored, so it has no effect on binding.
        LinearLayout mainLayout = itemView.findViewById(R.Ids.loutVideo);
        duration = itemView.findViewById(R.Ids.durision);
        menu = itemView.findViewById(R.Ids.img3dot);
        checkBox = itemView.findViewById(R.Ids.select_country);
    }
}
