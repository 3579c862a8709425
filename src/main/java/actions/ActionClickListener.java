package actions;

import android.view.View;

import com.torrarex.realPlayerMobile.AllActivity.MainActivity;

/**
 * Snackbar action; its one kind (3) is RESTART on the "update downloaded" snackbar, which installs
 * the downloaded update.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;

    /**
     * kind is not stored, so every instance completes the update whatever kind it was given.
     */
    public ActionClickListener(int kind, Object target) {
        this.target = target;
    }

    /**
     * target must be a MainActivity, or the cast fails on the click.
     */
    @Override
    public final void onClick(View view) {
        ((MainActivity) this.target).appUpdateManager.completeUpdate();
    }
}
