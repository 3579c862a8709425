package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import com.torrarex.realPlayerMobile.R;

import androidx.fragment.app.DialogFragment;

/**
 * One listener class serves both dialogs; the mode picks which cast of the owner is made, so a
 * wrong mode throws ClassCastException.
 */
public final class DialogSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
  public final int mode;
  public final DialogFragment owner;

  public DialogSeekBarListener(DialogFragment owner, int mode)
  {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    int mode = this.mode;
    DialogFragment owner = this.owner;
    // mode 0 drives the brightness dialog, any other mode the volume dialog
    switch (mode)
    {
      case 0:
        BrightnessDialog dialog = (BrightnessDialog) owner;
        Context applicationContext = dialog.requireContext()
          .getApplicationContext();
        boolean hasPermission = true;
        // Below API 23 the manifest's WRITE_SETTINGS is granted at install, so hasPermission stays
        // true there and brightness is written directly.
        if (Build.VERSION.SDK_INT >= 23)
        {
          hasPermission = Settings.System.canWrite(applicationContext);
        }
        if (hasPermission)
        {
          // Scales progress to 0..255 from the bar maximum, e.g. progress 50 of max 100 gives
          // 127.
          int brightness = (int) (progress * 255.0F / seekBar.getMax());
          dialog.brightnessNumber.setText("" + brightness);
          // switch to manual brightness before writing the value
          Settings.System.putInt(applicationContext.getContentResolver(),
            "screen_brightness_mode", 0);
          // The manual mode is written first; the stored value is what the seek bar produced, not
          // clamped here.
          Settings.System.putInt(applicationContext.getContentResolver(),
            "screen_brightness", brightness);
          // The player's window holds its own brightness, which overrides the system value.
          WindowManager.LayoutParams attributes = dialog.requireActivity().getWindow().getAttributes();
          attributes.screenBrightness = brightness / 255.0F;
          dialog.requireActivity().getWindow().setAttributes(attributes);
          return;
        }
        // ask for the write-settings permission only once
        if (!dialog.permissionRequested)
        {
          Toast.makeText(applicationContext, R.string.Enable_write, Toast.LENGTH_SHORT).show();
          Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
          intent.setData(Uri.parse("package:" + applicationContext.getPackageName()));
          dialog.startActivityForResult(intent, 0);
          dialog.permissionRequested = true;
        }
        return;
      default:
        VolumeDialog volumeDialog = (VolumeDialog) owner;
        // The seek bar maximum equals the stream maximum, so progress is written as a raw volume
        // index with no flags.
        volumeDialog.audioManager.setStreamVolume(3, progress, 0);
        // Reads the volume back rather than using progress, so the label shows what the system
        // accepted, as a ceiling percentage such as 7 of 15 giving 47.0.
        double ceil = Math.ceil((double) volumeDialog.audioManager.getStreamVolume(3) / volumeDialog.audioManager.getStreamMaxVolume(3) * 100.0);
        volumeDialog.volumeNumber.setText("" + ceil);
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar)
  {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar)
  {
  }
}
