// Twin of src/main/java/app/main/CallbackAdapter.java, verbatim: everything but the purchases
// listener (kind 25's static onPurchasesUpdated), which is built there.
package app.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import activityresult.ResultCallback;
import activityresult.ResultData;
import billing.BillingOutcome;
import billingevents.PurchasesEvent;
import bus.AppEvents;
import callbacks.ActivityResponseHandler;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.ixveren.v2vpn.MainActivity;
import completion.CompletedSource;
import componentruntime.ComponentLookup;
import components.InstanceFactory;
import connection.ConnectionEvent;
import enums.EnumMapping;
import inject.InstanceProvider;
import installations.InstallationRecord;
import kruntime.Checks;
import lazyvalues.ValueSupplier;
import logging.LogFacade;
import logtree.LogTree;
import observers.CompletionObserver;
import providers.ValueProvider;
import reactive.RunAction;
import reactive.ValueConsumer;
import reactive.ValueFilter;
import reactive.ValueMapper;
import reactivecore.StreamSource;
import reactivecore.SubscribeSource;
import reactiveutil.ObjectChecks;
import responses.DataResponse;
import responses.ListResponse;
import responses.ValueResponse;
import streamops.IterableSource;
import streams.EmptyStream;
import versioning.ContextVersionReader;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * A single class that implements many one-method callback interfaces. accept, apply and test
 * switch on kind, while the other methods ignore it.
 */
public final class CallbackAdapter implements ResultCallback, ContextVersionReader, ValueConsumer, RunAction, ValueMapper, ValueFilter, SubscribeSource, InstanceFactory, ValueProvider, InstanceProvider, ValueSupplier {
   public final int kind;

   /**
    * The handler argument is ignored; this constructor always gives kind 25.
    */
   public CallbackAdapter(ActivityResponseHandler handler) {
      this.kind = 25;
   }

   public CallbackAdapter(int kind) {
      this.kind = kind;
   }

   /**
    * accept keeps no result. Kind 15 counts the items and drops the count, and kinds 16, 17, 19,
    * 22 and the default read a Throwable's message. A value of the wrong type for the kind throws
    * ClassCastException.
    */
   public void accept(Object value) {
      switch (this.kind) {
         case 5:
            Throwable error = (Throwable)value;
            break;
         case 10:
            String text = (String)value;
            break;
         case 12:
            Boolean flag = (Boolean)value;
            break;
         case 15:
            ListResponse response = (ListResponse)value;
            Locale locale = Locale.US;
            response.getItems().size();
            break;
         case 16:
            ((Throwable)value).getMessage();
            break;
         case 17:
            ((Throwable)value).getMessage();
            break;
         case 19:
            ((Throwable)value).getMessage();
            break;
         case 21:
            ListResponse ignored = (ListResponse)value;
            break;
         case 22:
            ((Throwable)value).getMessage();
            break;
         default:
            ((Throwable)value).getMessage();
      }

   }

   /**
    * Kind 7 unwraps a ValueResponse and 9 a DataResponse's data. Kind 8 wraps a list in
    * IterableSource after requiring it to be non-null, kind 18 maps any error to CompletedSource,
    * and the default casts to byte[].
    */
   public Object apply(Object value) {
      Object result;
      switch (this.kind) {
         case 7:
            result = ((ValueResponse)value).getValue();
            break;
         case 8:
            List list = (List)value;
            ObjectChecks.requireNonNull("source is null", list);
            result = new IterableSource(0, list);
            break;
         case 9:
            result = ((DataResponse)value).getData();
            break;
         case 18:
            Throwable error = (Throwable)value;
            result = CompletedSource.INSTANCE;
            break;
         case 23:
            ConnectionEvent event = (ConnectionEvent)value;
            // Kind 23 passes the event on as a one-item stream when EnumMapping.indexOf gives 0 to
            // 3 for its status code; any other index yields an empty stream, which filters that
            // status out.
            switch (EnumMapping.indexOf(event.getStatus().getCode())) {
               case 0:
                  result = StreamSource.ofItem(event);
                  break;
               case 1:
                  result = StreamSource.ofItem(event);
                  break;
               case 2:
                  result = StreamSource.ofItem(event);
                  break;
               case 3:
                  result = StreamSource.ofItem(event);
                  break;
               default:
                  result = EmptyStream.INSTANCE;
            }

            return result;
         default:
            result = (byte[])value;
      }

      return result;
   }

   /**
    * Returns the target SDK level as text, for example "34", and falls back to an empty string
    * when the context has no ApplicationInfo.
    */
   public String readVersion(Context context) {
      ApplicationInfo info = context.getApplicationInfo();
      String result;
      if (info != null) {
         result = String.valueOf(info.targetSdkVersion);
      } else {
         result = "";
      }

      return result;
   }

   /**
    * Returns whatever FirebaseInstallationsRegistrar.a gives for the lookup.
    */
   public Object create(ComponentLookup lookup) {
      return FirebaseInstallationsRegistrar.a(lookup);
   }

   /**
    * Only resultCode -1 (Activity.RESULT_OK) is handled. The account name is read from the
    * authAccount extra, with an empty string used when the intent or the extra is absent.
    */
   public void onResult(Object value) {
      ResultData result = (ResultData)value;
      int stateFlag = MainActivity.stateFlag;
      if (result.resultCode == -1) {
         Intent data = result.data;
         String email;
         if (data != null) {
            email = data.getStringExtra("authAccount");
         } else {
            email = null;
         }

         if (email == null) {
            email = "";
         }

         LogTree tree = LogFacade.DEFAULT;
         "Picked Account Info: ".concat(email);
         Object[] args = new Object[0];
         tree.getClass();
         LogTree.debug(args);
      }

   }

   /**
    * Always throws IllegalStateException, whatever the kind.
    */
   public Object get() {
      throw new IllegalStateException();
   }

   public void subscribeWith(CompletionObserver observer) {
   }

   public void run() {
   }

   /**
    * Kind 14 passes a record only when both its installation id and its auth token value are
    * non-empty. Every other kind returns the negation of a Boolean: false gives true, true gives
    * false.
    */
   public boolean test(Object value) {
      boolean flag;
      switch (this.kind) {
         case 13:
            flag = (Boolean)value;
            break;
         case 14:
            InstallationRecord record = (InstallationRecord)value;
            if (!TextUtils.isEmpty(record.installationId)) {
               if (!TextUtils.isEmpty(record.authToken.value)) {
                  return true;
               }
            }

            return false;
         default:
            flag = (Boolean)value;
      }

      return flag ^ true;
   }
}
