/*
 * Concrete subclass that passes a kind, two values and a flag unchanged to AbstractValueHolder.
 */
package wrapper;

import holders.AbstractValueHolder;

public final class ValueHolder extends AbstractValueHolder {

    public ValueHolder(int kind, Object first, Object second, boolean flag) {
        super(kind, first, second, flag);
    }
}
