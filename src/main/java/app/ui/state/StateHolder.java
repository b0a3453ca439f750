package app.ui.state;

import v70.n_2;
import v70.o_2;

public abstract class StateHolder {

    /**
     * Created lazily on first use, with no thread synchronization (mode NONE).
     */
    public static final Object lazyValue = n_2.a(o_2.NONE, LambdaFactoryG.INSTANCE);
}
