/*
 * Reacts to taps on the rating dialog's controls. Each instance carries a step fixed at
 * construction, and a click either dismisses the dialog held statically on RateDialog or repaints
 * its five indicators. Steps 2 to 5 fill the first step minus one indicators and grey the rest,
 * and any other step (above 5 or negative) fills all five. One listener per indicator therefore
 * gives a left-to-right rating display.
 */
package app.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrarex.realPlayerMobile.R;

public final class StepIndicatorListener implements View.OnClickListener
{
  /**
   * Fixed per listener: 0 and 1 close the dialog, 2 to 5 give a partial rating, and anything else
   * gives a full one.
   */
  public final int step;
  /**
   * Supplies the image and label views that each case repaints; they must be non-null by the time
   * a click arrives.
   */
  public final RateDialog indicators;

  public StepIndicatorListener(RateDialog indicators, int step)
  {
    this.step = step;
    this.indicators = indicators;
  }

  /**
   * Each branch ends in break or in the switch's end, so a click applies exactly one step's state.
   * No rating value is stored; only the views change.
   */
  @Override
  public final void onClick(View v)
  {
    // steps 0 and 1 close the dialog; higher steps fill that many indicators
    switch (step)
    {
      // Both closing steps dismiss the shared dialog held statically on RateDialog, not one tied to this
      // instance.
      case 0:
        RateDialog.dialog.dismiss();
        break;
      case 1:
        RateDialog.dialog.dismiss();
        break;
      // Filled indicators get white labels and unfilled ones grey; every case sets
      // all five images and labels, so the result never depends on the previous step.
      case 2:
        ((ImageView) indicators.rubbishImage).setImageResource(R.drawable.ic_1_fil);
        ((ImageView) indicators.badImage).setImageResource(R.drawable.ic_2_un_fil);
        ((ImageView) indicators.okayImage).setImageResource(R.drawable.ic_3_un_fil);
        ((ImageView) indicators.goodImage).setImageResource(R.drawable.ic_4_un_fil);
        ((ImageView) indicators.greatImage).setImageResource(R.drawable.ic_5_un_fil);
        ((TextView) indicators.rubbishText).setTextColor(Color.WHITE);
        ((TextView) indicators.badText).setTextColor(Color.GRAY);
        ((TextView) indicators.okayText).setTextColor(Color.GRAY);
        ((TextView) indicators.goodText).setTextColor(Color.GRAY);
        ((TextView) indicators.greatText).setTextColor(Color.GRAY);
        break;
      // Step 3 fills rubbish and bad, a two-indicator rating.
      case 3:
        ((ImageView) indicators.rubbishImage).setImageResource(R.drawable.ic_1_fil);
        ((ImageView) indicators.badImage).setImageResource(R.drawable.ic_2_fil);
        ((ImageView) indicators.okayImage).setImageResource(R.drawable.ic_3_un_fil);
        ((ImageView) indicators.goodImage).setImageResource(R.drawable.ic_4_un_fil);
        ((ImageView) indicators.greatImage).setImageResource(R.drawable.ic_5_un_fil);
        ((TextView) indicators.badText).setTextColor(Color.WHITE);
        ((TextView) indicators.rubbishText).setTextColor(Color.WHITE);
        ((TextView) indicators.okayText).setTextColor(Color.GRAY);
        ((TextView) indicators.goodText).setTextColor(Color.GRAY);
        ((TextView) indicators.greatText).setTextColor(Color.GRAY);
        break;
      // Step 4 fills the first three indicators, rubbish, bad and okay.
      case 4:
        ((ImageView) indicators.rubbishImage).setImageResource(R.drawable.ic_1_fil);
        ((ImageView) indicators.badImage).setImageResource(R.drawable.ic_2_fil);
        ((ImageView) indicators.okayImage).setImageResource(R.drawable.ic_3_fil);
        ((ImageView) indicators.goodImage).setImageResource(R.drawable.ic_4_un_fil);
        ((ImageView) indicators.greatImage).setImageResource(R.drawable.ic_5_un_fil);
        ((TextView) indicators.okayText).setTextColor(Color.WHITE);
        ((TextView) indicators.rubbishText).setTextColor(Color.WHITE);
        ((TextView) indicators.badText).setTextColor(Color.WHITE);
        ((TextView) indicators.goodText).setTextColor(Color.GRAY);
        ((TextView) indicators.greatText).setTextColor(Color.GRAY);
        break;
      // Step 5 fills four indicators and leaves only great unfilled.
      case 5:
        ((ImageView) indicators.rubbishImage).setImageResource(R.drawable.ic_1_fil);
        ((ImageView) indicators.badImage).setImageResource(R.drawable.ic_2_fil);
        ((ImageView) indicators.okayImage).setImageResource(R.drawable.ic_3_fil);
        ((ImageView) indicators.goodImage).setImageResource(R.drawable.ic_4_fil);
        ((ImageView) indicators.greatImage).setImageResource(R.drawable.ic_5_un_fil);
        ((TextView) indicators.goodText).setTextColor(Color.WHITE);
        ((TextView) indicators.rubbishText).setTextColor(Color.WHITE);
        ((TextView) indicators.badText).setTextColor(Color.WHITE);
        ((TextView) indicators.okayText).setTextColor(Color.WHITE);
        ((TextView) indicators.greatText).setTextColor(Color.GRAY);
        break;
      // Reached by step 6 and by any value outside 0 to 5; all five images are filled and all
      // labels are white.
      default:
        ((ImageView) indicators.rubbishImage).setImageResource(R.drawable.ic_1_fil);
        ((ImageView) indicators.badImage).setImageResource(R.drawable.ic_2_fil);
        ((ImageView) indicators.okayImage).setImageResource(R.drawable.ic_3_fil);
        ((ImageView) indicators.goodImage).setImageResource(R.drawable.ic_4_fil);
        ((ImageView) indicators.greatImage).setImageResource(R.drawable.ic_5_fil);
        ((TextView) indicators.greatText).setTextColor(Color.WHITE);
        ((TextView) indicators.goodText).setTextColor(Color.WHITE);
        ((TextView) indicators.rubbishText).setTextColor(Color.WHITE);
        ((TextView) indicators.badText).setTextColor(Color.WHITE);
        ((TextView) indicators.okayText).setTextColor(Color.WHITE);
    }
  }
}
