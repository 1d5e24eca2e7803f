/*
 * Process-wide logger made once by getInstance with double-checked locking, holding the shared
 * FlagSupplier, which its constructor makes when none exists yet. Each method works only while
 * enabled is true; enabled starts false and is a public field that callers set. Messages are
 * formatted with Locale.ENGLISH, so digits and separators do not follow the device locale.
 */
package appset;

import java.util.Locale;

public final class DebugLogger {
    /**
     * volatile, so a thread that sees a non-null instance also sees the logger fully built.
     */
    public static volatile DebugLogger instance;
    public final FlagSupplier supplier;
    public boolean enabled = false;

    public DebugLogger() {
        FlagSupplier shared;
        // Locking on FlagSupplier.class means concurrent first constructions share one kind 0
        // supplier.
        synchronized (FlagSupplier.class) {
            if (FlagSupplier.shared == null) {
                FlagSupplier.shared = new FlagSupplier(0);
            }
            shared = FlagSupplier.shared;
        }
        supplier = shared;
    }

    public static DebugLogger getInstance() {
        if (instance == null) {
            synchronized (DebugLogger.class) {
                if (instance == null) {
                    instance = new DebugLogger();
                }
            }
        }
        return instance;
    }

    public final void flush() {
        if (enabled) supplier.getClass();
    }

    // The formatted message is not written anywhere.
    public final void debug(String str, Object... objArr) {
        if (enabled) {
            // String.format still throws IllegalFormatException when the arguments do not fit str,
            // so a bad pattern fails only while enabled.
            String.format(Locale.ENGLISH, str, objArr);
            supplier.getClass();
        }
    }

    public final void info(String str, Object... objArr) {
        if (enabled) {
            String.format(Locale.ENGLISH, str, objArr);
            supplier.getClass();
        }
    }

    public final void warn(String str, Object... objArr) {
        if (enabled) {
            String.format(Locale.ENGLISH, str, objArr);
            supplier.getClass();
        }
    }

    public final void clear() {
        if (enabled) supplier.getClass();
    }

    public final void error(String str, Object... objArr) {
        if (enabled) {
            String.format(Locale.ENGLISH, str, objArr);
            supplier.getClass();
        }
    }
}
