package quarator;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.ld;
import com.ixveren.v2vpn.ui.quarator.QuaraTorFragment;

import runtime.NullChecks;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void hidePanel() {
        // A null binding throws, which means the view was already destroyed or not yet created.
        ld binding = ((QuaraTorFragment) this.target).binding;
        if (binding != null) {
            ((ConstraintLayout) binding.A).setVisibility(8);
        } else {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SwitchCompat switchCompat = ((AppViewHolder) this.target).switchView;
                switchCompat.setChecked(!switchCompat.isChecked());
                break;
            case 1:
                hidePanel();
                break;
        }
    }
}
