package app.main;

import app.status.ServiceStateTracker;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;
import result.Event;

import java.util.List;

/**
 * The billing client's purchases listener (kind 25 of the merged adapter): it publishes each
 * reported list of purchases on the billing manager's state. The other kinds are kept in the twin
 * under unbuilt/.
 */
public final class CallbackAdapter {
   /**
    * A null purchase list publishes nothing, while a null billing result fails the parameter check
    * first.
    */
   public static void onPurchasesUpdated(BillingResult billingResult, List list) {
      Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      if (list != null) {
         ServiceStateTracker.stateLiveData.postValue(new Event(list));
      }

   }
}
