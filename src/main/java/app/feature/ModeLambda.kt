/*
 * One callback class does three jobs, chosen by mode. Mode 0 writes selection-handle info into a
 * semantics receiver. Mode 1, the one the secondary constructor fixes, sets up a TextureView for a
 * VideoPlayer. Any other mode registers an API base URL and an HttpClient in a Koin module. Each
 * branch reads third, first, second and the argument as its own types, so a caller must pass what
 * the chosen branch casts to, or invoke fails with a ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.feature

import android.view.TextureView
import org.koin.core.qualifier.named
import io.ktor.client.HttpClient
import app.media.applyVideoAspectRatio
import org.koin.core.module.Module as ModuleBuilder
import app.analytics7.HttpClientDefinition
import app.analytics8.VideoPlayer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as AttributeCollector
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.foundation.text.selection.OffsetProvider as HandlePositionSource
import androidx.compose.foundation.text.selection.SelectionHandleAnchor as HandleDirection
import androidx.compose.foundation.text.selection.SelectionHandleInfo as HandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.foundation.text.Handle as SelectionAnchor

class ModeLambda(
    private val third: Any?,
    private val first: Boolean,
    private val second: Boolean,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * Puts the player in third and fixes mode at 1, so this constructor always builds the
     * TextureView callback.
     */
    constructor(first: Boolean, second: Boolean, third: VideoPlayer) : this(third, first, second, 1)

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val positionSource = third as HandlePositionSource
                val collector = value as AttributeCollector
                // The position is read each time the semantics block runs, not when the callback
                // is built.
                val position = positionSource.provide()
                val key = SelectionHandleInfoKey
                // first picks the start or end handle, and second picks Left or Right as the
                // direction.
                val anchor = if (first) SelectionAnchor.SelectionStart else SelectionAnchor.SelectionEnd
                val direction = if (second) HandleDirection.Left else HandleDirection.Right
                // The last flag tells whether the position is a specified offset
                collector.set(key, HandleInfo(anchor, position, direction, position.isSpecified))
            }
            1 -> {
                val player = third as VideoPlayer
                val view = value as TextureView
                view.keepScreenOn = first
                if (second) {
                    applyVideoAspectRatio(view, player)
                }
            }
            else -> {
                val baseUrl = third as String
                val module = value as ModuleBuilder
                // The named qualifier lets this String singleton be looked up apart from other
                // String definitions.
                module.single(named("apiBaseUrl")) { baseUrl }
                // first and second go to HttpClientDefinition together with the same base URL.
                module.single<HttpClient>(definition = HttpClientDefinition(baseUrl, first, second))
            }
        }
    }
}
