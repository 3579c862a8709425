/*
 * Counts down a given duration in one-second ticks; when it finishes it clears the shared
 * countdownRunning flag, and each tick only works out the seconds left.
 */
package ads.callbacks;

import android.os.CountDownTimer;
import android.os.Handler;

import com.torrarex.realPlayerMobile.AllActivity.Splash_activity;

public final class AdCountdownTimer extends CountDownTimer {
    public AdCountdownTimer(long millisInFuture) {
        super(millisInFuture, 1000L);
    }

    @Override
    public final void onFinish() {
        Handler handler = Splash_activity.splashHandler;
        com.bumptech.glide.FullScreenContentCallback.countdownRunning = false;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Handler handler = Splash_activity.splashHandler;
        // Integer division rounds down, so 2500 ms left gives 2.
        long seconds = millisUntilFinished / 1000L;
    }
}
