package app.di;

import com.google.android.gms.internal.measurement.y1_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import f4.u0_2;

import i7.C_2;
import i7.f0_2;
import i7.v_2;

/**
 * Builds or looks up shared managers by kind; kinds 0 and 1 run identical code, and every kind
 * above 2 returns SessionManager.
 */
public final class ManagerFactory implements d6.b_2 {
  public final int kind;

  public ManagerFactory(int i) {
    this.kind = i;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0: {
        p7.e_2 context = C_2.a;
        y1_2.b(context);
        // Each call creates a new f0_2 and scope, so kinds 0 and 1 only give single instances when
        // wrapped in a caching provider.
        return v_2.a(u0_2.n(new f0_2(), context));
      }
      case 1: {
        p7.e_2 context2 = C_2.a;
        y1_2.b(context2);
        return v_2.a(u0_2.n(new f0_2(), context2));
      }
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
    this.kind = i;
  }
}
