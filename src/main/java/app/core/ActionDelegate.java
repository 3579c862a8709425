/*
 * Routes callbacks from many interfaces through one object: the int field kind selects how the
 * Object field target is cast, and each callback forwards to that target. The Task listener
 * methods count down a CountDownLatch target. onNativeAdLoaded fills a MainActivity ad frame. The
 * item and selection callbacks reach a folder activity or a video list fragment, either directly
 * or through a listener that holds it. handleUncaught reports a crash through a CrashReporter.
 * Because both fields are public and unchecked, a caller must pair each kind with a target of the
 * type that the invoked method casts to; a mismatch fails with ClassCastException at call time.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.NativeAdImage;
import com.google.android.gms.internal.ads.NativeAdImpl;
import app.adapter.ListItemClickListener;
import com.google.gson.Gson;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.SaveActivity;
import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;
import com.torrarex.realPlayerMobile.AllActivity.ViewpagerActivity;
import com.torrarex.realPlayerMobile.R;
import com.onesignal.r3_2;

import tasks.FolderResultRunnable;
import app.adapter.StatusAdapter;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;
import analytics.Analytics;
import listeners.ItemCloseListener;
import callback.FolderResultListener;
import callbacks.ItemCallback;
import callbacks.SelectionCallback;
import checks.Checks;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import dependency.Dependency;
import inject.InstanceProvider;
import app.listeners.DeleteConfirmClickListener;
import app.listeners.FolderActionClickListener;
import app.listeners.OnCompleteCallback;
import app.listeners.RenameAndInfoDialogClickListener;
import app.model.VideoItem;
import model.VideoItem2;
import pool.TimeoutScheduler;
import report.ReportContext;
import scheduling.Scheduler;
import app.statusviewer.SortApplyListener;
import app.statusviewer.VideoListFragment;
import support.CrashReporter;
import com.google.android.gms.tasks.Tasks;
import support.UncaughtExceptionTask;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ActionDelegate implements LogEventCallback, OnSuccessListener, OnFailureListener, OnCanceledListener, OnApplyWindowInsetsListener, InstanceProvider, OnCompleteCallback, ItemCallback, OnNativeAdLoadedListener, ItemCloseListener, FolderResultListener, SelectionCallback {
    // selects which kind of target the callbacks forward to
    public int kind;
    /**
     * Receiver of every forwarded call; its runtime type must match the cast in whichever method
     * runs, for example CountDownLatch for the Task listeners or CrashReporter for handleUncaught.
     */
    public Object target;

    /**
     * A latch of count one is released by the first of onSuccess, onFailure or onCanceled; later
     * countDown calls leave the count at zero and have no effect.
     */
    public ActionDelegate() {
        this.kind = 1;
        this.target = new CountDownLatch(1);
    }

    /**
     * Only kind 23 builds a target here, a TimeoutScheduler over Scheduler.DEFAULT in minutes;
     * every other kind leaves target null until a caller assigns the public field.
     */
    public ActionDelegate(int kind) {
        this.kind = kind;
        if(kind!=23)
            this.target=null;
        else {
            Checks.checkParam("timeUnit", TimeUnit.MINUTES);
            TimeoutScheduler timeoutScheduler = new TimeoutScheduler(Scheduler.DEFAULT, TimeUnit.MINUTES);
            this.target = timeoutScheduler;
        }
    }

    public ActionDelegate(int kind, Object target) {
        this.kind=kind;
        this.target=target;
    }

    /**
     * Goes through the int constructor with 22, which sets target to null, and then stores the
     * r3_2 argument in its place.
     */
    public ActionDelegate(r3_2 target) {
        this(22);
        this.target=target;
    }

    /**
     * The argument is not stored: kind becomes 4 and target stays null. Java picks the TimeUnit,
     * TimeoutScheduler or r3_2 constructor when the argument's static type matches one of them, so
     * only other types land here.
     */
    public ActionDelegate(Object value) {
        this.kind = 4;
    }

    /**
     * Same result as kind 23 in the int constructor, but with a caller-chosen unit in place of
     * minutes.
     */
    public ActionDelegate(TimeUnit unit) {
        this.kind = 23;
        Checks.checkParam("timeUnit", unit);
        TimeoutScheduler timeoutScheduler = new TimeoutScheduler(Scheduler.DEFAULT, unit);
        this.target = timeoutScheduler;
    }

    public ActionDelegate(TimeoutScheduler timeoutScheduler) {
        this.kind = 23;
        this.target=timeoutScheduler;
    }

    /**
     * Ignores kind and passes all five arguments unchanged to the EventLogger held in target.
     */
    @Override
    public final void onLogEvent(String eventCode, int eventLength, Throwable failure, byte[] eventBytes, Map syncData) {
        ((EventLogger) this.target).onLogResult(eventCode, eventLength, failure, eventBytes, syncData);
    }


    /**
     * onCanceled, onSuccess and onFailure all do the same countDown, so a waiting thread is
     * released on any outcome but cannot tell which outcome happened; the result and the exception
     * are dropped.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onSuccess(Object o) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final Object get() {
        // The cast to Dependency runs before the null check, so a non-null object of another type
        // fails with ClassCastException rather than the NullPointerException below.
        Dependency aggregate = (Dependency) ((InstanceProvider) this.target).get();
        if (aggregate == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return aggregate;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Kinds 12 and 13 take the same path. Any kind outside 11 to 15 assumes a
        // VideoListFragment host and calls handleItemClick instead of updateSelectionCount.
        switch (this.kind) {
            case 11:
                ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) this.target).host).updateSelectionCount(view, position);
                break;
            case 12:
                ((FolderActionClickListener) this.target).activity.updateSelectionCount(view, position);
                break;
            case 13:
                ((FolderActionClickListener) this.target).activity.updateSelectionCount(view, position);
                break;
            case 14:
                ((FolderGetVideoActivity) ((DeleteConfirmClickListener) this.target).parent.target).updateSelectionCount(view, position);
                break;
            case 15:
                ((FolderGetVideoActivity) this.target).updateSelectionCount(view, position);
                break;
            default:
                ((VideoListFragment) ((RenameAndInfoDialogClickListener) this.target).host).handleItemClick(view, position);
                break;
        }
    }

    /**
     * Completion is accepted and ignored for every kind.
     */
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onNativeAdLoaded(NativeAdImpl gmsAd) {
        Handler splashHandler = Splash_activity.splashHandler;
        Analytics.logEvent(MainApplication.context, "nativebanner_show_MAinActicity");
        final MainActivity activity;

        // Requires a MainActivity target. Storing the ad on the activity before binding lets the
        // code below read it back, so nativeAd is the same object as gmsAd.
        activity = (MainActivity) this.target;
        activity.nativeAd=gmsAd;
        activity.shimmerLayout.setVisibility(View.GONE);
        MainActivity adActivity = (MainActivity) this.target;
        ViewGroup container = MainActivity.nativeAdFrame;
        Analytics.logEvent(MainApplication.context, "nativebanner_show_MainActivity");
        MainActivity.adsTextLayout.setVisibility(View.GONE);
        NativeAdView adView = (NativeAdView) adActivity.getLayoutInflater().inflate(R.layout.small_native_80, null);
        NativeAd nativeAd = adActivity.nativeAd;
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing body or call-to-action is made INVISIBLE and keeps its space in the layout,
        // while a missing icon is set to GONE and collapses.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        // The cast back to NativeAdImpl always holds because nativeAd was assigned from gmsAd; the
        // icon is read from its field and not from a getter.
        NativeAdImage icon = ((NativeAdImpl) nativeAd).icon;
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // The ad is attached only after every asset view is registered and filled. The static
        // frame is then emptied so that it holds this single ad view.
        adView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Returns the insets unchanged, so this listener neither consumes them nor applies
        // padding.
        return windowInsets;
    }

    @Override
    public final void onItemMenuClick(int pos, VideoItem2 video, ArrayList videoItems, View view) {
        // Matches onItemClick for kinds 11 to 14, but kind 15 and every other kind fall to the
        // default branch, which needs target to be the FolderGetVideoActivity itself; there is no
        // VideoListFragment branch here.
        switch (this.kind) {
            case 11:
                ((FolderGetVideoActivity) ((RenameAndInfoDialogClickListener) this.target).host).showVideoMenu(pos,video,videoItems,view);
                break;
            case 12:
                ((FolderActionClickListener) this.target).activity.showVideoMenu(pos,video,videoItems,view);
                break;
            case 13:
                ((FolderActionClickListener) this.target).activity.showVideoMenu(pos,video,videoItems,view);
                break;
            case 14:
                ((FolderGetVideoActivity) ((DeleteConfirmClickListener) this.target).parent.target).showVideoMenu(pos,video,videoItems,view);
                break;
            default:
                ((FolderGetVideoActivity) this.target).showVideoMenu(pos,video,videoItems,view);
                break;
        }
    }

    @Override
    public final void onFoldersSelected(String folderName, ArrayList videoUris, String folderPath) {
        // Shows an interstitial from the folder fragment's activity under the tag folder_Fragment.
        // It passes a FolderResultRunnable of kind 16 that carries this delegate and the folder
        // data, with path ahead of the uri list, which reverses the parameter order.
        com.bumptech.glide.FullScreenContentCallback.showInterstitial(((SortApplyListener) this.target).folderFragment.getActivity(), "folder_Fragment", new FolderResultRunnable(this,folderName,folderPath,videoUris,16));
    }

    /**
     * Ignores kind: target must always be a RenameAndInfoDialogClickListener whose host is a
     * VideoListFragment.
     */
    @Override
    public final void onItemSelected(int position, VideoItem2 video, ArrayList allVideos, View view) {
        ((VideoListFragment) ((RenameAndInfoDialogClickListener) this.target).host).handleItemAction(position,video,allVideos,view);
    }

    @Override
    public final void onClose() {
        // Any kind but 17 expects the target to hold a StatusAdapter in adapter and an item index in position.
        switch (this.kind) {
            case 17:
                ((SaveActivity) this.target).finish();
                break;
            default:
                Handler splashHandler = Splash_activity.splashHandler;
                ListItemClickListener statusClick = (ListItemClickListener) this.target;
                // Read but not used; an out-of-range position still throws here before anything is saved.
                String myPath = ((VideoItem) ((StatusAdapter) statusClick.adapter).items.get(statusClick.position)).path;
                // The whole item list is serialized with Gson, not just the tapped item, and the
                // intent carries only the position. The position is therefore an index into this
                // stored list.
                String data = new Gson().toJson(((StatusAdapter) statusClick.adapter).items);
                SharedPreferences.Editor editor = ((StatusAdapter) statusClick.adapter).activity.getSharedPreferences("GG", Context.MODE_PRIVATE).edit();
                editor.putString("json_G", data);
                // commit() writes synchronously and returns only after the write, so the save
                // completes before the next activity is started.
                editor.commit();
                Intent pagerIntent = new Intent(((StatusAdapter) statusClick.adapter).activity, ViewpagerActivity.class);
                pagerIntent.putExtra("MyLIST_POS", statusClick.position);
                pagerIntent.putExtra("My_p", "456");
                ((StatusAdapter) statusClick.adapter).activity.startActivity(pagerIntent);
                break;
        }
    }

    /**
     * Needs a CrashReporter target. Locking on it makes concurrent crashes report one at a time,
     * each waiting for its task to finish before the next one enters.
     */
    public final void handleUncaught(ReportContext reason, Thread thread, Throwable exception) {
        final CrashReporter crashReporter = (CrashReporter) this.target;
        synchronized (crashReporter) {
            Objects.toString(exception);
            thread.getName();
            // The time is taken here, before submission, so it marks when the crash was handled
            // and not when the worker runs the task.
            long currentTimeMillis = System.currentTimeMillis();
            UncaughtExceptionTask callable = new UncaughtExceptionTask(crashReporter, currentTimeMillis, exception, thread, reason);
            Task task = crashReporter.worker.submit(callable);
            try {
                // Tasks.await throws IllegalStateException when called on the main thread; the
                // catch absorbs it, so on that thread the method returns without waiting.
                Tasks.await(task);
            } catch (Exception e) {
                // failures while waiting for the task are ignored
            }
        }
    }
}
