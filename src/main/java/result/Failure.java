package result;

/**
 * A failed call and the exception it failed with.
 */
public final class Failure extends Outcome {
    public final Exception exception;

    /**
     * The exception is kept as given; null is not rejected here.
     */
    public Failure(Exception exception) {
        this.exception = exception;
    }
}
