package e0;

import android.os.Binder;

public abstract class c_2 extends Binder implements d_2 {
    /**
     * Fixed at zero in the static block.
     */
    public static final int g;

    static {
        g = 0;
    }
}
