package result;

/**
 * A value that is handed out once, for LiveData that carries one-shot events (a snackbar, a
 * prompt): observers take it with {@link #getContentIfNotHandled()}.
 */
public class Event {
    private final Object content;
    private boolean hasBeenHandled;

    public Event(Object content) {
        this.content = content;
    }

    /** The content the first time it is asked for, then null. */
    public final synchronized Object getContentIfNotHandled() {
        // Synchronized, so two observers on different threads cannot both receive the content.
        // Exactly one caller gets it.
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /** The content, whether handled or not. */
    public final Object peekContent() {
        return content;
    }
}
