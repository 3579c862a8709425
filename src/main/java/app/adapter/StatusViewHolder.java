/*
 * Caches the thumbnail, download overlay and play icon of a status row, so StatusAdapter can
 * toggle the icon and overlay per item. ActionClickListener also reaches the overlay through this
 * holder to hide it after a save.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torrarex.realPlayerMobile.R;

public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final LinearLayout downloadOverlay;
    public final ImageView playIcon;


    public StatusViewHolder(View view) {
        super(view);
        thumbnail = view.findViewById(R.id.ivThumbnail1);
        downloadOverlay = view.findViewById(R.id.Downlordimg);
        playIcon = view.findViewById(R.id.imgin);
        RelativeLayout rlImgSeen = view.findViewById(R.id.rl1);
    }
}
