package androidx.lifecycle;

/**
 * Stand-in for the minified name of androidx.lifecycle.Observer: b is onChanged.
 */
public interface H_2 extends Observer {
    void b(Object value);

    @Override
    default void onChanged(Object value) {
        b(value);
    }
}
