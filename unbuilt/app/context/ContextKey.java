/*
 * Shared key under which ContextFolder finds the ContextElement it reorders.
 */
package app.context;

public final class ContextKey implements Key {
    public static final ContextKey INSTANCE = new ContextKey();
}
