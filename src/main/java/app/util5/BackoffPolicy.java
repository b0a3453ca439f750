/*
 * Enum of two backoff policy values, EXPONENTIAL first and LINEAR second.
 */
package app.util5;

public enum BackoffPolicy {
    EXPONENTIAL, LINEAR
}
