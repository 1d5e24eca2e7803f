package app.ui;

import androidx.lifecycle.H_2;

import kotlin.jvm.functions.Function1;

import result.Event;

/**
 * Observer of one-shot events: hands an {@link Event}'s content to the function the first time it
 * is seen, and nothing after that.
 */
public final class LambdaObserver implements H_2 {
    public final int kind;
    public final Function1 function;

    public LambdaObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void b(Object value) {
        Object content = value == null ? null : ((Event) value).getContentIfNotHandled();
        if (content != null) {
            function.invoke(content);
        }
    }
}
