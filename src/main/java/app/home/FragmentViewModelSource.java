/*
 * Wraps a home fragment as a Kotlin no-argument function so a view-model store or the fragment can
 * be fetched lazily, on first invoke rather than at construction; the int passed in never changes,
 * so an instance always yields the same kind of value.
 */
package app.home;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixveren.v2vpn.ui.home.HomeFragment;

/**
 * The variant picks the result: 0 gives the activity's view-model store, and any other value returns the
 * fragment itself.
 */
public final class FragmentViewModelSource extends Lambda implements Function0 {
    public final int variant;
    public final HomeFragment fragment;

    public FragmentViewModelSource(HomeFragment homeFragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so variant 0 may only be invoked while it is.
                ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            default:
                return this.fragment;
        }
    }
}
