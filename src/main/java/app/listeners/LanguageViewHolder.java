package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrarex.realPlayerMobile.R;

/**
 * Caches the views of one language row; adapter gives access to the owning activity.
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView img_country, imagchlick;
    public final LinearLayout lnClass;
    public final TextView txt_country, txt_country1, txt_country2;
    public final LanguageAdapter adapter;

    /**
     * The view must be inflated from languageitem; if an id is absent, findViewById returns null
     * and later binding throws.
     */
    public LanguageViewHolder(LanguageAdapter languageAdapter, View view) {
        super(view);
        this.adapter = languageAdapter;
        this.img_country = (ImageView) view.findViewById(R.id.img_country);
        this.txt_country = (TextView) view.findViewById(R.id.txt_country);
        this.txt_country1 = (TextView) view.findViewById(R.id.txt_country1);
        this.txt_country2 = (TextView) view.findViewById(R.id.txt_country2);
        this.lnClass = (LinearLayout) view.findViewById(R.id.linear_lout);
        this.imagchlick = (ImageView) view.findViewById(R.id.imagchlick);
    }
}
