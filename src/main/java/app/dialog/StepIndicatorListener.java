package app.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.a40;
import com.torrarex.realPlayerMobile.R;

/**
 * Each click fills indicators up to the step: step 2 fills the first, step 3 the first two, up to
 * the default that fills all five.
 */
public final class StepIndicatorListener implements View.OnClickListener
{
  public final int step;
  public final a40 indicators;

  public StepIndicatorListener(a40 indicators, int step)
  {
    this.step = step;
    this.indicators = indicators;
  }

  @Override
  public final void onClick(View v)
  {
    // steps 0 and 1 close the dialog; higher steps fill that many indicators
    switch (step)
    {
      // Both closing steps dismiss the shared dialog held statically on a40, not one tied to this
      // instance.
      case 0:
        a40.p.dismiss();
        break;
      case 1:
        a40.p.dismiss();
        break;
      // Filled indicators get white labels and unfilled ones grey; every case sets
      // all five images and labels, so the result never depends on the previous step.
      case 2:
        ((ImageView) indicators.a).setImageResource(R.drawable.ic_1_fil);
        ((ImageView) indicators.b).setImageResource(R.drawable.ic_2_un_fil);
        ((ImageView) indicators.c).setImageResource(R.drawable.ic_3_un_fil);
        ((ImageView) indicators.d).setImageResource(R.drawable.ic_4_un_fil);
        ((ImageView) indicators.e).setImageResource(R.drawable.ic_5_un_fil);
        ((TextView) indicators.k).setTextColor(Color.WHITE);
        ((TextView) indicators.l).setTextColor(Color.GRAY);
        ((TextView) indicators.m).setTextColor(Color.GRAY);
        ((TextView) indicators.n).setTextColor(Color.GRAY);
        ((TextView) indicators.o).setTextColor(Color.GRAY);
        break;
      case 3:
        ((ImageView) indicators.a).setImageResource(R.drawable.ic_1_fil);
        ((ImageView) indicators.b).setImageResource(R.drawable.ic_2_fil);
        ((ImageView) indicators.c).setImageResource(R.drawable.ic_3_un_fil);
        ((ImageView) indicators.d).setImageResource(R.drawable.ic_4_un_fil);
        ((ImageView) indicators.e).setImageResource(R.drawable.ic_5_un_fil);
        ((TextView) indicators.l).setTextColor(Color.WHITE);
        ((TextView) indicators.k).setTextColor(Color.WHITE);
        ((TextView) indicators.m).setTextColor(Color.GRAY);
        ((TextView) indicators.n).setTextColor(Color.GRAY);
        ((TextView) indicators.o).setTextColor(Color.GRAY);
        break;
      case 4:
        ((ImageView) indicators.a).setImageResource(R.drawable.ic_1_fil);
        ((ImageView) indicators.b).setImageResource(R.drawable.ic_2_fil);
        ((ImageView) indicators.c).setImageResource(R.drawable.ic_3_fil);
        ((ImageView) indicators.d).setImageResource(R.drawable.ic_4_un_fil);
        ((ImageView) indicators.e).setImageResource(R.drawable.ic_5_un_fil);
        ((TextView) indicators.m).setTextColor(Color.WHITE);
        ((TextView) indicators.k).setTextColor(Color.WHITE);
        ((TextView) indicators.l).setTextColor(Color.WHITE);
        ((TextView) indicators.n).setTextColor(Color.GRAY);
        ((TextView) indicators.o).setTextColor(Color.GRAY);
        break;
      case 5:
        ((ImageView) indicators.a).setImageResource(R.drawable.ic_1_fil);
        ((ImageView) indicators.b).setImageResource(R.drawable.ic_2_fil);
        ((ImageView) indicators.c).setImageResource(R.drawable.ic_3_fil);
        ((ImageView) indicators.d).setImageResource(R.drawable.ic_4_fil);
        ((ImageView) indicators.e).setImageResource(R.drawable.ic_5_un_fil);
        ((TextView) indicators.n).setTextColor(Color.WHITE);
        ((TextView) indicators.k).setTextColor(Color.WHITE);
        ((TextView) indicators.l).setTextColor(Color.WHITE);
        ((TextView) indicators.m).setTextColor(Color.WHITE);
        ((TextView) indicators.o).setTextColor(Color.GRAY);
        break;
      // Any step above 5 is treated as all five filled.
      default:
        ((ImageView) indicators.a).setImageResource(R.drawable.ic_1_fil);
        ((ImageView) indicators.b).setImageResource(R.drawable.ic_2_fil);
        ((ImageView) indicators.c).setImageResource(R.drawable.ic_3_fil);
        ((ImageView) indicators.d).setImageResource(R.drawable.ic_4_fil);
        ((ImageView) indicators.e).setImageResource(R.drawable.ic_5_fil);
        ((TextView) indicators.o).setTextColor(Color.WHITE);
        ((TextView) indicators.n).setTextColor(Color.WHITE);
        ((TextView) indicators.k).setTextColor(Color.WHITE);
        ((TextView) indicators.l).setTextColor(Color.WHITE);
        ((TextView) indicators.m).setTextColor(Color.WHITE);
    }
  }
}
