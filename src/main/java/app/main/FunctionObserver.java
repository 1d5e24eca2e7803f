/*
 * Wraps a Kotlin Function1 as a LiveData Observer: each value onChanged receives is passed
 * straight to the function, and the function's result is dropped. Equality and hash code follow
 * the wrapped function, so two wrappers around the same function compare equal. The type field
 * only chooses among switch branches that act alike; branch 1 compares through
 * Intrinsics.areEqual, which tolerates a null delegate, while the others call equals on the
 * function.
 */
package app.main;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that forwards each value to the wrapped function.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final int type;
    public final Function1 function;

    /**
     * Fixes type at 1 and rejects a null function; the two-argument constructor below skips that
     * check.
     */
    public FunctionObserver(Function1 function) {
        this.type = 1;
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override // FunctionAdapter
    public final Function getFunctionDelegate() {
        switch (this.type) {
            case 0:
                return this.function;
            case 1:
                return this.function;
            default:
                return this.function;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                this.function.invoke(obj);
                break;
            case 1:
                this.function.invoke(obj);
                break;
            default:
                this.function.invoke(obj);
                break;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        switch (this.type) {
            case 0:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 1:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
            default:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        switch (this.type) {
            case 0:
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }

    /**
     * VpnViewModel builds its observers through this constructor with type 0.
     */
    public FunctionObserver(Function1 function, int type) {
        this.type = type;
        this.function = function;
    }
}
