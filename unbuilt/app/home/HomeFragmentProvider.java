package app.home;

import androidx.lifecycle.T_2;

import com.ixveren.v2vpn.ui.home.HomeFragment;

/**
 * Twin of HomeFragmentProvider: the default kind (reward earned) waits for DelayedRefreshCoroutine.
 */
public final class HomeFragmentProvider implements Y6.a_2 {
    public final Object a() {
        switch (this.index) {
            default:
                {
                    HomeFragment fragment = this.fragment;
                    i7.v_2.j(T_2.f(fragment.getHomeViewModel()), null, new DelayedRefreshCoroutine(fragment, null), 3);
                }
        }
    }
}
