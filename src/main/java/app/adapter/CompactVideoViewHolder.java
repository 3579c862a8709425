/*
 * Holds references to the selection overlay, thumbnail, name, size and duration views of one
 * compact list row, looked up once when the holder is built so binding code need not search the
 * view tree again.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrarex.realPlayerMobile.R;

public final class CompactVideoViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout selectLayout;
    public final ImageView thumbnail;
    public final TextView name;

    public final TextView duration;
    public final TextView size;

    /**
     * Each lookup is cast to a concrete widget type, so a mismatched view under one of these ids
     * throws ClassCastException here, while a missing id leaves the field null.
     */
    public CompactVideoViewHolder(View view) {
        super(view);

        this.selectLayout = (RelativeLayout)view.findViewById(R.id.rl_select);
        this.thumbnail = (ImageView)view.findViewById(R.id.iv_imgView);
        this.name = (TextView)view.findViewById(R.id.txtName);
        this.size = (TextView)view.findViewById(R.id.txtsize);
        this.duration = (TextView)view.findViewById(R.id.durision);

        LinearLayout chunk = (LinearLayout)view.findViewById(R.id.loutchak);

    }
}
