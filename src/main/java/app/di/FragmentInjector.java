/*
 * Fills the injected fields of a QuaraTorFragment or a NodeListFragment from the shared
 * AppComponent.
 */
package app.di;

import com.ixveren.v2vpn.ui.quarator.QuaraTorFragment;
import com.ixveren.v2vpn.ui.nodelist.NodeListFragment;

import dagger.android.AndroidInjector;

public final class FragmentInjector implements AndroidInjector {
  public final int kind;
  public final AppComponent component;

  /**
   * Kind 0 injects QuaraTorFragment; any other kind injects NodeListFragment.
   */
  public FragmentInjector(AppComponent component, int i) {
    this.kind = i;
    this.component = component;
  }

  @Override
  public final void inject(Object fragment) {
    switch (this.kind) {
      case 0: {
        QuaraTorFragment quaraTorFragment = (QuaraTorFragment) fragment;
        AppComponent appComponent = this.component;
        // Each injection gets a newly built dispatching injector and view model registry, because
        // both AppComponent methods construct fresh maps on every call.
        quaraTorFragment.androidInjector = appComponent.createMembersInjector();
        quaraTorFragment.viewModelFactory = appComponent.buildRegistry();
        return;
      }
      default: {
        NodeListFragment nodeListFragment = (NodeListFragment) fragment;
        AppComponent appComponent2 = this.component;
        nodeListFragment.androidInjector = appComponent2.createMembersInjector();
        // NodeListFragment takes the registry in pendingBinding rather than viewModelFactory; an
        // argument of the wrong type fails at the cast above with ClassCastException.
        nodeListFragment.pendingBinding = appComponent2.buildRegistry();
        return;
      }
    }
  }
}
