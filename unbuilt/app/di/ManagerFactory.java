// Twin of src/main/java/app/di/ManagerFactory.java: the Firebase Performance module's providers
// (kinds 2 to 4) and its module constructor are library code that no job needs; kept verbatim.
package app.di;

import com.google.android.gms.internal.measurement.y1_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

final class ManagerFactory {
  /**
   * Kind 2 yields the perf config and kind 3 the RemoteConfigManager; every other kind, not only
   * 4, falls to the SessionManager branch.
   */
  public final Object get() {
    switch (this.kind) {
      case 2: {
        T4.a_2 perfConfig = T4.a_2.e();
        y1_2.b(perfConfig);
        return perfConfig;
      }
      case 3: {
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
        y1_2.b(remoteConfigManager);
        return remoteConfigManager;
      }
      default: {
        SessionManager sessionManager = SessionManager.getInstance();
        y1_2.b(sessionManager);
        return sessionManager;
      }
    }
  }

  /**
   * The module argument is not used.
   */
  public ManagerFactory(e1.g_2 module, int i) {
    // Only the kind is kept, and get() reads it again on each call.
    this.kind = i;
  }
}
