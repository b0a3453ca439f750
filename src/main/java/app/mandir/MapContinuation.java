/*
 * Keeps the suspended state of DeeplinkObserver.handleParams in public fields; on resume it stores
 * the incoming value in result, flags label and calls handleParams again with itself as the
 * continuation.
 */
package app.mandir;

import java.util.Map;

import kotlin.coroutines.Continuation;

import app.auth2.MandirDeeplinkData;

// Continuation state for DeeplinkObserver.handleParams.
public final class MapContinuation extends a80.c_2 {

    public MandirDeeplinkData    entry;
    /**
     * OR-ing in 0x80000000 keeps the low bits, so a label of 2 becomes 0x80000002.
     */
    public int          label;
    public Map          map;
    public final DeeplinkObserver owner;
    public Object       result;

    public MapContinuation(DeeplinkObserver deeplinkObserver, Continuation continuation) {
        super(continuation);
        this.owner = deeplinkObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption.
        this.label |= 0x80000000;
        return owner.handleParams(null, this);
    }
}
