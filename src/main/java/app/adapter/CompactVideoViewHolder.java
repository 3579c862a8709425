package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.c1_2;

import com.torrarex.realPlayerMobile.R;

/**
 * Compact row holder with no menu or checkbox, so it cannot take part in selection.
 */
public final class CompactVideoViewHolder extends c1_2 {
    public final RelativeLayout selectLayout;
    public final ImageView thumbnail;
    public final TextView name;

    public final TextView duration;
    public final TextView size;

    public CompactVideoViewHolder(View view) {
        super(view);

        this.selectLayout = (RelativeLayout)view.findViewById(R.Ids.rl_select);
        this.thumbnail = (ImageView)view.findViewById(R.Ids.iv_imgView);
        this.name = (TextView)view.findViewById(R.Ids.txtName);
        this.size = (TextView)view.findViewById(R.Ids.txtsize);
        this.duration = (TextView)view.findViewById(R.Ids.durision);

        // Looked up but not stored, so it does nothing after construction.
        LinearLayout chunk = (LinearLayout)view.findViewById(R.Ids.loutchak);

    }
}
