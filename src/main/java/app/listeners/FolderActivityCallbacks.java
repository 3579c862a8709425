/*
 * Acts for FolderGetVideoActivity as its list item callback, native ad listener and activity
 * result callback, reading and writing the activity's fields directly. Item events are forwarded
 * to updateSelectionCount and showVideoMenu. A loaded native ad is stored in nativeAd, bound into
 * a small ad layout and swapped into the static adContainer in place of the shimmer placeholder. A
 * RESULT_OK result writes selectedVideo's name to MediaStore as the display name and rebuilds the
 * list adapter in one or two columns, so selectedPosition and selectedVideo must be set before the
 * result arrives.
 */
package app.listeners;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.NativeAdImage;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.R;

import analytics.Analytics;
import app.adapter.FolderVideoAdapter;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;
import storage.MediaStoreHelper;
import model.VideoItem2;
import callbacks.ItemCallback;

import java.util.ArrayList;
import java.util.Objects;

public final class FolderActivityCallbacks implements ActivityResultCallback, ItemCallback, OnNativeAdLoadedListener {
    /**
     * Picks a switch branch in the item callbacks, where every branch calls the same method;
     * onActivityResult builds an instance with 1 as the two-column adapter's item callback.
     */
    public final int callbackType;
    public final FolderGetVideoActivity activity;

    public FolderActivityCallbacks(FolderGetVideoActivity activity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int selectedCount) {
        switch (callbackType) {
            case 1:
                activity.updateSelectionCount(view, selectedCount);
                break;
            case 2:
                activity.updateSelectionCount(view, selectedCount);
                break;
            default:
                activity.updateSelectionCount(view, selectedCount);
                break;
        }
    }
    @Override
    public void onItemMenuClick(int index, VideoItem2 videoItem, ArrayList<VideoItem2> videoList, View anchorView) {
        switch (callbackType) {
            case 1:
                activity.showVideoMenu(index, videoItem, videoList, anchorView);
                break;
            case 2:
                activity.showVideoMenu(index, videoItem, videoList, anchorView);
                break;
            default:
                activity.showVideoMenu(index, videoItem, videoList, anchorView);
                break;
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAdImpl ad) {
        Handler splashHandler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.context,"nativebanner_show_FolderGetActivity");
        FolderGetVideoActivity activity = this.activity;
        // Stored on the activity first, because the binding below reads the ad back from
        // nativeAd.
        activity.nativeAd = ad;
        activity.shimmerFrameLayout.setVisibility(View.GONE);

        // bnrAdsText and adContainer are static, so they are shared by every
        // instance of the activity.
        FolderGetVideoActivity.bnrAdsText.setVisibility(View.GONE);
        // With a null parent, the layout root's layout attributes are not applied here;
        // adContainer supplies layout params when the view is added at the end.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.small_native_80, (ViewGroup) null);
        NativeAd unifiedNative = activity.nativeAd;
        // Registers the asset views of adView
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));


        ((TextView) adView.getHeadlineView()).setText(unifiedNative.getHeadline());

        // A missing body or call to action is made INVISIBLE and keeps its space, while a missing
        // icon below is GONE and collapses.
        if (unifiedNative.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNative.getBody());
        }

        // The icon is read from the NativeAdImpl field, so the loaded ad must be that
        // implementation class for the cast to hold.
        NativeAdImage icon = ((NativeAdImpl) unifiedNative).icon;
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNative.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(unifiedNative.getCallToAction());
        }
        // Called after the asset views are registered and filled, since the SDK ties those views
        // to the ad at this call.
        adView.setNativeAd(unifiedNative);

        ViewGroup adContainer = FolderGetVideoActivity.adContainer;
        // Clearing first keeps one ad view in the shared container; a later load replaces the
        // earlier ad instead of stacking below it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
    @Override
    public void onActivityResult(Object result) {
        // The raw result is cast to ActivityResult, so this callback must be registered with a
        // contract that yields one.
        ActivityResult activityResult = (ActivityResult) result;


        FolderGetVideoActivity activity = this.activity;

        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            int position = activity.selectedPosition;

            // Nothing happens unless the stored selection still fits the adapter: with 10 items, a
            // selectedPosition of 10 or -1, or a null selectedVideo, means the result is ignored.
            if (position >= 0 && position < activity.videoAdapter.getItemCount() && activity.selectedVideo != null) {
                ContentValues values = new ContentValues();
                // The name already on selectedVideo is what gets written, so the item must carry
                // the new name before this result arrives.
                values.put(MediaStore.Video.Media.DISPLAY_NAME, activity.selectedVideo.name);

                // The content Uri is looked up from the file path, then rebuilt from its string
                // form for the update.
                Uri uri = activity.queryVideoUri(activity, activity.selectedVideo.path);
                String videoPath = activity.selectedVideo.path;

                Objects.toString(uri);
                Uri fileUri = Uri.parse(String.valueOf(uri));

                ContentResolver contentResolver = activity.getContentResolver();
                try {
                    // The MediaStore update and every step after it run only on API 30 (Android
                    // 11) and above; on older releases a RESULT_OK passes with no update or toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                        MediaStoreHelper.update(contentResolver,fileUri,values);
                        {

                            // The changed row is refreshed on the current adapter; both branches
                            // below then replace that adapter outright.
                            activity.videoAdapter.notifyItemChanged(activity.selectedPosition);
                            Toast.makeText(activity, R.string.rename_success, Toast.LENGTH_SHORT).show();

                            // The stored "VideofolderKey" value, default 0, chooses the layout. 0
                            // reloads videos from folderName into one column. Any other value
                            // reloads them into two columns.
                            if ((com.bumptech.glide.AppPreferences.lastValue = com.bumptech.glide.AppPreferences.preferences.getInt("VideofolderKey", 0)) == 0) {
                                activity.layoutToggleIcon.setImageResource(R.drawable.ic_list);
                                // Here the list is emptied before loadVideosFromFolder runs on it
                                // with folderPath.
                                activity.videoList.clear();
                                activity.loadVideosFromFolder(activity.folderPath);
                                Objects.toString(activity.videoList);
                                activity.sortVideoList();
                                // The new adapter gets a fresh FolderActivityAction with type 0;
                                // both callback classes route clicks to the same activity methods.
                                activity.videoAdapter = new FolderVideoAdapter(activity.videoList, activity, new FolderActivityAction(activity, 0));
                                Context context = activity.getApplicationContext();
                                GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
                                activity.videoRecycler.setLayoutManager(layoutManager);
                            } else {
                                activity.layoutToggleIcon.setImageResource(R.drawable.ic_gride);
                                activity.loadVideosFromFolder(activity.folderPath);
                                activity.sortVideoList();
                                activity.videoAdapter = new FolderVideoAdapter(activity.videoList, activity, new FolderActivityCallbacks(activity, 1));
                                Context context = activity.getApplicationContext();
                                GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
                                activity.videoRecycler.setLayoutManager(layoutManager);
                            }
                            // Attached after either branch, so the recycler always ends up with
                            // the adapter just built.
                            activity.videoRecycler.setAdapter(activity.videoAdapter);
                        }

                    }
                } catch (SecurityException securityException) {
                    // The refresh and toast follow the update inside the try, so a
                    // SecurityException from the update skips them as well; the user is told.
                    securityException.toString();
                    Toast.makeText(activity, R.string.Process_Failed, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
