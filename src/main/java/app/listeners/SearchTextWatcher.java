package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torrarex.realPlayerMobile.AllActivity.SearchActivity;

import java.util.ArrayList;

import app.adapter.FolderAdapter;
import model.VideoItem2;

/**
 * Text watcher of the search box; its one kind (2) filters the search screen's videos by the typed
 * text.
 */
public final class SearchTextWatcher implements TextWatcher {
    /**
     * Kept so the watcher can reach its activity; onTextChanged always casts it to SearchActivity.
     */
    public final Object target;

    /**
     * kind is not stored, so every instance filters the same way.
     */
    public SearchTextWatcher(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every video whose name holds the text, in any letter case, stays in the list.
        SearchActivity activity = (SearchActivity) this.target;
        // An empty query is contained in every string, so clearing the box brings back every video
        // that has a name. Videos with a null name never match.
        String query = s.toString().toLowerCase();
        ArrayList results = new ArrayList();
        for (Object o : SearchActivity.videoItems) {
            VideoItem2 video = (VideoItem2) o;
            if (video.name != null && video.name.toLowerCase().contains(query)) {
                results.add(video);
            }
        }
        // Each keystroke builds a new adapter over the matches and replaces the shared static one.
        SearchActivity.videoAdapter = new FolderAdapter(activity, results, activity);
        activity.videoRecyclerView.setAdapter(SearchActivity.videoAdapter);
        activity.noDataLayout.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
