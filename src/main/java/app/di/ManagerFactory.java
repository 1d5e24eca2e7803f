package app.di;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import javax.inject.Provider;

/**
 * Builds or looks up shared managers by kind; kinds 0 and 1 run identical code.
 */
public final class ManagerFactory implements Provider {
  public final int kind;

  public ManagerFactory(int i) {
    this.kind = i;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0: {
        // Each call creates a new job and scope, so kinds 0 and 1 only give single instances when
        // wrapped in a caching provider.
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
      }
      default: {
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
      }
    }
  }
}
