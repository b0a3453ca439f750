/*
 * Retry result with no state: every RetryResult equals every other, all share the class-name hash,
 * and each prints as Retry.
 */
package app.util5;

import app.util5.u_2;

public final class RetryResult extends u_2 {

    @Override
    public final boolean equals(Object o) {
        return this == o || (o != null && getClass() == o.getClass());
    }

    @Override
    public final int hashCode() {
        return RetryResult.class.getName().hashCode();
    }


    @Override
    public final String toString() {
        return "Retry";
    }
}
