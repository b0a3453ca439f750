/*
 * Runs the catch callback on the sink, and if it throws a different error, attaches the original
 * error to it as suppressed.
 */
package app.dispatch2

import functions.ActionCallback

suspend fun EventSink.handleCatch(f: ActionCallback, e: Throwable?) {
    try { f.invoke(this, e) } catch (primary: Throwable) { if (e !== null && e !== primary) primary.addSuppressed(e); throw primary }
}
