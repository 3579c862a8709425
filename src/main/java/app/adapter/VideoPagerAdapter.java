/*
 * Supplies ViewPager pages for a list of VideoItem objects. Each page is inflated from the item
 * layout, shows the item's path through Glide and gets a play button only when the item is a
 * video. Pages are added to the container in instantiateItem and removed in destroyItem, and
 * isViewFromObject matches a page by identity with the view returned from instantiateItem.
 */
package app.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.R;

import java.util.ArrayList;
import java.util.Objects;

import base.ClickListener;
import app.model.VideoItem;

public final class VideoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    /**
     * Read on every instantiateItem call, so it must be a valid index or each page creation throws
     * IndexOutOfBoundsException.
     */
    public final int currentIndex;

    /**
     * Raw list; every element is cast to VideoItem, so any other type throws ClassCastException
     * when its page is built.
     */
    public final ArrayList videos;
    public final Context context;

    @Override
    public Object instantiateItem(final ViewGroup viewGroup, final int position) {
        Context context = this.context;
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item, viewGroup, false);

        ImageView imageViewMain = view.findViewById(R.id.imageViewMain);
        ImageView imageViewPlay = view.findViewById(R.id.imgplay);
        VideoView videoView = view.findViewById(R.id.videoVidew);
        LinearLayout linearLayoutMin = view.findViewById(R.id.loutmin);

        VideoItem item = (VideoItem) videos.get(position);

        imageViewMain.setOnClickListener(new ClickListener(12, this));

        // Document items and files alike let Glide load the item's own path.
        if (((VideoItem) videos.get(position)).isUri) {
            Handler handler = Splash_activity.splashHandler;
            String itemPath = ((VideoItem) videos.get(position)).path;
            com.bumptech.glide.Glide.with(context)
                    .load(((VideoItem) videos.get(position)).path)
                    .into(imageViewMain);
        } else {
            Handler handler = Splash_activity.splashHandler;
            Objects.toString(((VideoItem) videos.get(position)).name);
            com.bumptech.glide.Glide.with(context)
                    .load(((VideoItem) videos.get(position)).path)
                    .into(imageViewMain);
        }

        // The pager expects instantiateItem to attach the view to the container itself.
        viewGroup.addView(view);

        String itemPath = ((VideoItem) videos.get(position)).path;
        Objects.toString(((VideoItem) videos.get(this.currentIndex)).name);
        String currentPath = ((VideoItem) videos.get(this.currentIndex)).path;
        // A fresh view is inflated for each page, so non-video pages keep the play button
        // visibility set in the layout.
        if (((VideoItem) videos.get(position)).isVideo) {
            imageViewPlay.setVisibility(View.VISIBLE);
            imageViewPlay.setOnClickListener(new ListItemClickListener(this, position, 4));
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        // The cast assumes every page object is the LinearLayout returned by instantiateItem.
        LinearLayout page = (LinearLayout) obj;
        container.removeView(page);
    }

    @Override
    public int getCount() {
        this.videos.size();
        return this.videos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Compares by identity; the cast throws if a page object is not a LinearLayout.
        return view == (LinearLayout) object;
    }

    /**
     * Only stores the list reference; after it changes, notifyDataSetChanged must be called for
     * getCount to take effect.
     */
    public VideoPagerAdapter(int currentIndex, Context context, ArrayList videos) {
        this.context = context;
        this.currentIndex = currentIndex;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.videos = videos;
    }
}
