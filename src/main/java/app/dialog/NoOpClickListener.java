package app.dialog;

import android.content.DialogInterface;

/** A dialog button listener that does nothing: the dialog closes on its own. */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * A button needs a listener, but this one only lets the dialog close.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
