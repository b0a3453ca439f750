/*
 * Pairs a DataSource with a signal channel created once per session. close offers Unit on that
 * channel, so anything observing onCloseFlow is told the session ended.
 */
package app.compose2;

import app.input.ResultScope;

import kotlin.Unit;

import app.text.split.TransitionSerializer;

import app.flow.SignalChannel;

public final class SessionCloser implements ResultScope {
    public final DataSource compositionStore;
    public final SignalChannel onCloseFlow;

    public SessionCloser(DataSource dataSource) {
        this.compositionStore = dataSource;
        this.onCloseFlow = TransitionSerializer.create(0, 7, null);
    }

    @Override
    public final void close() {
        this.onCloseFlow.offer(Unit.INSTANCE);
    }
}
