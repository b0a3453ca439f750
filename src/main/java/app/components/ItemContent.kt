package app.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import network.pitru.PitruPakshaSheetData

/**
 * Content for a Pitru Paksha sheet entry: renders the data together with the given content
 */
internal fun itemContent(content: @Composable () -> Unit): @Composable (data: PitruPakshaSheetData) -> Unit =
    { data ->
        renderSheetContent(data, rememberContent(content))
    }

/**
 * Lazy list item that only shows the given content
 */
internal fun lazyItemContent(content: @Composable () -> Unit): @Composable LazyItemScope.() -> Unit =
    {
        content()
    }
