package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import result.Event;

/**
 * Observer of one-shot events: each Event's content goes to the function once, so a value that
 * is delivered again (a new view observing, a configuration change) does not act twice.
 */
public final class ObserverAdapter implements Observer {
    public final int kind;
    public final Function1 function;

    public ObserverAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        // Values that are not Events are ignored.
        if (value instanceof Event) {
            Object content = ((Event) value).getContentIfNotHandled();
            // null content means the event was already handled, so an Event holding null never
            // reaches the function.
            if (content != null) {
                function.invoke(content);
            }
        }
    }
}
