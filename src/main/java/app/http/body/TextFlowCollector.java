/*
 * Adapts a source flow. Collecting it wraps the downstream collector, parser, charset, decoder and
 * extra value in a d1_2, then collects the source into that wrapper. The wrapper is made again on
 * each collect call, so each collection gets its own instance.
 */
package app.http.body;

import app.dispatch2.i_2;
import app.dispatch2.j_2;
import app.dispatch2.l_2;

import java.nio.charset.Charset;

import app.widgets.d1_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TextFlowCollector implements i_2 {
    public final Charset charset;
    public final t60.a_2 decoder;
    public final Object extra;
    public final l_2 source;
    public final z50.g parser;

    public TextFlowCollector(l_2 user, z50.g type, Charset decode, t60.a_2 trim, Object obj) {
        this.source = user;
        this.parser = type;
        this.charset = decode;
        this.decoder = trim;
        this.extra = obj;
    }

    @Override
    public final Object collect(j_2 flow, Continuation continuation) {
        l_2 flow2 = this.source;
        z50.g c = this.parser;
        Charset encoding = this.charset;
        t60.a_2 extractor = this.decoder;
        final Object obj = this.extra;

        // The trailing 1 goes to d1_2 as is.
        d1_2 obj4 = new d1_2(flow, c, encoding, extractor, obj, 1);

        Object obj2 = flow2.collect(obj4, continuation);
        // Returning the marker unchanged lets the caller suspend. Any other result means the
        // source finished, and the call reports Unit.
        if (obj2 == z70.a_2.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return Unit.INSTANCE;
    }
}
