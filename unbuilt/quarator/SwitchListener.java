package quarator;

// The default kind of quarator.SwitchListener: Material Chip's internal forwarding of its
// checked-change listener (a library internal, not the app list's). Kind 0 is built in
// src/main/java/quarator/SwitchListener.java.

import com.google.android.material.chip.Chip;

public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final void forwardToChip(CompoundButton compoundButton, boolean checked) {
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) this.target).F;
        // If the chip holds no listener, the checked change is simply dropped.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, checked);
        }
    }
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Only the default branch exists, so every kind forwards to the chip, and a target that is
        // not a Chip throws ClassCastException.
        switch (this.kind) {
            default:
                forwardToChip(compoundButton, checked);
                break;
        }
    }
}
