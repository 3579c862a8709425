package app.listeners;

import android.view.View;

import com.torrarex.realPlayerMobile.AllActivity.SaveActivity;

import app.core.NotificationMediaHandler;

public final class DialogDismissListener implements View.OnClickListener {
    public final NotificationMediaHandler holder;
    public final int kind;

    public DialogDismissListener(NotificationMediaHandler holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Both kinds dismiss SaveActivity's dialog, so kind does not change the effect.
        // holder.target must be a SaveActivity.
        switch (this.kind) {
            case 0:
                ((SaveActivity) this.holder.target).dialog.dismiss();
                return;

            default:
                ((SaveActivity) this.holder.target).dialog.dismiss();
                return;
        }
    }
}
