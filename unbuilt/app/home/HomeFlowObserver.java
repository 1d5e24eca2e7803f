package app.home;

import androidx.lifecycle.T_2;

import com.ixveren.v2vpn.ui.home.HomeFragment;

/**
 * Takes the boolean outcome of the rewarded flow. Index 0 launches ConsentSetCoroutine and any
 * other index launches ConsentEnableCoroutine, both with deferred in the view model scope.
 */
public final class HomeFlowObserver implements Y6.l_2 {
    public final int index;
    public final HomeFragment fragment;
    public final k7.e_2 deferred;

    public HomeFlowObserver(HomeFragment fragment, k7.e_2 deferred, int index) {
        this.index = index;
        this.fragment = fragment;
        this.deferred = deferred;
    }

    @Override
    public final Object f(Object value) {
        // Unboxing means a null value throws before any coroutine starts.
        boolean booleanValue = (Boolean) value;
        switch (this.index) {
            case 0:
                i7.v_2.j(T_2.f(this.fragment.getHomeViewModel()), null, new ConsentSetCoroutine(this.deferred, booleanValue, null), 3);
                break;
            default:
                i7.v_2.j(T_2.f(this.fragment.getHomeViewModel()), null, new ConsentEnableCoroutine(this.deferred, booleanValue, null), 3);
                break;
        }
        return L6.k_2.a;
    }
}
