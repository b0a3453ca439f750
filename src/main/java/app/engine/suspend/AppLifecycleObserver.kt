/*
 * Adapts lifecycle start and stop callbacks into the two supplied lambdas, calling onForeground on
 * start and onBackground on stop.
 */
package app.engine.suspend

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver(private val onForeground: () -> Unit, private val onBackground: () -> Unit) :
    DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = onForeground()
    override fun onStop(owner: LifecycleOwner) = onBackground()
}
