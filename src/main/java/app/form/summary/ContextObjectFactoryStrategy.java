/*
 * Captures a context and the init request when d runs, and reports true from b, as an object
 * factory initialization strategy.
 */
package app.form.summary;

import android.content.Context;

import app.sdk.InitRequest;
import app.sdk.InitResponse;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

public class ContextObjectFactoryStrategy implements ObjectFactoryInitializationStrategy {
    public Context context;
    public InitRequest initState;

    @Override
    public final void d(InitRequest initState, InitResponse initResponse) {
        // The context is taken from the static InitRequest.DEFAULT_CONTEXT rather than from an
        // argument, and both public fields stay null until d is called.
        this.context = InitRequest.DEFAULT_CONTEXT;
        this.initState = initState;
    }

    @Override
    public final boolean b() {
        return true;
    }
}
