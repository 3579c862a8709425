/*
 * Builds and shows the rate-us dialog from the dialog_rate layout as a centred, full-width sheet.
 * Each call of show puts a new dialog in the static field, replacing any earlier one.
 * StepIndicatorListener gets this object and reads the image and label fields later, when a row is
 * tapped, so show has to fill those fields before any tap can arrive.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.torrarex.realPlayerMobile.R;

/**
 * The five-step rate-us dialog, kept in dialog while it exists, with the five step images and
 * their labels. Tapping a step's row fills the steps up to it; the close and rate buttons dismiss
 * the dialog (StepIndicatorListener kinds 0 to 6).
 */
public final class RateDialog {
    public static Dialog dialog;
    public View rubbishImage, badImage, okayImage, goodImage, greatImage;
    public View rubbishText, badText, okayText, goodText, greatText;

    public RateDialog(int kind) {
    }

    public final void show(Activity activity) {
        (dialog = new Dialog(activity, R.style.BottomSheetDialogTheme)).setContentView(R.layout.dialog_rate);
        // The size is set after setContentView: the full width of the screen, and only as tall as
        // the layout needs.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back can also close the dialog, not only the close and rate buttons.
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The image and label views are kept in step order (rubbish, bad, okay, good, great), so a
        // step listener can fill every step up to the tapped one.
        rubbishImage = dialog.findViewById(R.id.imgRubbish);
        badImage = dialog.findViewById(R.id.imgBed);
        okayImage = dialog.findViewById(R.id.imgOkay);
        goodImage = dialog.findViewById(R.id.imgGood);
        greatImage = dialog.findViewById(R.id.imgGreat);
        rubbishText = dialog.findViewById(R.id.txtRubbish);
        badText = dialog.findViewById(R.id.txtBed);
        okayText = dialog.findViewById(R.id.txtOkay);
        goodText = dialog.findViewById(R.id.txtGood);
        greatText = dialog.findViewById(R.id.txtgreat);
        // Kinds 0 and 1 go on the close and rate buttons, and 2 to 6 go on the five step rows in
        // the same order as the fields.
        dialog.findViewById(R.id.imagcloseedit).setOnClickListener(new StepIndicatorListener(this, 0));
        dialog.findViewById(R.id.rateNow).setOnClickListener(new StepIndicatorListener(this, 1));
        dialog.findViewById(R.id.loutRubbish).setOnClickListener(new StepIndicatorListener(this, 2));
        dialog.findViewById(R.id.loutBed).setOnClickListener(new StepIndicatorListener(this, 3));
        dialog.findViewById(R.id.loutOkay).setOnClickListener(new StepIndicatorListener(this, 4));
        dialog.findViewById(R.id.loutGood).setOnClickListener(new StepIndicatorListener(this, 5));
        dialog.findViewById(R.id.loutGreat).setOnClickListener(new StepIndicatorListener(this, 6));
        dialog.show();
    }
}
