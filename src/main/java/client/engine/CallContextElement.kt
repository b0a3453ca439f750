package client.engine

import kotlin.coroutines.CoroutineContext

/**
 * The context as a [CoroutineContext.Element] used for an ongoing HTTP call.
 */
public class CallContextElement(public val callContext: CoroutineContext) : CoroutineContext.Element {

    override val key: CoroutineContext.Key<*>
        get() = Key

    /**
     * The companion is the key, so a context holds at most one CallContextElement.
     */
    public companion object Key : CoroutineContext.Key<CallContextElement>
}
