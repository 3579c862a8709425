package testsupport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrarex.realPlayerMobile.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a user sees and does on a screen: texts, list rows, images, the sort dialog, the next screen. */
public final class Ui {
    /**
     * The sort dialog's eight choices, {key, order}: each key ascending through its row, then
     * descending through its radio buttons (name, date, size, length).
     */
    public static final int[][] SORTS = {
            {R.id.loutnameshort, R.id.loutAscendingshort}, {R.id.redioname, R.id.redioDescending},
            {R.id.loutdateshort, R.id.loutAscendingshort}, {R.id.rediodate, R.id.redioDescending},
            {R.id.loutsizeshort, R.id.loutAscendingshort}, {R.id.rediosize, R.id.redioDescending},
            {R.id.loutlengthshort, R.id.loutAscendingshort}, {R.id.rediolength, R.id.redioDescending}};

    private Ui() {
    }

    /** Runs what the main thread has queued. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the TextView id inside view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The drawable resource an ImageView shows. */
    public static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** A list's row at position, the list laid out tall enough that every row has its view. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each row of a list as shown: the texts of the given TextViews, joined by spaces. */
    public static List<String> rows(RecyclerView list, int... ids) {
        idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            List<String> texts = new ArrayList<>();
            for (int id : ids) {
                texts.add(text(row, id));
            }
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    /** Opens the sort dialog with button, taps key and order (see SORTS), then OK. */
    public static void sort(View button, int key, int order) {
        button.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(key).performClick();
        dialog.findViewById(order).performClick();
        dialog.findViewById(R.id.okButton).performClick();
        idle();
    }

    /** The screen of type that the intent a screen started opens, as the system opens it. */
    public static <T extends Activity> T open(Class<T> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, started).setup().get();
        idle();
        return screen;
    }
}
