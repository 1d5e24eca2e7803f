/*
 * Builds a rate-us alert dialog with a rate button and a later button, and navigates up whenever
 * the dialog is dismissed. The rate button's listener gets both the builder and the activity. The
 * later button has a listener that adds nothing beyond the dialog's own closing.
 */
package com.ixveren.v2vpn.ui.rateus;

import app.dialog.NoOpClickListener;
import app.home.HomeDialogListener;

import com.ixveren.v2vpn.R;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

public final class RateUsFragment extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException if the fragment is not attached, so the
        // dialog is only built while attached.
        FragmentActivity activityN = requireActivity();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activityN);
        alertDialogBuilder.setTitle(R.string.rateus_title);
        alertDialogBuilder.setMessage(R.string.rateus_message);
        HomeDialogListener rateClickListener = new HomeDialogListener(alertDialogBuilder, 2, activityN);
        alertDialogBuilder.setPositiveButton(R.string.rateus_button_rate, rateClickListener);
        NoOpClickListener noOpClickListener = new NoOpClickListener();
        // AlertDialog closes itself after any button click, which then reaches onDismiss below.
        alertDialogBuilder.setNegativeButton(R.string.rateus_button_later, noOpClickListener);
        return alertDialogBuilder.create();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // After the dialog closes, the navigation goes up on every dismissal, whichever button
        // was used.
        super.onDismiss(dialog);
        // findNavController throws IllegalStateException unless this fragment sits inside a
        // navigation host.
        NavHostFragment.findNavController(this).navigateUp();
    }
}
