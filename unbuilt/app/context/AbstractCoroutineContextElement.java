/*
 * Base class for a context element that carries its own key. fold applies the folder once, to the
 * initial value and this element. get, minusKey and plus delegate to ContextUtils with this
 * element as the receiver.
 */
package app.context;

import functions.Folder;

import utils.ContextUtils;

public abstract class AbstractCoroutineContextElement implements ElementLike {
    public final Key key;

    public AbstractCoroutineContextElement(Key key) {
        this.key = key;
    }

    @Override
    public CoroutineContextLike minusKey(Key key) {
        return ContextUtils.minusPolymorphicKey(this, key);
    }

    @Override
    public final Key getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Object initial, Folder folder) {
        return folder.apply(initial, this);
    }

    @Override
    public final CoroutineContextLike plus(CoroutineContextLike context) {
        return ContextUtils.plusImpl(this, context);
    }

    @Override
    public ElementLike get(Key key) {
        return ContextUtils.getPolymorphicElement(this, key);
    }
}
