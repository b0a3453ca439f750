/*
 * Process-wide logger in which every method does nothing unless enabled is true. When enabled,
 * each method formats its message if it takes one, then calls LogSink.record.
 */
package app.logging3;

import java.util.Locale;

public final class DebugLogger {
    /**
     * volatile makes the instance written inside the lock visible to threads that read it without
     * locking.
     */
    public static volatile DebugLogger instance;
    public final LogSink sink;
    /**
     * Starts false and is never set here; it is a public field.
     */
    public boolean enabled;

    public DebugLogger() {
        this.enabled = false;
        this.sink = LogSink.getInstance();
    }

    /**
     * The second check under the class lock stops two racing threads from both constructing an
     * instance.
     */
    public static DebugLogger getInstance() {
        DebugLogger r = instance;
        if (r != null) return r;
        synchronized (DebugLogger.class) {
            r = instance;
            if (r != null) return r;
            r = new DebugLogger();
            instance = r;
            return r;
        }
    }

    public final void trace() {
        if (enabled) {
            sink.record();
        }
    }

    public final void debug(String fmt, Object... args) {
        if (enabled) {
            // Formatting uses Locale.ENGLISH, so output doesn't depend on the device locale; a
            // pattern that doesn't fit args throws IllegalFormatException.
            String.format(Locale.ENGLISH, fmt, args);
            sink.record();
        }
    }

    public final void info(String fmt, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, fmt, args);
            sink.record();
        }
    }

    public final void warn(String fmt, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, fmt, args);
            sink.record();
        }
    }

    public final void error(String fmt, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, fmt, args);
            sink.record();
        }
    }

    public final void flush() {
        if (enabled) {
            sink.record();
        }
    }
}
