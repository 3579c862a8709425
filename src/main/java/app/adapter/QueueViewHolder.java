/*
 * Looks up the views of a queue row once per holder: the selection overlay, thumbnail, name, size
 * and duration. QueueAdapter then fills these on each bind without searching the view tree again.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrarex.realPlayerMobile.R;

public final class QueueViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout selectLayout;
    public final ImageView thumbnail;
    public final TextView nameText;
    public final TextView sizeText;
    public final TextView durationText;

    public QueueViewHolder(View view) {
        super(view);
        selectLayout = view.findViewById(R.id.rl_select);
        thumbnail = view.findViewById(R.id.iv_imgView);
        nameText = view.findViewById(R.id.txtName);
        sizeText = view.findViewById(R.id.txtsize);
        durationText = view.findViewById(R.id.durision);
        LinearLayout checkboxLayout = view.findViewById(R.id.loutchak);
    }
}
