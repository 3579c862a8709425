package app.listeners;

import android.view.View;

/**
 * Buttons of ConfirmDialogFragment. Index 0 only dismisses; any other index calls the positive
 * listener with -1 (the positive button) before dismissing.
 */
public final class DialogButtonClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final ConfirmDialogFragment dialog;

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                int i = ConfirmDialogFragment.dialogStyle;
                this.dialog.dismissInternal(false, false);
                return;
            default:
                this.dialog.positiveListener.onClick(this.dialog.dialog, -1);
                this.dialog.dismissInternal(false, false);
                return;
        }
    }

    public DialogButtonClickListener(ConfirmDialogFragment fragment, int i) {
        this.caseIndex = i;
        this.dialog = fragment;
    }
}
