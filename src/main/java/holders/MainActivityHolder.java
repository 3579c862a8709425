package holders;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.R;

import app.listeners.ToolbarClickListener;

/**
 * The main screen's tab listener (its one kind, 1): a tapped tab moves the pager to its page and sets up
 * the toolbar for it. Folders and videos get the list/grid and sort buttons, each for its own
 * list; the status tab gets "open WhatsApp" and "saved statuses" instead.
 */
public final class MainActivityHolder implements TabLayout.OnTabSelectedListener {
    /**
     * The main activity; kind is not kept, since this listener has only one.
     */
    public final Object target;

    public MainActivityHolder(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        MainActivity main = (MainActivity) this.target;
        int position = tab.getPosition();
        // The pager is static on MainActivity, so any code can reach it.
        MainActivity.viewPager.setCurrentItem(position);
        // Position 2 is the status tab; it returns before any toolbar setup.
        if (position == 2) {
            main.toolbarLayout.setVisibility(View.GONE);
            main.whatsappPinImage.setVisibility(View.VISIBLE);
            main.whatsappDownloadImage.setVisibility(View.VISIBLE);
            main.whatsappPinImage.setOnClickListener(new ToolbarClickListener(this, 5));
            main.whatsappDownloadImage.setOnClickListener(new ToolbarClickListener(this, 4));
            return;
        }
        // The other tabs hide the WhatsApp buttons again after the status tab showed them.
        main.whatsappPinImage.setVisibility(View.GONE);
        main.whatsappDownloadImage.setVisibility(View.GONE);
        main.toolbarLayout.setVisibility(View.VISIBLE);
        // The sort icon is reset on every tab change.
        main.sortImage.setImageResource(R.drawable.ic_sort);
        int viewType;
        if (position == 0) {
            // The chained assignment also keeps the value in AppPreferences.folderViewType. The
            // folders tab reads "FolderKey1" from iconPreferences, while the videos tab reads
            // "VideoKey" from preferences.
            viewType = com.bumptech.glide.AppPreferences.folderViewType = com.bumptech.glide.AppPreferences.iconPreferences.getInt("FolderKey1", 0);
            // Folders use toolbar kinds 1 (view type) and 0 (sort); videos use 2 and 3.
            main.fullSizeLayout.setOnClickListener(new ToolbarClickListener(this, 1));
            main.sortLayout.setOnClickListener(new ToolbarClickListener(this, 0));
        } else {
            viewType = com.bumptech.glide.AppPreferences.lastValue = com.bumptech.glide.AppPreferences.preferences.getInt("VideoKey", 0);
            main.fullSizeLayout.setOnClickListener(new ToolbarClickListener(this, 2));
            main.sortLayout.setOnClickListener(new ToolbarClickListener(this, 3));
        }
        // 0 shows the list icon, any other value the grid icon.
        main.fullSizeImage.setImageResource(viewType == 0 ? R.drawable.ic_list : R.drawable.ic_gride);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
