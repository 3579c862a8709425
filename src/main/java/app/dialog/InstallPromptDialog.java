/*
 * Builds a centred, cancelable prompt from the dialog_wp layout and wires its close image and
 * install area to shared click listeners. Constructing it sets AppOpenManager_Vp.skipAppOpenAd, so
 * the flag is raised before the dialog is shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.RowAndDialogClickListener;

import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.R;

import base.ClickListener;

public final class InstallPromptDialog extends Dialog
{
  public InstallPromptDialog(Context context)
  {
    super(context);
    // The flag is set when the dialog is constructed, not when it is shown.
    AppOpenManager_Vp.skipAppOpenAd = true;
    new Dialog(context, R.style.BottomSheetDialogTheme);
    setContentView(R.layout.dialog_wp);
    // Full width with wrap-content height on a transparent background, centred.
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    setCancelable(true);
    getWindow().setGravity(Gravity.CENTER);
    // findViewById finds these views only because setContentView has already run.
    View view = findViewById(R.id.loutinstall);
    findViewById(R.id.imagclosewp)
      .setOnClickListener(new ClickListener(17, this));
    view.setOnClickListener(new RowAndDialogClickListener(this, 6, context));
  }
}
