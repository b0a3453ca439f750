/*
 * Failure result whose output data is always i_2.b. Equality depends only on the exact class and
 * that data, so two instances with equal data compare equal.
 */
package app.util5;

import app.util5.i_2;
import app.util5.u_2;

public final class FailureResult extends u_2 {

    public final i_2 outputData;

    public FailureResult() {
        super();
        i_2 data = i_2.b;
        outputData = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o != null && getClass() == o.getClass()) {
            FailureResult failure = (FailureResult) o;
            return outputData.equals(failure.outputData);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The class-name term keeps this hash apart from SuccessResult hashes built from equal
        // data.
        return 31 * FailureResult.class.getName().hashCode() + outputData.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure {mOutputData=" + outputData + '}';
    }
}
