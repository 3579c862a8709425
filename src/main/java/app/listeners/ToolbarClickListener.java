/*
 * Handles MainActivity toolbar clicks through a MainActivityHolder whose target is cast to
 * MainActivity on every path, with the constructor's index choosing the action. Cases 0 and 3
 * refresh the page the pager shows. Cases 1 and 2 flip the stored folder or video grid/list value,
 * update the shared icon, and refresh the page with false. Case 4 shows an interstitial with a
 * DeleteRequestListener callback. Any other index opens a status link in another app, or shows a
 * toast and the install prompt when nothing can handle it.
 */
package app.listeners;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.R;

import fragments.RefreshableFragment;
import holders.MainActivityHolder;
import callbacks.DeleteRequestListener;

public final class ToolbarClickListener implements View.OnClickListener {
    public final MainActivityHolder holder;
    /**
     * Branch selector. Values 0 to 4 have their own cases, and any other value takes the
     * status-link default.
     */
    public final int index;

    public ToolbarClickListener(MainActivityHolder holder, int type) {
        this.index = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            // Cases 0 and 3 behave the same: they set skipAppOpenAd and refresh the current page with
            // true.
            case 0:
                AppOpenManager_Vp.skipAppOpenAd = true;
                // Looks up the shown page by the android:switcher:<pager id>:<position> tag that
                // FragmentPagerAdapter gives its fragments. For example, pager id 42 on tab 2
                // gives android:switcher:42:2.
                int currentTab = MainActivity.viewPager.getCurrentItem();
                Fragment fragment = ((MainActivity) this.holder.target)
                        .getSupportFragmentManager()
                        .findFragmentByTag("android:switcher:" + MainActivity.viewPager.getId() + ":" + currentTab);
                // A page not yet created returns null, and a page that is not a
                // RefreshableFragment is left alone.
                if (fragment != null && fragment instanceof RefreshableFragment) {
                    ((RefreshableFragment) fragment).refresh(true);
                }
                return;

            case 1:
                // This is the same folder-view toggle as ButtonClickListener case 8: 0 becomes 1
                // and anything else becomes 0. The current page is then refreshed with false.
                com.bumptech.glide.AppPreferences.folderViewType = com.bumptech.glide.AppPreferences.iconPreferences.getInt("FolderKey1", 0);
                // For example, a missing FolderKey1 reads as 0, so the first click stores 1 and
                // shows ic_gride.
                if (com.bumptech.glide.AppPreferences.folderViewType == 0) {
                    com.bumptech.glide.AppPreferences.folderViewType = 1;
                    ((MainActivity) this.holder.target).fullSizeImage.setImageResource(R.drawable.ic_gride);
                } else {
                    com.bumptech.glide.AppPreferences.folderViewType = 0;
                    ((MainActivity) this.holder.target).fullSizeImage.setImageResource(R.drawable.ic_list);
                }
                com.bumptech.glide.AppPreferences.editor.putInt("FolderKey1", com.bumptech.glide.AppPreferences.folderViewType);
                // apply() updates the in-memory preferences at once and saves in the background,
                // so a quick second click reads the flipped value.
                com.bumptech.glide.AppPreferences.editor.apply();
                currentTab = MainActivity.viewPager.getCurrentItem();
                fragment = ((MainActivity) this.holder.target).getSupportFragmentManager().findFragmentByTag("android:switcher:" + MainActivity.viewPager.getId() + ":" + currentTab);
                if (fragment != null && fragment instanceof RefreshableFragment) {
                    ((RefreshableFragment) fragment).refresh(false);
                }
                return;

            case 2:
                // The same flip for the video list, stored under VideoKey and held in AppPreferences.lastValue.
                com.bumptech.glide.AppPreferences.lastValue = com.bumptech.glide.AppPreferences.preferences.getInt("VideoKey", 0);
                // For example, a stored VideoKey of 0 becomes 1 and shows ic_gride, while 1 or any
                // other value becomes 0 and shows ic_list.
                if (com.bumptech.glide.AppPreferences.lastValue == 0) {
                    com.bumptech.glide.AppPreferences.lastValue = 1;
                    ((MainActivity) this.holder.target).fullSizeImage.setImageResource(R.drawable.ic_gride);
                } else {
                    com.bumptech.glide.AppPreferences.lastValue = 0;
                    ((MainActivity) this.holder.target).fullSizeImage.setImageResource(R.drawable.ic_list);
                }
                // Both toggles show their state on the same fullSizeImage view, so whichever ran
                // last sets the icon.
                com.bumptech.glide.AppPreferences.editor.putInt("VideoKey", com.bumptech.glide.AppPreferences.lastValue);
                com.bumptech.glide.AppPreferences.editor.apply();
                currentTab = MainActivity.viewPager.getCurrentItem();
                fragment = ((MainActivity) this.holder.target).getSupportFragmentManager().findFragmentByTag("android:switcher:" + MainActivity.viewPager.getId() + ":" + currentTab);
                if (fragment != null && fragment instanceof RefreshableFragment) {
                    ((RefreshableFragment) fragment).refresh(false);
                }
                return;

            case 3:
                AppOpenManager_Vp.skipAppOpenAd = true;
                currentTab = MainActivity.viewPager.getCurrentItem();
                fragment = ((MainActivity) this.holder.target).getSupportFragmentManager().findFragmentByTag("android:switcher:" + MainActivity.viewPager.getId() + ":" + currentTab);
                if (fragment != null && fragment instanceof RefreshableFragment) {
                    ((RefreshableFragment) fragment).refresh(true);
                }
                return;

            case 4:
                // Passes the host activity, a fixed label string, and a DeleteRequestListener of
                // kind 6 that holds this listener as its callback.
                com.bumptech.glide.FullScreenContentCallback.showInterstitial((MainActivity) this.holder.target, "MinaActivity_saveActivity", new DeleteRequestListener(6, this));
                return;

            default:
                AppOpenManager_Vp.skipAppOpenAd = true;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("whatsapp://status"));
                // resolveActivity returns null when no installed app handles the status link, so
                // startActivity is reached only when a handler exists.
                ComponentName resolveActivity = intent.resolveActivity(((MainActivity) this.holder.target).getPackageManager());
                if (resolveActivity != null) {
                    ((MainActivity) this.holder.target).startActivity(intent);
                    return;
                }
                // When nothing resolves, a toast explains this before the install prompt is
                // offered.
                Toast.makeText((MainActivity) this.holder.target, ((MainActivity) this.holder.target).getString(R.string.Whatsapp__), Toast.LENGTH_SHORT).show();
                // installPromptDialog is shown only if it exists and is not already showing, so repeated taps
                // do not call show again on an open dialog.
                if (((MainActivity) this.holder.target).installPromptDialog != null && !((MainActivity) this.holder.target).installPromptDialog.isShowing()) {
                    ((MainActivity) this.holder.target).installPromptDialog.show();
                }
        }
    }
}
