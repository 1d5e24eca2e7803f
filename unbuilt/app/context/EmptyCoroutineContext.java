/*
 * Acts as the context with no elements: fold returns the initial value, get returns null, minusKey
 * returns itself and plus returns the other context, which makes it the identity for plus. Key and
 * context arguments first go through Checks.checkNotNullParameter.
 */
package app.context;

import functions.Folder;

import java.io.Serializable;

import runtime.Checks;

public final class EmptyCoroutineContext
implements CoroutineContextLike,
Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public CoroutineContextLike minusKey(Key key) {
        Checks.checkNotNullParameter("key", key);
        return this;
    }

    public int hashCode() {
        return 0;
    }

    @Override
    public Object fold(Object initial, Folder folder) {
        return initial;
    }

    @Override
    public CoroutineContextLike plus(CoroutineContextLike context) {
        Checks.checkNotNullParameter("context", context);
        return context;
    }

    @Override
    public ElementLike get(Key key) {
        Checks.checkNotNullParameter("key", key);
        return null;
    }

    public String toString() {
        return "EmptyCoroutineContext";
    }
}
