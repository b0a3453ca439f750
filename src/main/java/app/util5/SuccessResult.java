/*
 * Success result whose output data is always i_2.b. Equality checks the exact class and then that
 * data, so any two instances with equal data are equal.
 */
package app.util5;

import app.util5.i_2;
import app.util5.u_2;

public final class SuccessResult extends u_2 {

    public final i_2 outputData;

    public SuccessResult() {
        super();
        i_2 data = i_2.b;
        this.outputData = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o != null && getClass() == o.getClass()) {
            SuccessResult success = (SuccessResult) o;
            return outputData.equals(success.outputData);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The class-name factor separates this hash from a FailureResult built from the same data.
        return SuccessResult.class.getName().hashCode() * 31 + this.outputData.hashCode();
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + outputData + '}';
    }
}
