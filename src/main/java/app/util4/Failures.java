/*
 * Throws IllegalStateException with the given message; it never returns normally.
 */
package app.util4;

import org.jetbrains.annotations.NotNull;

public abstract class Failures {
    public static final void fail(@NotNull String message) {
        throw new IllegalStateException(message);
    }
}
