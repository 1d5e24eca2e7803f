/*
 * Exposes its context and receives a finished result through resumeWith.
 */
package app.context;

public interface ContinuationLike {
    public CoroutineContextLike getContext();

    public void resumeWith(Object result);
}
