package logging;

import logtree.LogHelper;

/** Stand-in for the Timber logger (not served by Maven Central) under a renamed name: the planted tree. */
public final class Logger {
    public static final LogHelper tree = new LogHelper();
}
