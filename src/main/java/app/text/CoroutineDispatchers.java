/*
 * Exposes a ScopeHolder taken from DispatcherBridge when this class loads.
 */
package app.text;

import app.coroutine2.DefaultDispatchers;
import app.dispatch.DispatcherHolder;
import app.scope.ScopeHolder;
import app.threadcontext.DispatcherBridge;

public abstract class CoroutineDispatchers {

    public static final ScopeHolder dispatcher;

    static {
        // Reading this static field causes DefaultDispatchers to be initialised before the bridge
        // is read.
        DispatcherHolder defaultDispatcher = DefaultDispatchers.dispatcher;
        dispatcher = DispatcherBridge.dispatcher;
    }
}
