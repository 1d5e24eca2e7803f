package logging;

import log.Logger;

/** Stand-in for the Timber logger (not served by Maven Central) under a second renamed name. */
public final class LoggerHolder {
    public static final Logger logger = new Logger();
}
