package app.actions;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.torrarex.realPlayerMobile.AllActivity.ViewpagerActivity;

import app.adapter.SavedFileAdapter;
import app.model.VideoItem;
import listeners.ItemCloseListener;

/**
 * Runs after the interstitial step of a tap on a saved status: the saved files open in the status
 * pager at that item, for result 1000, which reloads the saved screen after a delete there.
 */
public final class SavedFileClickCallback implements ItemCloseListener {
    public final SavedFileAdapter adapter;
    public final int position;

    /**
     * The item itself is not needed: the pager opens the whole list at position.
     */
    public SavedFileClickCallback(SavedFileAdapter adapter, VideoItem item, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClose() {
        // The pager reads the list back from the "GG" preferences, as the status tab stores it.
        SharedPreferences.Editor editor = this.adapter.activity.getSharedPreferences("GG", 0).edit();
        editor.putString("json_G", new Gson().toJson(this.adapter.items));
        // commit writes synchronously, so the list is stored before the pager starts and reads it.
        editor.commit();
        Intent intent = new Intent(this.adapter.activity, ViewpagerActivity.class);
        // MyLIST_POS indexes the list serialized above, so position must be an index into
        // adapter.items.
        intent.putExtra("MyLIST_POS", this.position);
        // Started from the adapter's activity, so result 1000 is delivered to that activity.
        this.adapter.activity.startActivityForResult(intent, 1000);
    }
}
