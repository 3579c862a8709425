/*
 * Feeds a RecyclerView of languages from the public items list: onCreateViewHolder inflates a
 * languageitem row into a LanguageViewHolder, and onBindViewHolder copies one LanguageItem's texts
 * and flag into it and styles it by its selected flag. Binding a selected row also updates the
 * LanguageActivity's done button. Every bind attaches a fresh click listener that carries the
 * row's item and position. items has to be assigned before rows are bound, and until then the
 * count is zero.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrarex.realPlayerMobile.AllActivity.LanguageActivity;
import com.torrarex.realPlayerMobile.R;

import java.util.List;

import model.LanguageItem;
import interfaces.LanguageSelectListener;

public final class LanguageAdapter extends RecyclerView.Adapter {
    /**
     * Not set by the constructor; getItemCount treats null as an empty list.
     */
    public List<LanguageItem> items;
    public final LanguageActivity activity;
    public final Context context;
    public final LanguageSelectListener itemClickCallback;

    public LanguageAdapter(LanguageActivity languageActivity, Context context, LanguageSelectListener languageSelectListener) {
        this.activity = languageActivity;
        this.context = context;
        this.itemClickCallback = languageSelectListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        LanguageItem item = this.items.get(position);
        viewHolder.titleText.setText(item.title);
        viewHolder.codeText.setText(item.code);
        viewHolder.subtitleText.setText(item.subtitle);
        viewHolder.flagImage.setImageResource(item.flagRes);
        if (item.selected) {
            viewHolder.checkImage.setImageResource(R.drawable.ic_fil);
            viewHolder.rowLayout.setBackgroundResource(R.drawable.gradient);
            // The holder's adapter is the one that created it, so this is the same activity as
            // this.activity. The done button is shown only once selectedLanguage is non-empty and
            // is hidden otherwise.
            LanguageActivity languageActivity = viewHolder.adapter.activity;
            languageActivity.doneButton.setImageResource(R.drawable.ic_select);
            ImageView imageView = languageActivity.doneButton;
            int visibility = View.VISIBLE;
            if (languageActivity.selectedLanguage.isEmpty()) {
                visibility = View.GONE;
            }
            imageView.setVisibility(visibility);
        } else {
            viewHolder.checkImage.setImageResource(R.drawable.ic_unfil);
            viewHolder.rowLayout.setBackgroundResource(R.drawable.blackboder);
        }
        // The listener is replaced on each bind so that it holds the current item and position
        // rather than those of an earlier row.
        viewHolder.itemView.setOnClickListener(new ActionClickListener(viewHolder, item, position, 2));
    }

    @Override
    public final int getItemCount() {
        List<LanguageItem> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new LanguageViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.languageitem, viewGroup, false));
    }
}
