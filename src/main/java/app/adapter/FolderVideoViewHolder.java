/*
 * Caches the views of one folder video row: the selection overlay, thumbnail, name, size,
 * duration, three-dot menu and a RadioButton used as the selection checkbox. FolderVideoAdapter
 * inflates either videoitem or videoitem_1 into this holder, so both layouts need these ids.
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

public final class FolderVideoViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout selectLayout;
    public final ImageView thumbnail;
    public final TextView name;
    public final TextView size;
    public final TextView duration; // Duration TextView
    public final ImageView menu;
    public final RadioButton checkBox;

    /**
     * A missing id leaves its field null, and the adapter then fails when it binds that view
     * without a null check.
     */
    public FolderVideoViewHolder(View itemView) {
        super(itemView);
        selectLayout = itemView.findViewById(R.id.rl_select);
        thumbnail = itemView.findViewById(R.id.iv_imgView);
        name = itemView.findViewById(R.id.txtName);
        size = itemView.findViewById(R.id.txtsize);
        LinearLayout outerLayout = itemView.findViewById(R.id.loutVideo);  // Outer LinearLayout
        duration = itemView.findViewById(R.id.durision);  // Duration TextView
        menu = itemView.findViewById(R.id.img3dot);       // 3-dot menu
        checkBox = itemView.findViewById(R.id.select_country);
    }
}
