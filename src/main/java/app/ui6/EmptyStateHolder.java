/*
 * Holds one app-wide nullable state flow that starts as null, with emptyFlow as its read-only
 * view.
 */
package app.ui6;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class EmptyStateHolder {
    public static final MutableStateFlow emptyState = StateFlowKt.MutableStateFlow(null);
    public static final StateFlow emptyFlow = FlowKt.asStateFlow(EmptyStateHolder.emptyState);
}
