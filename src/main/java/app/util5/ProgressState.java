/*
 * Progress state whose toString gives IN_PROGRESS for code 0 and SUCCESS for any other code.
 */
package app.util5;

public final class ProgressState extends com.bumptech.glide.d_2 {

    public final int code;

    public ProgressState(int code) {
        super();
        this.code = code;
    }

    @Override
    public final String toString() {
        return code == 0 ? "IN_PROGRESS" : "SUCCESS";
    }

}
