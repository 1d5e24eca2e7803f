/*
 * Returns a new FragmentInjectorFactory on each get, translating the component's injector slot
 * into that factory's kind.
 */
package app.di;

import javax.inject.Provider;

public final class InjectorFactory implements Provider {
  public final int kind;
  public final AppComponent component;

  public InjectorFactory(AppComponent component, int i) {
    this.kind = i;
    this.component = component;
  }

  // Each slot returns the injector factory for one entry of the injector map.
  @Override
  public final Object get() {
    switch (this.kind) {
      case 0: {
        // Slot 0 (MainActivity) maps to factory kind 2 and slot 2 (QuaraTorFragment) to kind 0,
        // while slots 1, 3 and 4 keep their numbers.
        return new FragmentInjectorFactory(this.component.self, 2);
      }
      case 1: {
        return new FragmentInjectorFactory(this.component.self, 1);
      }
      case 2: {
        return new FragmentInjectorFactory(this.component.self, 0);
      }
      case 3: {
        return new FragmentInjectorFactory(this.component.self, 3);
      }
      default: {
        return new FragmentInjectorFactory(this.component.self, 4);
      }
    }
  }
}
