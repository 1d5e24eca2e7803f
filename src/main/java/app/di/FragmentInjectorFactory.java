/*
 * Creates the injector for one target type, chosen by kind; InjectorFactory hands these factories
 * to the dispatching injector that AppComponent builds.
 */
package app.di;

import app.vpn.bridge.DispatchWrapper;

import com.ixveren.v2vpn.MainActivity;
import com.ixveren.v2vpn.service.SeTunnelVpnService;
import com.ixveren.v2vpn.ui.quarator.QuaraTorFragment;
import com.ixveren.v2vpn.ui.home.HomeFragment;
import com.ixveren.v2vpn.ui.nodelist.NodeListFragment;

import dagger.android.AndroidInjector;

public final class FragmentInjectorFactory implements AndroidInjector.Factory {
  public final int kind;
  public final AppComponent component;

  public FragmentInjectorFactory(AppComponent component, int i) {
    this.kind = i;
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object callbacks) {
    // Kind 0 gives FragmentInjector kind 0, 1 gives ActivityInjector kind 0, 2 gives a
    // DispatchWrapper built with the component, 3 gives FragmentInjector kind 1, and any other
    // kind gives ActivityInjector kind 1.
    switch (this.kind) {
      case 0: {
        // The cast throws ClassCastException if the instance is not the type that the kind is for.
        QuaraTorFragment fragment2 = (QuaraTorFragment) callbacks;
        return new FragmentInjector(this.component, 0);
      }
      case 1: {
        HomeFragment fragment3 = (HomeFragment) callbacks;
        return new ActivityInjector(this.component, 0);
      }
      case 2: {
        MainActivity mainActivity = (MainActivity) callbacks;
        return new DispatchWrapper(9, this.component);
      }
      case 3: {
        NodeListFragment fragment4 = (NodeListFragment) callbacks;
        return new FragmentInjector(this.component, 1);
      }
      default: {
        SeTunnelVpnService seTunnelVpnService = (SeTunnelVpnService) callbacks;
        return new ActivityInjector(this.component, 1);
      }
    }
  }
}
