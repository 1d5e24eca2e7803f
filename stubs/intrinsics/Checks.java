package intrinsics;

/** Stand-in: another renamed copy of the Kotlin null-check intrinsics; see runtime.Checks. */
public class Checks extends runtime.Checks {
    public static void checkNotNullValue(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }
}
