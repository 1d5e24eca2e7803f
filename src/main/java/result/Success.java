package result;

/**
 * A finished call and its data (read as {@code data} from Java and as {@code value} from Kotlin).
 */
public final class Success extends Outcome {
    public final Object data;

    public Success(Object data) {
        this.data = data;
    }

    /**
     * Same field as data; Kotlin reads this getter as value.
     */
    public final Object getValue() {
        return this.data;
    }
}
