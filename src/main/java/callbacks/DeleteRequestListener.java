/*
 * Routes callbacks from many screens through one object. The constructor fixes kind and target,
 * and each interface method either switches on kind or assumes the kind that uses it, then casts
 * target to that caller's type. For the list kinds the screen sits one or two hops away, behind a
 * rename or delete listener whose owner, host or action listener leads to it, and calls are passed
 * on unchanged. Only kind and target are kept, and both are final, so each instance serves one
 * use.
 */
package callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.NativeAdImage;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.SaveActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.R;

import java.util.ArrayList;

import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;
import ads.callbacks.SplashLoadCallback;
import analytics.Analytics;
import app.callbacks.QueueListener;
import app.compat.RenameClickListener;
import app.dialog.PlayQueueDialog;
import app.listeners.OnCompleteCallback;
import app.listeners.RenameAndInfoDialogClickListener;
import app.listeners.SplashTask;
import app.listeners.ToolbarClickListener;
import app.statusviewer.SortApplyListener;
import app.statusviewer.VideoDeleteClickListener;
import app.statusviewer.VideoListFragment;
import callback.FolderResultListener;
import listeners.ItemCloseListener;
import model.VideoItem2;
import tasks.FolderResultRunnable;

/**
 * One object for many callbacks; kind picks what target is and where each call goes:
 * 4 splash ad shown, 5 folder screen rows, 6 open the saved statuses, 7 the saved screen's native
 * ad, 9 play queue rows, 10 folder grid rows, 11 and 12 video list rows.
 */
public final class DeleteRequestListener implements ItemCloseListener, OnCompleteCallback, ItemCallback, SelectionCallback,
        OnNativeAdLoadedListener, QueueListener, FolderResultListener {
    /**
     * Has to match the type of target, because every method casts target by kind; a mismatch ends
     * in a ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DeleteRequestListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The video list fragment behind kinds 11 (rename listener) and 12 (delete listener).
     */
    public final VideoListFragment videoListFragment() {
        // In kind 11, target is a RenameClickListener whose owner's host is the fragment. Any
        // other kind is read as 12, where the delete listener's action listener holds the
        // fragment.
        if (this.kind == 11) {
            return (VideoListFragment) ((RenameAndInfoDialogClickListener) ((RenameClickListener) this.target).owner).host;
        }
        return (VideoListFragment) ((VideoDeleteClickListener) this.target).actionListener.target;
    }

    /**
     * Kind 6: target is the toolbar listener, and the main activity is reached through its holder.
     */
    @Override
    public final void onClose() {
        // 6: after the interstitial step the saved statuses open.
        MainActivity main = (MainActivity) ((ToolbarClickListener) this.target).holder.target;
        // SaveActivity is started from the main activity, so the saved screen opens on top of it.
        main.startActivity(new Intent(main, SaveActivity.class));
    }

    /**
     * Runs a new SplashTask of kind 1 at once, on the calling thread, with the splash activity
     * taken from the splash ads' currentActivity.
     */
    @Override
    public final void onComplete() {
        // 4: called when there is no splash ad to show after all (a shown ad goes on from its own
        // dismiss callback); the splash goes on to the next screen.
        new SplashTask((Splash_activity) ((SplashLoadCallback) this.target).splashAds.currentActivity, 1).run();
    }

    /**
     * Kind 5 updates the folder screen's selection count. Any other kind hands view and count to
     * the video list fragment found by videoListFragment.
     */
    @Override
    public final void onItemClick(View view, int count) {
        switch (this.kind) {
            case 5:
                ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) ((RenameClickListener) this.target).owner).host).updateSelectionCount(view, count);
                return;
            default:
                videoListFragment().handleItemClick(view, count);
                return;
        }
    }

    /**
     * Kind 5 only: the folder screen opens the row's menu with its position, item, the whole list
     * and the tapped view.
     */
    @Override
    public final void onItemMenuClick(int position, VideoItem2 item, ArrayList<VideoItem2> items, View view) {
        // 5
        ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) ((RenameClickListener) this.target).owner).host).showVideoMenu(position, item, items, view);
    }

    /**
     * Uses the same fragment lookup as onItemClick, so the action reaches the fragment whether a
     * rename or a delete listener built this object.
     */
    @Override
    public final void onItemSelected(int position, VideoItem2 item, ArrayList<VideoItem2> items, View view) {
        // 11 and 12
        videoListFragment().handleItemAction(position, item, items, view);
    }

    /**
     * The same four values go on untouched; the dialog's own queue listener decides what happens
     * next.
     */
    @Override
    public final void onItemClick(String path, int position, String title, ArrayList items) {
        // 9: a queue row plays through the dialog's queue listener.
        ((PlayQueueDialog) this.target).queueListener.onItemClick(path, position, title, items);
    }

    /**
     * The interstitial uses the folder fragment's activity and the placement name folder_Fragment.
     * FolderResultRunnable of kind 10 gets this object, the name, the path and the paths for when
     * the ad step ends.
     */
    @Override
    public final void onFoldersSelected(String name, ArrayList paths, String path) {
        // 10: the folder opens after the interstitial step.
        com.bumptech.glide.FullScreenContentCallback.showInterstitial(((SortApplyListener) this.target).folderFragment.getActivity(), "folder_Fragment",
                new FolderResultRunnable(this, name, path, paths, 10));
    }

    @Override
    public final void onNativeAdLoaded(NativeAdImpl ad) {
        // 7: the saved screen's small native ad replaces its placeholder.
        SaveActivity activity = (SaveActivity) this.target;
        // The show event is logged each time an ad arrives, before any view work.
        Analytics.logEvent(MainApplication.analytics, "nativebanner_show_SaveActivity");
        // The activity keeps this latest ad.
        activity.nativeAd = ad;
        // Once a real ad is there, the shimmer placeholder and the ads label are hidden.
        activity.shimmerLayout.setVisibility(View.GONE);
        SaveActivity.adsTextLayout.setVisibility(View.GONE);
        // Inflated without a parent; the view is attached to the static frame only at the end.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.small_native_80, null);
        // All four asset views are registered on the ad view before setNativeAd binds the ad, so
        // the SDK knows which view shows which asset.
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        // A missing body or call to action leaves its view INVISIBLE, which keeps its space; a
        // missing icon is made GONE, which frees its space.
        if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }
        NativeAdImage icon = ad.icon;
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
        }
        adView.setNativeAd(ad);
        // Any earlier ad view is removed first, so a second load replaces the old ad instead of
        // stacking below it.
        SaveActivity.nativeAdFrame.removeAllViews();
        SaveActivity.nativeAdFrame.addView(adView);
    }
}
