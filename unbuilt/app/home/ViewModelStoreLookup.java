package app.home;

import androidx.lifecycle.e0_2;

/**
 * Every call forces the lazy owner again; variants 0 and 2 behave alike, as do variant 1 and the
 * default.
 */
public final class ViewModelStoreLookup extends Z6.i_2 implements Y6.a_2 {
    public final int variant;
    public final Object ownerLazy;

    public ViewModelStoreLookup(L6.c_2 ownerLazy, int variant) {
        super(0);
        this.variant = variant;
        this.ownerLazy = ownerLazy;
    }

    @Override // Y6.a_2
    public final Object a() {
        int variant = this.variant;
        Object ownerLazy = this.ownerLazy;
        switch (variant) {
            case 0:
                return ((e0_2) ((L6.c_2) ownerLazy).getValue()).c();
            case 1:
                e0_2 owner = (e0_2) ((L6.c_2) ownerLazy).getValue();
                // Owners that are not androidx.lifecycle.j get the fallback r0.a_2.b instead of
                // their own b().
                androidx.lifecycle.j extrasOwner = owner instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) owner : null;
                return extrasOwner != null ? extrasOwner.b() : r0.a_2.b;
            case 2:
                return ((e0_2) ((L6.c_2) ownerLazy).getValue()).c();
            default:
                e0_2 owner2 = (e0_2) ((L6.c_2) ownerLazy).getValue();
                androidx.lifecycle.j extrasOwner2 = owner2 instanceof androidx.lifecycle.j ? (androidx.lifecycle.j) owner2 : null;
                return extrasOwner2 != null ? extrasOwner2.b() : r0.a_2.b;
        }
    }
}
