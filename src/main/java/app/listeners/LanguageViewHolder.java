/*
 * Looks up the six row views of the languageitem layout once per holder, so that onBindViewHolder
 * can fill them without repeated findViewById calls. It also keeps the owning LanguageAdapter so
 * that binding can reach its activity.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrarex.realPlayerMobile.R;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView flagImage, checkImage;
    public final LinearLayout rowLayout;
    public final TextView titleText, subtitleText, codeText;
    /**
     * Set by the adapter that creates the holder; onBindViewHolder reaches the activity through
     * it.
     */
    public final LanguageAdapter adapter;

    public LanguageViewHolder(LanguageAdapter languageAdapter, View view) {
        super(view);
        this.adapter = languageAdapter;
        this.flagImage = (ImageView) view.findViewById(R.id.img_country);
        this.titleText = (TextView) view.findViewById(R.id.txt_country);
        this.subtitleText = (TextView) view.findViewById(R.id.txt_country1);
        this.codeText = (TextView) view.findViewById(R.id.txt_country2);
        this.rowLayout = (LinearLayout) view.findViewById(R.id.linear_lout);
        this.checkImage = (ImageView) view.findViewById(R.id.imagchlick);
    }
}
