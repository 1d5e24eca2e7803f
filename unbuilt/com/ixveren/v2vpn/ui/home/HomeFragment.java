package com.ixveren.v2vpn.ui.home;

import app.main.FunctionObserver;
import app.home.HomeFragmentObserver;
import androidx.lifecycle.G_2;
import notice.BarMessage;
import observers.ObserverAdapter;
import fragments.ViewOwner;

/**
 * Twin of HomeFragment: the parts that wait for classes not built yet. In onCreateView, after the
 * sign-in observer, the banner width and the ad slot: the unused showSnackbar.
 */
public final class HomeFragment extends BaseFragment {
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
    }

    /**
     * Does nothing when the fragment has no view, for example before onCreateView or after the
     * view is destroyed.
     */
    public final void showSnackbar() {
        // The field is read once into a local, so the null check and make see the same view even
        // if the field changes between them.
        View v = this.view;
        if (v != null) {
            BarMessage.make(v, getString(2131951648)).show();
        }
    }

}
