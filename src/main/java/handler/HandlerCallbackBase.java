/*
 * Empty abstract base that subclasses extend to supply an Android Handler.Callback.
 */
package handler;

import android.os.Handler;

public abstract class HandlerCallbackBase implements Handler.Callback
{
}
