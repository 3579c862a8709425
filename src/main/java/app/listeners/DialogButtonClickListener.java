package app.listeners;

import android.view.View;

/**
 * Buttons of TrackSelectionDialog. Index 0 only dismisses; any other index calls the positive
 * listener with -1 (the positive button) before dismissing.
 */
public final class DialogButtonClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final TrackSelectionDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                int i = TrackSelectionDialog.RENDERER_TYPE_NONE;
                this.dialog.dismiss();
                return;
            default:
                this.dialog.onClickListener.onClick(this.dialog.getDialog(), -1);
                this.dialog.dismiss();
                return;
        }
    }

    public DialogButtonClickListener(TrackSelectionDialog fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = fragment;
    }
}
