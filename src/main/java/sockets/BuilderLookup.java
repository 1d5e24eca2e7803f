package sockets;

/**
 * The OkHttp channel builder class, looked up once by name; null when grpc-okhttp is not on the
 * classpath.
 */
public final class BuilderLookup {
    /**
     * Resolved once when the class loads; callers must check for null before use.
     */
    public static final Class<?> builderClass = find();

    private static Class<?> find() {
        try {
            return Class.forName("io.grpc.okhttp.OkHttpChannelBuilder");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
