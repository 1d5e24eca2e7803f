/*
 * An equality key that stands for FalseSupplier.INSTANCE. getFunction returns that instance,
 * equals holds when the other key's function equals it, and the hash is that instance's hash, so
 * every key of this class is interchangeable.
 */
package app.main;

import kcore.FunctionMarker;
import kruntime.AdaptedFunction;

public final class ConstantSupplierKey implements AdaptedFunction {
   public final FunctionMarker getFunction() {
      return (FunctionMarker)FalseSupplier.INSTANCE;
   }

   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof ConstantSupplierKey) {
         ConstantSupplierKey key = (ConstantSupplierKey)other;
         FunctionMarker function;
         if (key != null) {
            function = key.getFunction();
         } else {
            function = null;
         }

         result = ((FunctionMarker)FalseSupplier.INSTANCE).equals(function);
      } else {
         result = false;
      }

      return result;
   }

   public final int hashCode() {
      return ((FunctionMarker)FalseSupplier.INSTANCE).hashCode();
   }
}
