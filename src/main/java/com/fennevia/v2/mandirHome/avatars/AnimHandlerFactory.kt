/*
 * Supplies a new Handler bound to the main thread's Looper each time it is invoked.
 */
package com.fennevia.v2.mandirHome.avatars

import android.os.Handler
import android.os.Looper

object AnimHandlerFactory : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
