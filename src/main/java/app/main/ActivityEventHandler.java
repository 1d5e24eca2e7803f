/*
 * Serves as a one-argument callback for MainActivity, with the kind set at construction choosing
 * what invoke does. Kind 0 takes a Boolean. When it is true, invoke creates an app-update manager
 * from the activity, asks it for the update info, and passes a successful result to a
 * ResultDispatcher built with that manager and the activity. Every kind other than 0 and 1 takes a
 * List of purchases and starts VerifyPurchasesCoroutine on the IO dispatcher in the main view
 * model's scope. Kind 1 only returns Unit.
 */
package app.main;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.ixveren.v2vpn.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Kind 0 handles the update flag and kind 2 a list of purchases; the connection-state kind (1)
 * is kept in the twin under unbuilt/.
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
      int currentKind = this.kind;
      if (currentKind != 0) {
         if (currentKind != 1) {
            MainActivity activity = this.activity;
            List purchases = (List)value;
            Intrinsics.checkNotNullParameter(purchases, "it");
            // An empty list launches nothing, so no coroutine or RPC runs for an update that
            // reports no purchases.
            if (!purchases.isEmpty()) {
               CoroutineScope scope = ViewModelKt.getViewModelScope(activity.getMainViewModel());
               BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new VerifyPurchasesCoroutine(purchases, activity, null));
            }
         }

         return Unit.INSTANCE;
      }

      Context context = this.activity;
      Boolean enabled = (Boolean)value;
      // A null value makes this unboxing throw; false skips the update check and goes straight to
      // returning Unit.
      if (enabled.booleanValue()) {
         AppUpdateManager manager = AppUpdateManagerFactory.create(context);
         Intrinsics.checkNotNullExpressionValue(manager, "create(...)");
         Task updateInfoTask = manager.getAppUpdateInfo();
         Intrinsics.checkNotNullExpressionValue(updateInfoTask, "getAppUpdateInfo(...)");
         ResultDispatcher handler = new ResultDispatcher(manager, 0, context);
         // Listeners run on the main thread, so the handler may touch the UI; failures have
         // no listener here and are dropped.
         updateInfoTask.addOnSuccessListener(handler::invoke);
      }

      return Unit.INSTANCE;
   }
}
