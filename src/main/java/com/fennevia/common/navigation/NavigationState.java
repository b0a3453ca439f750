package com.fennevia.common.navigation;

import app.dispatch2.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class NavigationState {
    public static final MutableStateFlow mutableState;
    public static final StateFlow state;

    static {
        // Starts as null, so collectors must handle an empty state until something is published.
        MutableStateFlow created = FlowKt.newMutable(null);
        mutableState = created;
        // Outside code gets a read-only view; only mutableState can publish values.
        state = FlowKt.asReadOnly(created);
    }
}
