/*
 * Four policy values for existing periodic work, REPLACE first, in ordinal order.
 */
package app.util5;

public enum ExistingPeriodicWorkPolicy {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE
}
