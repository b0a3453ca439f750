package com.fennevia.v2.calendar.utils;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns the app bar's scroll offset into three states and reports only the changes: EXPANDED at
 * offset 0, COLLAPSED once the whole scroll range is used, IDLE in between.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            onStateChanged(appBarLayout, state);
        }
        currentState = state;
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
