package app.vpn;

import app.di.ViewModelFactory;

import checks.RuntimeChecks;

import com.ixveren.v2vpn.ui.quarator.QuaraTorFragment;

import kotlin.jvm.functions.Function0;

// Kind 3 is built here; the other kinds stay in the twin under unbuilt/app/vpn/ until the work that
// needs them builds them.
/**
 * Each kind runs a different deferred initializer on the single value it was given, and callers
 * must pass a value of the type that kind casts to.
 */
public final class LazyInitTask implements Function0 {
    public final int kind;
    public final Object value;

    public LazyInitTask(int kind, Object obj) {
        this.kind = kind;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        int currentKind = this.kind;
        switch (currentKind) {
            default: // kind 3
                ViewModelFactory blackListFactory = ((QuaraTorFragment) this.value).viewModelFactory;
                // A factory that was never injected makes the lookup throw, so it never returns
                // null; the trailing throw is never reached.
                if (blackListFactory != null) {
                    return blackListFactory;
                }
                RuntimeChecks.throwUninitialized("viewModelFactory");
                throw null;
        }
    }
}
