package Z6;

/** Stand-in: the minified Kotlin null-check intrinsics, name first; see runtime.Checks. */
public final class h_2 {
    public static boolean a(Object first, Object second) {
        return runtime.Checks.areEqual(first, second);
    }

    public static void b(Object value) {
        runtime.Checks.checkNotNull(value);
    }

    public static void d(String expression, Object value) {
        runtime.Checks.checkNotNullExpressionValue(expression, value);
    }

    public static void e(String name, Object value) {
        runtime.Checks.checkNotNullParameter(name, value);
    }

    public static void g(String name) {
        runtime.Checks.throwUninitializedPropertyAccessException(name);
    }
}
