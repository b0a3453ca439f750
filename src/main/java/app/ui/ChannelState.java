package app.ui;

import app.compose4.ActionState;
import app.splash.SplashAction;

/**
 * Pairs a splash action with a flag store that starts at 0 and is later updated by a collector.
 */
public final class ChannelState {
    public final SplashAction source;
    public final ActionState store;

    public ChannelState(SplashAction source) {
        this.source = source;
        this.store = new ActionState(0);
    }
}
