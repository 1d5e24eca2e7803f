package result;

/**
 * What a use case or a remote call gives back: a {@link Success} with its data or a
 * {@link Failure} with its exception.
 */
public abstract class Outcome {
    /**
     * Package-private, so Success and Failure in this package are the only kinds.
     */
    Outcome() {
    }
}
