/*
 * Defers reading a view-model store until invoke, taking the owner from a Lazy so the owner itself
 * is created only on first use. Variants 0 and 2 run the same lookup; any other variant throws
 * IllegalStateException naming the variant.
 */
package app.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLookup extends Lambda implements Function0 {
    public final int variant;
    public final Object ownerLazy;

    public ViewModelStoreLookup(Lazy ownerLazy, int variant) {
        super(0);
        this.variant = variant;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object ownerLazy = this.ownerLazy;
        switch (variant) {
            case 0:
                return ((ViewModelStoreOwner) ((Lazy) ownerLazy).getValue()).getViewModelStore();
            case 2:
                return ((ViewModelStoreOwner) ((Lazy) ownerLazy).getValue()).getViewModelStore();
        }
        // Variants 1 and 3 give creation extras, which lifecycle 2.3.1 does not have.
        throw new IllegalStateException("variant " + variant);
    }
}
