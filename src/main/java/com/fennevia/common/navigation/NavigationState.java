/*
 * Holds one process-wide navigation value that starts as null, is writable through mutableState
 * and is exposed read-only as state.
 */
package com.fennevia.common.navigation;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class NavigationState {
    public static final MutableStateFlow mutableState;
    public static final StateFlow state;

    static {
        MutableStateFlow created = StateFlowKt.MutableStateFlow(null);
        mutableState = created;
        // state is a read-only view of the same flow, so it reports every value written to
        // mutableState.
        state = FlowKt.asStateFlow(created);
    }
}
