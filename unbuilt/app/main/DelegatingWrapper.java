/*
 * Adapts a one-argument function to the H_2 interface, with kind giving the delegate's expected
 * type: 0 an ActivityEventHandler, 1 to 3 an ObserverFunction, any other kind an ObserverHandler.
 * b passes its argument to the delegate's invoke and drops the result. getFunction exposes the
 * delegate, and equals and hashCode follow it, so two wrappers around the same function compare
 * equal.
 */
package app.main;

import androidx.lifecycle.H_2;

import kcore.FunctionMarker;
import kfunctions.SingleArgFunction;
import kruntime.AdaptedFunction;

public final class DelegatingWrapper implements H_2, AdaptedFunction {
   public final SingleArgFunction delegate;
   public final int kind;

   /**
    * The delegate is cast on each use, so a delegate that does not match its kind throws
    * ClassCastException on first use, not here.
    */
   public DelegatingWrapper(SingleArgFunction delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * Kinds 1, 2 and 3 cast the same way; only kind 0 and the default differ.
    */
   public final FunctionMarker getFunction() {
      int currentKind = this.kind;
      FunctionMarker function;
      if (currentKind != 0) {
         if (currentKind != 1) {
            if (currentKind != 2) {
               if (currentKind != 3) {
                  function = (ObserverHandler)this.delegate;
               } else {
                  function = (ObserverFunction)this.delegate;
               }
            } else {
               function = (ObserverFunction)this.delegate;
            }
         } else {
            function = (ObserverFunction)this.delegate;
         }
      } else {
         function = (ActivityEventHandler)this.delegate;
      }

      return function;
   }

   public final void b(Object value) {
      switch (this.kind) {
         case 0:
            ((ActivityEventHandler)this.delegate).invoke(value);
            break;
         case 1:
            ((ObserverFunction)this.delegate).invoke(value);
            break;
         case 2:
            ((ObserverFunction)this.delegate).invoke(value);
            break;
         case 3:
            ((ObserverFunction)this.delegate).invoke(value);
            break;
         default:
            ((ObserverHandler)this.delegate).invoke(value);
      }

   }

   /**
    * Equal only to objects that are both H_2 and AdaptedFunction and whose getFunction result
    * equals this delegate. The other object's kind is not compared, so wrappers of kind 1 and kind
    * 2 around the same ObserverFunction are equal.
    */
   public final boolean equals(Object other) {
      boolean result;
      switch (this.kind) {
         case 0:
            result = other instanceof H_2 && other instanceof AdaptedFunction ? ((ActivityEventHandler)this.delegate).equals(((AdaptedFunction)other).getFunction()) : false;
            break;
         case 1:
            result = other instanceof H_2 && other instanceof AdaptedFunction ? ((ObserverFunction)this.delegate).equals(((AdaptedFunction)other).getFunction()) : false;
            break;
         case 2:
            result = other instanceof H_2 && other instanceof AdaptedFunction ? ((ObserverFunction)this.delegate).equals(((AdaptedFunction)other).getFunction()) : false;
            break;
         case 3:
            result = other instanceof H_2 && other instanceof AdaptedFunction ? ((ObserverFunction)this.delegate).equals(((AdaptedFunction)other).getFunction()) : false;
            break;
         default:
            result = other instanceof H_2 && other instanceof AdaptedFunction ? ((ObserverHandler)this.delegate).equals(((AdaptedFunction)other).getFunction()) : false;
      }

      return result;
   }

   /**
    * Uses the delegate's hash so that it agrees with equals, which compares delegates.
    */
   public final int hashCode() {
      int hash;
      switch (this.kind) {
         case 0:
            hash = ((ActivityEventHandler)this.delegate).hashCode();
            break;
         case 1:
            hash = ((ObserverFunction)this.delegate).hashCode();
            break;
         case 2:
            hash = ((ObserverFunction)this.delegate).hashCode();
            break;
         case 3:
            hash = ((ObserverFunction)this.delegate).hashCode();
            break;
         default:
            hash = ((ObserverHandler)this.delegate).hashCode();
      }

      return hash;
   }
}
