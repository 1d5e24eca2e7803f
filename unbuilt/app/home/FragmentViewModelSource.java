package app.home;

import androidx.lifecycle.d0_2;

import com.ixveren.v2vpn.ui.home.HomeFragment;

/**
 * The variant picks the result: 0 gives N().c(), 1 gives N().b(), and any other value returns the
 * fragment itself.
 */
public final class FragmentViewModelSource extends Z6.i_2 implements Y6.a_2 {
    public final int variant;
    public final HomeFragment fragment;

    public FragmentViewModelSource(HomeFragment homeFragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = homeFragment;
    }

    @Override // Y6.a_2
    public final Object a() {
        switch (this.variant) {
            case 0:
                d0_2 store = this.fragment.N().c();
                Z6.h_2.d("requireActivity().viewModelStore", store);
                return store;
            case 1:
                return this.fragment.N().b();
            default:
                return this.fragment;
        }
    }
}
