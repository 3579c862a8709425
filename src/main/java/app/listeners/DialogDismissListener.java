package app.listeners;

import android.view.View;

import com.torrarex.realPlayerMobile.AllActivity.SaveActivity;

import app.core.NotificationMediaHandler;

public final class DialogDismissListener implements View.OnClickListener {
    public final NotificationMediaHandler holder;
    public final int index;

    public DialogDismissListener(NotificationMediaHandler holder, int i) {
        this.index = i;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Both indices dismiss SaveActivity's dialog, so index does not change the effect.
        // holder.target must be a SaveActivity.
        switch (this.index) {
            case 0:
                ((SaveActivity) this.holder.target).dialog.dismiss();
                return;

            default:
                ((SaveActivity) this.holder.target).dialog.dismiss();
                return;
        }
    }
}
