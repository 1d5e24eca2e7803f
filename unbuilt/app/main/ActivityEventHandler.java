// Twin of src/main/java/app/main/ActivityEventHandler.java, verbatim: kind 1 (post-connect hooks of an
// unknown event bus and session manager) and kind 0's inlined Play Core internals, which the built
// kind 0 replaces with the app-update library's API.
package app.main;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.T_2;

import appupdate.UpdateComponent;
import appupdate.UpdateManager;
import appupdate.UpdateManagerHolder;
import appupdate.UpdateModule;
import appupdate.UpdateRequestTask;
import appupdate.UpdateService;
import async.DispatcherSet;
import async.Launcher;
import bus.AppEvents;
import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.play.core.install.InstallException;
import com.ixveren.v2vpn.MainActivity;
import kcore.UnitValue;
import kfunctions.SingleArgFunction;
import kruntime.Checks;
import lifecycleext.ActivityScope;
import playcore.PlayLogger;
import playcore.ServiceConnector;
import scheduling.BaseScheduler;
import scheduling.BlockingDispatcher;
import startup.SessionManager;
import tasks.CompletionSource;
import tasks.MainExecutor;
import tasks.PendingTask;

import java.util.List;

/**
 * A one-argument callback for MainActivity; the kind fixed at construction picks one of three
 * branches in invoke.
 */
public final class ActivityEventHandler implements SingleArgFunction {
   public final MainActivity activity;
   public final int kind;

   public ActivityEventHandler(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
      super();
   }

   public final Object invoke(Object value) {
      int currentKind = this.kind;
      UnitValue result;
      if (currentKind != 0) {
         // Every kind other than 0 and 1 launches VerifyPurchasesCoroutine on
         // BlockingDispatcher.SHARED, in the ActivityScope that T_2.f returns for activity.v().
         if (currentKind != 1) {
            int stateFlag = MainActivity.stateFlag;
            ActivityScope scope = T_2.f(activity.v());
            BaseScheduler dispatcher = DispatcherSet.defaultDispatcher;
            Launcher.launch(scope, BlockingDispatcher.SHARED, new VerifyPurchasesCoroutine(purchases, activity, null), 2);
         } else {
            MainActivity activity = this.activity;
            // Kind 1 takes a ConnectionState. Only CONNECTED calls AppEvents.onActivityConnected
            // and then refreshes the SessionManager, in that order; any other state just returns
            // Unit.
            ConnectionState state = (ConnectionState)value;
            int stateFlag = MainActivity.stateFlag;
            if (state == ConnectionState.CONNECTED) {
               AppEvents.onActivityConnected(activity);
               SessionManager.getInstance().refresh();
            }

            result = UnitValue.INSTANCE;
         }
      } else {
         Context context = this.activity;
         Boolean enabled = (Boolean)value;
         int stateFlag = MainActivity.stateFlag;
         if (enabled.booleanValue()) {
            UpdateComponent component;
            // lazily created shared update component
            synchronized (UpdateManagerHolder.class) {
               if (UpdateManagerHolder.instance == null) {
                  Context applicationContext = context.getApplicationContext();
                  // The application context is preferred, so the shared component does not keep
                  // the activity; the activity itself is used only when getApplicationContext
                  // returns null.
                  UpdateModule module = new UpdateModule(applicationContext == null ? context : applicationContext, (byte)0);
                  UpdateManagerHolder.instance = new UpdateComponent(module);
               }

               component = UpdateManagerHolder.instance;
            }

            UpdateManager manager = (UpdateManager)component.managerProvider.provide();
            Checks.checkExpressionNotNull("create(...)", manager);
            UpdateService service = manager.service;
            final String packageName = manager.context.getPackageName();
            final PlayLogger logger = UpdateService.LOGGER;
            ServiceConnector connector = service.connection;
            PendingTask updateInfoTask;
            // With no service connection, the task fails at once with an InstallException of code
            // -9 and no request is posted. The error is logged only when the PlayCore tag is
            // loggable at level 6 (Log.ERROR).
            if (connector == null) {
               Object[] args = new Object[]{-9};
               if (Log.isLoggable("PlayCore", 6)) {
                  PlayLogger.logFormatted(logger.tag, "onError(%d)", args);
               } else {
                  logger.getClass();
               }

               updateInfoTask = F1_2.g(new InstallException(-9));
            } else {
               logger.info("requestUpdateInfo(%s)", packageName);
               // With a connection, the request is wrapped twice and posted to the connector's
               // handler; the caller gets source.task, which completes through that
               // CompletionSource.
               CompletionSource source = new CompletionSource();
               UpdateRequestTask request = new UpdateRequestTask(service, source, packageName, source);
               UpdateRequestTask wrapped = new UpdateRequestTask(connector, source, source, request);
               connector.getHandler().post(wrapped);
               updateInfoTask = source.task;
            }

            Checks.checkExpressionNotNull("getAppUpdateInfo(...)", updateInfoTask);
            UpdateInfoHandler handler = new UpdateInfoHandler(manager, 0, context);
            SuccessListenerAdapter listener = new SuccessListenerAdapter(0, handler);
            // Success is delivered on MainExecutor through a SuccessListenerAdapter of kind 0;
            // failures have no listener.
            updateInfoTask.addSuccessListener(MainExecutor.INSTANCE, listener);
         }

         result = UnitValue.INSTANCE;
      }

      return result;
   }
}
