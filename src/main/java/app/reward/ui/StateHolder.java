package app.reward.ui;

import app.dispatch2.e2_2;
import app.dispatch2.l1_2;
import app.dispatch2.t_2;

/**
 * Holds a nullable state that starts as null, with a read-only view built over the same mutable
 * state.
 */
public final class StateHolder {
    public final e2_2 mutableState = t_2.c(null);
    public final l1_2 state = t_2.g(mutableState);
}
