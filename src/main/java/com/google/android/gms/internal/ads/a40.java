package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.torrarex.realPlayerMobile.R;

import app.dialog.StepIndicatorListener;

/**
 * The five-step rate-us dialog, kept in p while it exists: a to e are the five step images and k
 * to o their labels. Tapping a step's row fills the steps up to it; the close and rate buttons
 * dismiss the dialog (StepIndicatorListener kinds 0 to 6).
 */
public final class a40 {
    public static Dialog p;
    public View a, b, c, d, e;
    public View k, l, m, n, o;

    public a40(int kind) {
    }

    public final void a(Activity activity) {
        (p = new Dialog(activity, R.style.BottomSheetDialogTheme)).setContentView(R.layout.dialog_rate);
        p.getWindow().setLayout(-1, -2);
        p.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        p.setCancelable(true);
        p.getWindow().setGravity(17);
        a = p.findViewById(R.id.imgRubbish);
        b = p.findViewById(R.id.imgBed);
        c = p.findViewById(R.id.imgOkay);
        d = p.findViewById(R.id.imgGood);
        e = p.findViewById(R.id.imgGreat);
        k = p.findViewById(R.id.txtRubbish);
        l = p.findViewById(R.id.txtBed);
        m = p.findViewById(R.id.txtOkay);
        n = p.findViewById(R.id.txtGood);
        o = p.findViewById(R.id.txtgreat);
        p.findViewById(R.id.imagcloseedit).setOnClickListener(new StepIndicatorListener(this, 0));
        p.findViewById(R.id.rateNow).setOnClickListener(new StepIndicatorListener(this, 1));
        p.findViewById(R.id.loutRubbish).setOnClickListener(new StepIndicatorListener(this, 2));
        p.findViewById(R.id.loutBed).setOnClickListener(new StepIndicatorListener(this, 3));
        p.findViewById(R.id.loutOkay).setOnClickListener(new StepIndicatorListener(this, 4));
        p.findViewById(R.id.loutGood).setOnClickListener(new StepIndicatorListener(this, 5));
        p.findViewById(R.id.loutGreat).setOnClickListener(new StepIndicatorListener(this, 6));
        p.show();
    }
}
