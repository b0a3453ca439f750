/*
 * Failure state carrying a Throwable. toString shows its message, and a null throwable makes
 * toString throw.
 */
package app.util5;

public final class FailureState extends com.bumptech.glide.d_2 {

    public final Throwable throwable;

    public FailureState(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.throwable.getMessage() + ")";
    }

}
