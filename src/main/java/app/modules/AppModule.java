package app.modules;

/**
 * The application module object the component is built with; no provider reads it.
 */
public final class AppModule {
    public final int kind;

    public AppModule(int kind) {
        this.kind = kind;
    }
}
