package go;

/** Stand-in for gomobile's go.Seq: the native side is given the application context. */
public final class Seq {
    public static volatile Object context;

    public static void setContext(Object ctx) {
        context = ctx;
    }
}
