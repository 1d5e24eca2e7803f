package app.main;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.ixveren.v2vpn.MainActivity;
import kcore.UnitValue;
import kotlin.jvm.functions.Function1;
import kruntime.Checks;

/**
 * Kind 0 handles the update flag; the connection-state (1) and purchases (2) kinds wait in the
 * twin under unbuilt/.
 */
public final class ActivityEventHandler implements Function1 {
   public final MainActivity activity;
   public final int kind;

   public ActivityEventHandler(MainActivity activity, int kind) {
      super();
      this.kind = kind;
      this.activity = activity;
   }

   public final Object invoke(Object value) {
      Context context = this.activity;
      Boolean enabled = (Boolean)value;
      // A false flag skips the update check entirely.
      if (enabled.booleanValue()) {
         AppUpdateManager manager = AppUpdateManagerFactory.create(context);
         Checks.checkExpressionNotNull("create(...)", manager);
         Task updateInfoTask = manager.getAppUpdateInfo();
         Checks.checkExpressionNotNull("getAppUpdateInfo(...)", updateInfoTask);
         ResultDispatcher handler = new ResultDispatcher(manager, 0, context);
         // Listeners run on the main thread, so the handler may touch the UI; failures have
         // no listener here and are dropped.
         updateInfoTask.addOnSuccessListener(handler::invoke);
      }

      return UnitValue.INSTANCE;
   }
}
