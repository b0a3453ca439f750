/*
 * Four policy values, of which only REPLACE carries the d_2 annotation.
 */
package app.util5;

import v70.d_2;

public enum ExistingWorkPolicy {
    @d_2 REPLACE,
    KEEP,
    UPDATE,
    CANCEL_AND_REENQUEUE
}
