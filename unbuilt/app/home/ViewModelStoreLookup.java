/*
 * Reads the owner from a lazy holder on each invoke. It returns b() of the owner when the owner is
 * an androidx.lifecycle.j, and otherwise the static r0.a_2.b. The case 1 branch and the default
 * branch are identical, so every variant gives the same result.
 */
package app.home;

import androidx.lifecycle.e0_2;

/**
 * Twin of ViewModelStoreLookup: variants 1 and 3 give creation extras, which lifecycle 2.3.1 lacks.
 */
public final class ViewModelStoreLookup extends Z6.i_2 implements Y6.a_2 {
    public final Object a() {
        int variant = this.variant;
        Object ownerLazy = this.ownerLazy;
        switch (variant) {
            case 1:
                e0_2 owner = (e0_2) ((L6.c_2) ownerLazy).getValue();
                androidx.lifecycle.j extrasOwner = owner instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) owner : null;
                return extrasOwner != null ? extrasOwner.b() : r0.a_2.b;
            default:
                e0_2 owner2 = (e0_2) ((L6.c_2) ownerLazy).getValue();
                androidx.lifecycle.j extrasOwner2 = owner2 instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) owner2 : null;
                return extrasOwner2 != null ? extrasOwner2.b() : r0.a_2.b;
        }
    }
}
