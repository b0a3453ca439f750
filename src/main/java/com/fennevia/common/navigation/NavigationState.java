package com.fennevia.common.navigation;

import app.dispatch2.FlowKt;
import app.dispatch2.MutableStateFlow2;
import app.dispatch2.StateFlow2;

public abstract class NavigationState {
    public static final MutableStateFlow2 mutableState;
    public static final StateFlow2 state;

    static {
        // Starts as null, so collectors must handle an empty state until something is published.
        MutableStateFlow2 created = FlowKt.newMutable(null);
        mutableState = created;
        // Outside code gets a read-only view; only mutableState can publish values.
        state = FlowKt.asReadOnly(created);
    }
}
