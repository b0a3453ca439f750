/*
 * Runnable that sets the shared AtomicBoolean to true when run. index selects a switch branch, but
 * every index, including 0, sets the same flag.
 */
package app.util5;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetter implements Runnable {

    public final int index;

    public final AtomicBoolean flag;

    public FlagSetter(AtomicBoolean flag, int index) {
        this.index = index;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                flag.set(true);
                break;
            default:
                flag.set(true);
        }
    }
}
