/*
 * Caches the views of one video row, as used by VideoListAdapter: the selection overlay,
 * thumbnail, name, size, duration, three-dot menu and a RadioButton used as the selection
 * checkbox.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrarex.realPlayerMobile.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout selectLayout;
    public final ImageView thumbnail;
    public final TextView name;
    public final TextView size;
    public final TextView duration;
    public final ImageView menu;
    public final RadioButton checkBox;

    /**
     * Both videoitem and videoitem_1 are inflated into this holder, so each needs these ids; a
     * missing one leaves its field null, and binding fails without a null check.
     */
    public VideoViewHolder(View itemView) {
        super(itemView);
        selectLayout = itemView.findViewById(R.id.rl_select);
        thumbnail = itemView.findViewById(R.id.iv_imgView);
        name = itemView.findViewById(R.id.txtName);
        size = itemView.findViewById(R.id.txtsize);
        LinearLayout mainLayout = itemView.findViewById(R.id.loutVideo);
        duration = itemView.findViewById(R.id.durision);
        menu = itemView.findViewById(R.id.img3dot);
        checkBox = itemView.findViewById(R.id.select_country);
    }
}
