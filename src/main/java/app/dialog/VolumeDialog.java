/*
 * Shows a dialog whose seek bar spans the music stream's volume steps and starts at the current
 * level, with a label giving that level as a percentage. It makes the activity's hardware volume
 * keys act on that stream. Seek-bar changes go to DialogSeekBarListener in mode 1, which reads
 * audioManager and volumeNumber from this fragment.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torrarex.realPlayerMobile.R;

import base.ClickListener;

public class VolumeDialog extends DialogFragment
{
  public ImageView closeButton;
  public SeekBar seekBar;
  public AudioManager audioManager;
  public TextView volumeNumber;

  @Override
  public final Dialog onCreateDialog(Bundle bundle)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
    View view = requireActivity().getLayoutInflater().inflate(R.layout.volume_dialog, null);
    builder.setView(view);
    // stream 3 is the music stream
    requireActivity().setVolumeControlStream(3);
    closeButton = (ImageView) view.findViewById(R.id.vol_close);
    volumeNumber = (TextView) view.findViewById(R.id.vol_number);
    seekBar = (SeekBar) view.findViewById(R.id.vol_seekbar);
    AudioManager manager = audioManager = (AudioManager) requireContext().getSystemService("audio");
    seekBar.setMax(manager.getStreamMaxVolume(3));
    seekBar.setProgress(audioManager.getStreamVolume(3));
    // The percentage is rounded up: for example, 7 of 15 steps gives 46.67, which is shown as 47.0
    // because the double is concatenated.
    double ceil = Math.ceil((double) audioManager.getStreamVolume(3) / (double) audioManager.getStreamMaxVolume(3) * 100.0);
    volumeNumber.setText("" + ceil);
    seekBar.setOnSeekBarChangeListener(new DialogSeekBarListener(this, 1));
    closeButton.setOnClickListener(new ClickListener(16, this));
    return builder.create();
  }
}
