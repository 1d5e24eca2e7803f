/*
 * Gives the fragment its host activity's view model parts: kind 0 returns the activity's
 * ViewModelStore and any other kind its default provider factory, so view models reached through
 * them live at activity scope. Both call requireActivity, which throws IllegalStateException when
 * the fragment is not attached.
 */
package quarator;

import androidx.lifecycle.ViewModelStore;

import com.ixveren.v2vpn.ui.quarator.QuaraTorFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelLookup extends Lambda implements Function0 {

    public final int kind;

    public final QuaraTorFragment fragment;

    public ViewModelLookup(QuaraTorFragment quaraTorFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = quaraTorFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        QuaraTorFragment quaraTorFragment = this.fragment;
        switch (kind) {
            case 0:
                ViewModelStore store = quaraTorFragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            default:
                return quaraTorFragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
