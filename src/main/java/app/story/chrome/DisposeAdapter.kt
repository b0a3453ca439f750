/*
 * Ends one registration that was made for a composition, with the owner and listener types picked
 * by kind. Both arguments are cast to the pair that kind expects, so a mismatched pair fails with
 * a ClassCastException when dispose runs.
 */
package app.story.chrome

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.r_2
import androidx.lifecycle.x_2
import app.analytics8.PlayerLifecycleObserver
import app.components.ReadinessCheck
import androidx.compose.runtime.DisposableEffectResult as Disposable
import app.lifecycle.LifecycleObserverAdapter
import app.providers.ProviderRegistry
import app.restart.LifecycleEventDispatcher
import app.status.FilterWidgetCompanion
import app.theme.ThemeColors
import app.timer.ReelsAnalytics

/**
 * Disposes one registration, selected by [kind]: most kinds remove [listener] from
 * [owner]'s lifecycle or observer list; kind 2 clears the active provider when it is
 * [owner] and unregisters every key held by [listener].
 */
class DisposeAdapter(
    val kind: Int,
    val owner: Any,
    val listener: Any
) : Disposable {
    override fun dispose() {
        // Kinds 0, 3, 5, 6, 7 and any unlisted value all pass the listener to the owner
        // lifecycle's b, differing only in the listener type they expect.
        when (kind) {
            0 -> (owner as LifecycleOwner).lifecycle.b(listener as FilterWidgetCompanion)
            1 -> (owner as r_2).b(listener as x_2)
            2 -> {
                val provider = owner as ReadinessCheck
                // The identity check clears the shared provider only if it is still this owner, so
                // a provider installed by another owner stays in place.
                if (ProviderRegistry.current === provider) {
                    ProviderRegistry.current = null
                }
                val registry = listener as ReelsAnalytics
                // The keys are copied first, so the loop walks a fixed snapshot even if unregister
                // changes registrations.
                for (key in registry.registrations.keys.toList()) {
                    registry.unregister(key as String)
                }
            }
            3 -> (owner as LifecycleOwner).lifecycle.b(listener as LifecycleObserverAdapter)
            // The listener is passed here without a cast.
            4 -> ((owner as ThemeColors).observers::removeObserver)(listener)
            5 -> (owner as LifecycleOwner).lifecycle.b(listener as LifecycleEventDispatcher)
            6 -> (owner as LifecycleOwner).lifecycle.b(listener as PlayerLifecycleObserver)
            7 -> (owner as LifecycleOwner).lifecycle.b(listener as LifecycleEventDispatcher)
            else -> (owner as LifecycleOwner).lifecycle.b(listener as LifecycleObserverAdapter)
        }
    }
}
