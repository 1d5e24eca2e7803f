/*
 * Element type that ContextFolder expects to find under ContextKey.
 */
package app.context;

public interface ContextElement extends ElementLike {
}
