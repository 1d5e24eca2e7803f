/*
 * Context contract: fold visits elements, get finds by key, minusKey removes, and plus merges.
 */
package app.context;

import functions.Folder;

public interface CoroutineContextLike {
    public Object fold(Object initial, Folder folder);

    public ElementLike get(Key key);

    public CoroutineContextLike minusKey(Key key);

    public CoroutineContextLike plus(CoroutineContextLike context);
}
