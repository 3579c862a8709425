/*
 * Handles clicks on SettingActivity's rows, with the constructor's index choosing the action.
 * Cases 1 and 2 flip a stored 0/1 preference and its on/off icon through the shared AppPreferences
 * fields. Cases 3 to 5 set skipAppOpenAd, then open the store listing, open the privacy policy
 * page or send a plain-text share intent. Index 0 goes back, and any other index flags a settings
 * change, opens LanguageActivity and finishes this screen.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.AllActivity.LanguageActivity;
import com.torrarex.realPlayerMobile.AllActivity.SettingActivity;
import com.torrarex.realPlayerMobile.R;

public final class SettingClickListener implements View.OnClickListener {
    public final int index;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int type) {
        this.index = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingActivity act = this.activity;

        switch (this.index) {
            case 0:
                act.onBackPressed();
                break;

            case 1: {
                // A stored 0 turns the option on (1), and any other value turns it off (0). The
                // icon, AppPreferences.lastValue and the stored value change together, then apply() runs once after
                // either branch.
                com.bumptech.glide.AppPreferences.lastValue = com.bumptech.glide.AppPreferences.preferences.getInt("ResumeButton", 0);

                if (com.bumptech.glide.AppPreferences.lastValue == 0) {
                    act.resumeImage.setImageResource(R.drawable.ic_on);
                    com.bumptech.glide.AppPreferences.lastValue = 1;
                    com.bumptech.glide.AppPreferences.editor.putInt("ResumeButton", 1);
                } else {
                    act.resumeImage.setImageResource(R.drawable.ic_off);
                    com.bumptech.glide.AppPreferences.lastValue = 0;
                    com.bumptech.glide.AppPreferences.editor.putInt("ResumeButton", 0);
                }

                com.bumptech.glide.AppPreferences.editor.apply();
                break;
            }

            case 2: {
                // Same flip as case 1, for the Autoplay key. For example, a stored 1 becomes 0 and
                // shows ic_off, and a missing key reads as 0 and turns on.
                com.bumptech.glide.AppPreferences.lastValue = com.bumptech.glide.AppPreferences.preferences.getInt("Autoplay", 0);

                if (com.bumptech.glide.AppPreferences.lastValue == 0) {
                    act.autoplayImage.setImageResource(R.drawable.ic_on);
                    com.bumptech.glide.AppPreferences.lastValue = 1;
                    com.bumptech.glide.AppPreferences.editor.putInt("Autoplay", 1);
                } else {
                    act.autoplayImage.setImageResource(R.drawable.ic_off);
                    com.bumptech.glide.AppPreferences.lastValue = 0;
                    com.bumptech.glide.AppPreferences.editor.putInt("Autoplay", 0);
                }

                com.bumptech.glide.AppPreferences.editor.apply();
                break;
            }

            case 3: {
                AppOpenManager_Vp.skipAppOpenAd = true;

                Intent store = new Intent("android.intent.action.VIEW");
                // The listing address ends with this app's package name as its id, just as in
                // ButtonClickListener case 4.
                store.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + act.getPackageName()));
                act.startActivity(store);
                break;
            }

            case 4: {
                AppOpenManager_Vp.skipAppOpenAd = true;

                Intent web = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://policy.example/privacy-policy.html"));
                // FLAG_ACTIVITY_NEW_TASK opens the page in its own task.
                web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    act.startActivity(web);
                } catch (ActivityNotFoundException ex) {
                    // On ActivityNotFoundException the package is set to null and startActivity is
                    // called again, outside the try, so a second failure reaches the caller.
                    web.setPackage(null);
                    act.startActivity(web);
                }
                break;
            }

            case 5: {
                AppOpenManager_Vp.skipAppOpenAd = true;

                Intent share = new Intent("android.intent.action.SEND");
                share.setType("text/plain");
                // The subject is the app name, and the body is a fixed sentence followed by the
                // store link built from the package name.
                share.putExtra("android.intent.extra.SUBJECT", act.getResources().getString(R.string.app_name));
                share.putExtra("android.intent.extra.TEXT",
                        " Check Out this app at: https://play.google.com/store/apps/details?id=" + act.getPackageName());
                act.startActivity(share);
                break;
            }

            default:
                // Sets the static settingsChanged flag and opens LanguageActivity. finish() then
                // removes this settings screen from the back stack.
                SettingActivity.settingsChanged = true;
                act.startActivity(new Intent(act, LanguageActivity.class));
                act.finish();
                break;
        }
    }
}
