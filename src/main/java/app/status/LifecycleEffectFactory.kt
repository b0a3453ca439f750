/*
 * Picks one of three setups by profileSource when the effect starts. Each one builds a
 * FilterWidgetCompanion over the shared job and product states with its own mode number and adds
 * it as an observer of the owner's lifecycle. It then returns a disposal result built from the
 * same owner and that same observer instance.
 */
package app.status

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.story.chrome.DisposeAdapter
import app.ui.ListenerRemover

/**
 * DisposableEffect body that registers a lifecycle observer on [lifecycleOwner]
 * and returns the matching disposal result.
 */
class LifecycleEffectFactory(
    private val lifecycleOwner: LifecycleOwner,
    private val job: MutableState<Any?>,
    private val product: MutableState<Any?>,
    private val profileSource: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(DisposableEffectResult: DisposableEffectScope): DisposableEffectResult {
        // 0 and 1 get their own branches. Any other value, such as 7 or -1, falls to the last
        // branch, which uses mode 2 and a DisposeAdapter instead of a ListenerRemover.
        return when (profileSource) {
            0 -> {
                val filterWidgetCompanion = FilterWidgetCompanion(job, product, 0)
                lifecycleOwner.lifecycle.addObserver(filterWidgetCompanion)
                // The first argument differs per branch (3 here, 5 below), and the observer passed
                // must be the instance registered on the line above.
                ListenerRemover(3, lifecycleOwner, filterWidgetCompanion)
            }

            1 -> {
                val filterWidgetCompanion = FilterWidgetCompanion(job, product, 1)
                lifecycleOwner.lifecycle.addObserver(filterWidgetCompanion)
                ListenerRemover(5, lifecycleOwner, filterWidgetCompanion)
            }

            else -> {
                val filterWidgetCompanion = FilterWidgetCompanion(job, product, 2)
                lifecycleOwner.lifecycle.addObserver(filterWidgetCompanion)
                DisposeAdapter(0, lifecycleOwner, filterWidgetCompanion)
            }
        }
    }
}
