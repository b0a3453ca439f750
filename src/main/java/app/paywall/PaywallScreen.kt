/*
 * Ties PaywallAnalytics to a composable's lifecycle. Keyed effects send page entry and impression
 * events, and a lifecycle observer sends the exit event on each stop. A remembered
 * InteractionCallbacks forwards bottomsheet shows and dismissals to the tracking methods.
 */
package app.paywall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui6.ApiStateSuccess
import app.content.InteractionCallbacks

@Composable
fun PaywallAnalytics.paywallEffects(
    params: Map<String, String>,
    state: ApiStateSuccess<*>,
    entrySource: String?,
    contentSource: String?,
    selectedPlan: String?,
    variantName: String?,
    navSelected: () -> String?
) {
    // Page entry, repeated whenever the params change
    LaunchedEffect(params) {
        // Re-running on new params also resets the entry mark that impression and exit times are
        // measured from.
        trackPageEntry(entrySource, contentSource, selectedPlan, null)
    }

    // Page impression for each new state
    LaunchedEffect(state) {
        // navSelected is read when this effect runs, so it yields the current selection.
        trackPageImpression(
            entrySource,
            contentSource,
            selectedPlan,
            variantName,
            navSelected(),
            null
        )
    }

    // Page exit
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is built once per lifecycle owner; this lets it read the latest variantName,
    // while the other arguments keep their values from when it was created.
    val currentVariant by rememberUpdatedState(variantName)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                // Runs on every ON_STOP, so each trip to the background sends another exit event.
                trackPageExit(
                    entrySource,
                    contentSource,
                    selectedPlan,
                    currentVariant,
                    emptyMap(),
                )
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

// region Callbacks builder

@Composable
fun PaywallAnalytics.paywallCallbacks(
    entrySource: String?,
): InteractionCallbacks {
    // Keyed on this instance and entrySource, so the same callbacks object survives recomposition
    // until either changes.
    return remember(this, entrySource) {
        // The dismiss lambda casts its first two arguments to String and throws ClassCastException
        // if either is another type.
        InteractionCallbacks(
            { _: Int, _: String -> trackBottomsheetImpression(entrySource) },
            { exitType, name, _ -> trackBottomsheetDismiss(exitType as String, name as String, entrySource) },
        )
    }
}

//endregion
