/*
 * Handles clicks on MainActivity's views, with one listener class serving many buttons and the int
 * given at construction choosing which branch of onClick runs. Cases 0, 1, 2 and 11 and the
 * default paint a five-step rating row: icons up to the chosen step are filled and their labels
 * white, and the later steps are unfilled and gray. The other cases close the exit dialog and
 * leave the app, open the store page, settings or search, go back, switch the folder view between
 * grid and list, or refresh the page the pager shows. The branches work directly on the host
 * activity's public views and on static fields of MainActivity and AppPreferences, so those must
 * be set up before a click arrives.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.Adds.SplashOpenAds;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.SearchActivity;
import com.torrarex.realPlayerMobile.AllActivity.SettingActivity;
import com.torrarex.realPlayerMobile.R;

import fragments.RefreshableFragment;
import tasks.DelayedTask;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Branch selector fixed at construction. Values 0 to 11 have their own cases, and any other
     * value, such as 12 or -1, falls to the default two-step rating state.
     */
    public final int index;
    /**
     * Activity whose views and dialog every branch reads or changes.
     */
    public final MainActivity host;

    public ButtonClickListener(MainActivity activity, int type) {
        this.index = type;
        this.host = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity main = this.host;

        switch (this.index) {
            case 0:
                // Okay state
                main.rubbishImage.setImageResource(R.drawable.ic_1_fil);
                // Rating is cumulative: the okay state fills steps 1 to 3, while steps 4 and 5
                // stay unfilled with gray labels.
                main.badImage.setImageResource(R.drawable.ic_2_fil);
                main.okayImage.setImageResource(R.drawable.ic_3_fil);
                main.goodImage.setImageResource(R.drawable.ic_4_un_fil);
                main.greatImage.setImageResource(R.drawable.ic_5_un_fil);
                main.okayText.setTextColor(Color.WHITE);
                main.rubbishText.setTextColor(Color.WHITE);
                main.badText.setTextColor(Color.WHITE);
                main.goodText.setTextColor(Color.GRAY);
                main.greatText.setTextColor(Color.GRAY);
                break;

            case 1:
                // Good state
                main.rubbishImage.setImageResource(R.drawable.ic_1_fil);
                main.badImage.setImageResource(R.drawable.ic_2_fil);
                main.okayImage.setImageResource(R.drawable.ic_3_fil);
                main.goodImage.setImageResource(R.drawable.ic_4_fil);
                main.greatImage.setImageResource(R.drawable.ic_5_un_fil);
                main.goodText.setTextColor(Color.WHITE);
                main.rubbishText.setTextColor(Color.WHITE);
                main.badText.setTextColor(Color.WHITE);
                main.okayText.setTextColor(Color.WHITE);
                main.greatText.setTextColor(Color.GRAY);
                break;

            case 2:
                // Great state
                main.rubbishImage.setImageResource(R.drawable.ic_1_fil);
                main.badImage.setImageResource(R.drawable.ic_2_fil);
                main.okayImage.setImageResource(R.drawable.ic_3_fil);
                main.goodImage.setImageResource(R.drawable.ic_4_fil);
                main.greatImage.setImageResource(R.drawable.ic_5_fil);
                main.greatText.setTextColor(Color.WHITE);
                main.goodText.setTextColor(Color.WHITE);
                main.rubbishText.setTextColor(Color.WHITE);
                main.badText.setTextColor(Color.WHITE);
                main.okayText.setTextColor(Color.WHITE);
                break;

            case 3:
                // Exit the app
                main.exitDialog.dismiss();
                main.finishAffinity();
                // With the ads instance cleared, SplashTask's null check treats no app-open ad as
                // available and skips straight to navigation on a later splash.
                SplashOpenAds.instance = null;
                main.finishAffinity();
                // new Handler() binds to the current thread's Looper, so DelayedTask kind 5 runs
                // on this thread about 500 ms after the activities are told to finish.
                new Handler().postDelayed(
                        new DelayedTask(5, this),
                        500L
                );
                break;

            case 4:
                // Open the store page to rate
                AppOpenManager_Vp.skipAppOpenAd = true;
                Toast.makeText(main, R.string.dailogretting, Toast.LENGTH_SHORT).show();

                Intent intent = new Intent("android.intent.action.VIEW");

                // The store link is the details address with this app's package name as the id
                // value, so package com.example.app ends with id=com.example.app.
                StringBuilder sb = new StringBuilder("https://play.google.com/store/apps/details?id=");
                sb.append(main.getPackageName());
                intent.setData(Uri.parse(sb.toString()));

                main.startActivity(intent);
                // Dismissal comes after startActivity returns, so the dialog closes only once the
                // store intent has been handed off.
                main.exitDialog.dismiss();
                break;

            case 5:
                // Open settings
                main.startActivity(new Intent(main, SettingActivity.class));
                break;

            case 6:
                // Back press
                main.onBackPressed();
                break;

            case 7:
                // Open search
                main.startActivity(new Intent(main, SearchActivity.class));
                break;

            // Reads FolderKey1 and flips it: 0 becomes 1 and shows ic_gride, any other value
            // becomes 0 and shows ic_list. AppPreferences.folderViewType and the stored value agree after the click.
            case 8: {
                // Toggle folder grid/list
                com.bumptech.glide.AppPreferences.folderViewType = com.bumptech.glide.AppPreferences.iconPreferences.getInt("FolderKey1", 0);

                ImageView iconView;
                if (com.bumptech.glide.AppPreferences.folderViewType == 0) {
                    com.bumptech.glide.AppPreferences.folderViewType = 1;
                    iconView = main.fullSizeImage;
                    iconView.setImageResource(R.drawable.ic_gride);
                } else {
                    com.bumptech.glide.AppPreferences.folderViewType = 0;
                    iconView = main.fullSizeImage;
                    iconView.setImageResource(R.drawable.ic_list);
                }

                // The flipped value is written back through the shared editor. apply() updates the
                // in-memory preferences at once and saves to disk in the background, so the next
                // click reads the new value.
                com.bumptech.glide.AppPreferences.editor.putInt("FolderKey1", com.bumptech.glide.AppPreferences.folderViewType);
                com.bumptech.glide.AppPreferences.editor.apply();

                // FragmentPagerAdapter tags the fragments it adds as android:switcher:<pager
                // id>:<position>, so this finds the page now shown. For example, pager id 42 on
                // tab 1 gives android:switcher:42:1.
                int currentTab = MainActivity.viewPager.getCurrentItem();
                Fragment fragment = main.getSupportFragmentManager()
                        .findFragmentByTag("android:switcher:" + MainActivity.viewPager.getId() + ":" + currentTab);

                // Only a page that has been created and implements RefreshableFragment is
                // refreshed. A null lookup or another fragment type is skipped. This case passes
                // false, while case 9 passes true.
                if (fragment != null && fragment instanceof RefreshableFragment) {
                    ((RefreshableFragment) fragment).refresh(false);
                }
                break;
            }

            case 9:
                // Refresh
                AppOpenManager_Vp.skipAppOpenAd = true;

                // Uses the same tag lookup as case 8, but refreshes with true after setting
                // skipAppOpenAd.
                int currentTab = MainActivity.viewPager.getCurrentItem();
                Fragment fragment = main.getSupportFragmentManager()
                        .findFragmentByTag("android:switcher:" + MainActivity.viewPager.getId() + ":" + currentTab);

                if (fragment != null && fragment instanceof RefreshableFragment) {
                    ((RefreshableFragment) fragment).refresh(true);
                }
                break;

            case 10:
                // Cancel dialog
                main.exitDialog.dismiss();
                break;

            case 11:
                // Rubbish state
                main.rubbishImage.setImageResource(R.drawable.ic_1_fil);
                main.badImage.setImageResource(R.drawable.ic_2_un_fil);
                main.okayImage.setImageResource(R.drawable.ic_3_un_fil);
                main.goodImage.setImageResource(R.drawable.ic_4_un_fil);
                main.greatImage.setImageResource(R.drawable.ic_5_un_fil);
                main.rubbishText.setTextColor(Color.WHITE);
                main.badText.setTextColor(Color.GRAY);
                main.okayText.setTextColor(Color.GRAY);
                main.goodText.setTextColor(Color.GRAY);
                main.greatText.setTextColor(Color.GRAY);
                break;

            // Any index without its own case lands here, which fills steps 1 and 2.
            default:
                // Bad state
                main.rubbishImage.setImageResource(R.drawable.ic_1_fil);
                main.badImage.setImageResource(R.drawable.ic_2_fil);
                main.okayImage.setImageResource(R.drawable.ic_3_un_fil);
                main.goodImage.setImageResource(R.drawable.ic_4_un_fil);
                main.greatImage.setImageResource(R.drawable.ic_5_un_fil);
                main.badText.setTextColor(Color.WHITE);
                main.rubbishText.setTextColor(Color.WHITE);
                main.okayText.setTextColor(Color.GRAY);
                main.goodText.setTextColor(Color.GRAY);
                main.greatText.setTextColor(Color.GRAY);
                break;
        }
    }
}
