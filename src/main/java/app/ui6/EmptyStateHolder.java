package app.ui6;

import app.dispatch2.FlowKt;
import app.dispatch2.MutableStateFlow2;
import app.dispatch2.StateFlow2;

/**
 * Process-wide state that starts as null, exposed read-only through emptyFlow.
 */
public abstract class EmptyStateHolder {
    public static final MutableStateFlow2 emptyState = FlowKt.createState(null);
    public static final StateFlow2 emptyFlow = FlowKt.asStateFlow(EmptyStateHolder.emptyState);
}
