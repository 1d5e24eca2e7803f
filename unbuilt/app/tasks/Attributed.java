package app.tasks;

import app.rpc.Attributes;

/**
 * A stream that also exposes a set of attributes.
 */
public interface Attributed extends Stream  {
    /**
     * Returns the attributes of this object.
     */
    Attributes getAttributes();
}
