/*
 * Shows a dialog whose seek bar starts at the current system screen brightness. Moving the bar is
 * handled by DialogSeekBarListener in mode 0, which writes the new brightness and updates the
 * number label through this fragment's public fields. Those fields are bound here, before any
 * progress change can arrive.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torrarex.realPlayerMobile.R;

import base.ClickListener;

public class BrightnessDialog extends DialogFragment
{
  public TextView brightnessNumber;
  public ImageView closeButton;
  public SeekBar seekBar;
  /**
   * Set true by the listener once it has opened the write-settings screen, so the request is made
   * at most once per dialog instance.
   */
  public boolean permissionRequested = false;

  @Override
  public final Dialog onCreateDialog(Bundle bundle)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
    View view = requireActivity().getLayoutInflater()
      .inflate(R.layout.brt_dialog, null);
    builder.setView(view);
    closeButton = (ImageView) view.findViewById(R.id.brt_close);
    brightnessNumber = (TextView) view.findViewById(R.id.brt_number);
    seekBar = (SeekBar) view.findViewById(R.id.brt_seekbar);
    int brightness = Settings.System.getInt(requireContext().getContentResolver(),
      "screen_brightness", 0);
    brightnessNumber.setText("" +
      brightness);
    seekBar.setProgress(brightness);
    seekBar.setOnSeekBarChangeListener(new DialogSeekBarListener(this, 0));
    closeButton.setOnClickListener(new ClickListener(13, this));
    return builder.create();
  }
}
