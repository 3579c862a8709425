package data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The "MyPref" preferences with one editor: the sort choices of each list ("SORT", "SORT1",
 * "SORT2" and their "SORT_VALUES") and the player's speed preset ("SORT3").
 */
public final class PrefsHelper {
    public final SharedPreferences preferences;
    /**
     * One editor is shared by every write through this helper.
     */
    public final SharedPreferences.Editor editor;

    public PrefsHelper(Context context) {
        this.preferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }

    public final void saveSpeed(int index) {
        this.editor.putInt("SORT3", index);
        // commit() writes synchronously, so the speed is stored before this returns.
        this.editor.commit();
    }
}
