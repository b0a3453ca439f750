/*
 * Immutable ActionPayload carrying the pointer Record it was created with.
 */
package app.gesture2;

import app.pointer.Record;

public final class StartEvent extends ActionPayload {
    public final Record request;

    public StartEvent(Record request) {
        this.request = request;
    }
}
