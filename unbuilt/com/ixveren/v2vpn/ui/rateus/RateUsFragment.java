package com.ixveren.v2vpn.ui.rateus;

import app.dialog.NoOpClickListener;
import app.home.RateClickListener;

import Z6.h_2;

import android.app.Dialog;
import android.content.DialogInterface;

import i.b_2;
import i.g_2;

import l1.k_2;

import m0.n_2;

/**
 * Asks the user to rate the app, with one rate action and one button that does nothing extra.
 */
public final class RateUsFragment extends n_2 {
    @Override
    public final Dialog V() {
        g_2 activityN = N();
        k_2 alertDialogBuilder = new k_2(activityN);
        b_2 params = (b_2) alertDialogBuilder.z;
        params.e = params.a.getText(2131951883);
        params.g = params.a.getText(2131951882);
        RateClickListener rateClickListener = new RateClickListener(alertDialogBuilder, 2, activityN);
        params.h = params.a.getText(2131951881);
        // Positive button: the rate listener gets the builder and the activity.
        params.i = rateClickListener;
        NoOpClickListener noOpClickListener = new NoOpClickListener();
        params.j = params.a.getText(2131951880);
        // Negative button has a no-op listener; the dialog closes on its own.
        params.k = noOpClickListener;
        return alertDialogBuilder.g();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        h_2.e("dialog", dialog);
        // After the dialog closes, the call on H2.b_2 runs for this fragment on every dismissal,
        // whichever button was used.
        super.onDismiss(dialog);
        H2.b_2.g(this).d();
    }
}
