/*
 * Supplies a value from MainActivity without arguments: kind 0 returns activity.c(), and every
 * other kind returns activity.b().
 */
package app.main;

import com.ixveren.v2vpn.MainActivity;

import kfunctions.NoArgFunction;
import kruntime.ArityLambda;

public final class ActivitySupplier extends ArityLambda implements NoArgFunction {
   public final MainActivity activity;
   public final int kind;

   public ActivitySupplier(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
      super(0);
   }

   public final Object invoke() {
      int currentKind = this.kind;
      Object value;
      if (currentKind != 0) {
         value = this.activity.b();
      } else {
         value = this.activity.c();
      }

      return value;
   }
}
