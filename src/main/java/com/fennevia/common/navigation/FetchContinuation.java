/*
 * Keeps the locals of DeeplinkHandler.resolveDeferred alive across suspension: a map, eight
 * strings, a JsonObject2, the label and the value it was resumed with.
 */
package com.fennevia.common.navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.Map;

import json.JsonObject2;

public final class FetchContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public Map L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public String L$6;
    public String L$7;
    public String L$8;
    public JsonObject2 L$9;
    public int label;
    public Object result;
    public final DeeplinkHandler this$0;

    public FetchContinuation(DeeplinkHandler deeplinkHandler, Continuation continuation2) {
        super(continuation2);
        this.this$0 = deeplinkHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters resolveDeferred with this object and null for the other three arguments; the
        // sign bit set on label just before this marks the call as a resumption.
        return this.this$0.resolveDeferred(this, null, null, null);
    }
}
