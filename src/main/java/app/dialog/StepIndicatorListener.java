package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrarex.realPlayerMobile.R;

/**
 * Each click fills indicators up to the step: step 2 fills the first, step 3 the first two, up to
 * the default that fills all five.
 */
public final class StepIndicatorListener implements View.OnClickListener
{
  public final int step;
  public final RateDialog indicators;

  public StepIndicatorListener(RateDialog indicators, int step)
  {
    this.step = step;
    this.indicators = indicators;
  }

  @Override
  public final void onClick(View v)
  {
    int step = this.step;
    RateDialog indicators = this.indicators;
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
      // Filled indicators get white labels (-1) and unfilled ones grey (-7829368); every case sets
      // all five images and labels, so the result never depends on the previous step.
      case 2:
        ((ImageView) indicators.rubbishImage).setImageResource(R.drawable.ic_1_fil);
        ((ImageView) indicators.badImage).setImageResource(R.drawable.ic_2_un_fil);
        ((ImageView) indicators.okayImage).setImageResource(R.drawable.ic_3_un_fil);
        ((ImageView) indicators.goodImage).setImageResource(R.drawable.ic_4_un_fil);
        ((ImageView) indicators.greatImage).setImageResource(R.drawable.ic_5_un_fil);
        ((TextView) indicators.rubbishText).setTextColor(-1);
        ((TextView) indicators.badText).setTextColor(-7829368);
        ((TextView) indicators.okayText).setTextColor(-7829368);
        ((TextView) indicators.goodText).setTextColor(-7829368);
        ((TextView) indicators.greatText).setTextColor(-7829368);
        break;
      case 3:
        ((ImageView) indicators.rubbishImage).setImageResource(R.drawable.ic_1_fil);
        ((ImageView) indicators.badImage).setImageResource(R.drawable.ic_2_fil);
        ((ImageView) indicators.okayImage).setImageResource(R.drawable.ic_3_un_fil);
        ((ImageView) indicators.goodImage).setImageResource(R.drawable.ic_4_un_fil);
        ((ImageView) indicators.greatImage).setImageResource(R.drawable.ic_5_un_fil);
        ((TextView) indicators.badText).setTextColor(-1);
        ((TextView) indicators.rubbishText).setTextColor(-1);
        ((TextView) indicators.okayText).setTextColor(-7829368);
        ((TextView) indicators.goodText).setTextColor(-7829368);
        ((TextView) indicators.greatText).setTextColor(-7829368);
        break;
      case 4:
        ((ImageView) indicators.rubbishImage).setImageResource(R.drawable.ic_1_fil);
        ((ImageView) indicators.badImage).setImageResource(R.drawable.ic_2_fil);
        ((ImageView) indicators.okayImage).setImageResource(R.drawable.ic_3_fil);
        ((ImageView) indicators.goodImage).setImageResource(R.drawable.ic_4_un_fil);
        ((ImageView) indicators.greatImage).setImageResource(R.drawable.ic_5_un_fil);
        ((TextView) indicators.okayText).setTextColor(-1);
        ((TextView) indicators.rubbishText).setTextColor(-1);
        ((TextView) indicators.badText).setTextColor(-1);
        ((TextView) indicators.goodText).setTextColor(-7829368);
        ((TextView) indicators.greatText).setTextColor(-7829368);
        break;
      case 5:
        ((ImageView) indicators.rubbishImage).setImageResource(R.drawable.ic_1_fil);
        ((ImageView) indicators.badImage).setImageResource(R.drawable.ic_2_fil);
        ((ImageView) indicators.okayImage).setImageResource(R.drawable.ic_3_fil);
        ((ImageView) indicators.goodImage).setImageResource(R.drawable.ic_4_fil);
        ((ImageView) indicators.greatImage).setImageResource(R.drawable.ic_5_un_fil);
        ((TextView) indicators.goodText).setTextColor(-1);
        ((TextView) indicators.rubbishText).setTextColor(-1);
        ((TextView) indicators.badText).setTextColor(-1);
        ((TextView) indicators.okayText).setTextColor(-1);
        ((TextView) indicators.greatText).setTextColor(-7829368);
        break;
      // Any step above 5 is treated as all five filled.
      default:
        ((ImageView) indicators.rubbishImage).setImageResource(R.drawable.ic_1_fil);
        ((ImageView) indicators.badImage).setImageResource(R.drawable.ic_2_fil);
        ((ImageView) indicators.okayImage).setImageResource(R.drawable.ic_3_fil);
        ((ImageView) indicators.goodImage).setImageResource(R.drawable.ic_4_fil);
        ((ImageView) indicators.greatImage).setImageResource(R.drawable.ic_5_fil);
        ((TextView) indicators.greatText).setTextColor(-1);
        ((TextView) indicators.goodText).setTextColor(-1);
        ((TextView) indicators.rubbishText).setTextColor(-1);
        ((TextView) indicators.badText).setTextColor(-1);
        ((TextView) indicators.okayText).setTextColor(-1);
    }
  }
}
