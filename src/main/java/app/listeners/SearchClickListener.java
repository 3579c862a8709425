/*
 * Handles SearchActivity's two buttons: index 0 empties the search field, and any other index acts
 * as the back button.
 */
package app.listeners;

import android.view.View;

import com.torrarex.realPlayerMobile.AllActivity.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final int index;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity, int type) {
        this.index = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity act = this.activity;

        switch (this.index) {
            case 0:
                // setText also fires any TextWatcher attached to the field, with empty text.
                act.searchEditText.setText("");
                break;

            default:
                act.onBackPressed();
                break;
        }
    }
}
