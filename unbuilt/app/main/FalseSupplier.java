/*
 * A shared no-argument function that always returns a boxed false.
 */
package app.main;

import kfunctions.NoArgFunction;

public final class FalseSupplier implements NoArgFunction {
   public static final FalseSupplier INSTANCE = new FalseSupplier();

   public final Object invoke() {
      return false;
   }
}
