/*
 * Six network requirement values, NOT_REQUIRED first, in ordinal order.
 */
package app.util5;

public enum NetworkType {
    NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED
}
