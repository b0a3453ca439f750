/*
 * Supplies the content of many different lazy-list entries through one callback class, choosing
 * the branch by kind. Most branches cast the payload to one card type and render its payload under
 * the standard changed-flag skip check. Kind 1 is not composable and only forwards its arguments
 * to another callback. Kind 11 returns a new object instead of Unit. Any other kind builds a
 * clickable retry row, so kind and payload type must be paired correctly or a cast throws
 * ClassCastException.
 */
package app.product

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.batch.BannerInfoCard
import booking.BookingCardRenderer
import callbacks.TextCallback
import app.components.ReadinessCheck
import clicks.debouncedClickable
import functions.ActionCallback
import app.status.ComposeScreenLambda
import org.jetbrains.compose.resources.stringResource
import app.payload2.AddOnInfo
import app.payload2.BannerInfo
import app.payload2.Bhl1SectionHeader
import app.payload2.Bhl2OrderInfoItem
import app.payload2.Bhl2TodoItem
import app.payload2.BillInfoCard
import app.payload2.BookingConfirmedCard
import app.payload2.BottomSheetBalloonCard
import app.payload2.SectionHeader
import app.puja.PujaAddOnInfoCard
import app.puja.PujaBillInfoCard
import app.puja.ui.PujaComposables
import text.StyledText
import requests.ScreenRequest
import screens.ScreenState
import app.strings.StringResources
import app.theme.ThemeColors
import todo.pujaBookingTodoCard
import app.flow2.SectionViewModel

class SectionItemRenderer(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : ActionCallback {
    // The kind selects which lazy list item this instance renders
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            // With kind 0 the payload must be a BottomSheetBalloonCard, and any other type fails
            // at this cast.
            val card = payload as BottomSheetBalloonCard
            val composer = p2 as Composer
            val flags = p3 as Int
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                PujaComposables.BalloonCard(
                    card.payload,
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    composer,
                    48,
                    0,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            // In this branch p2 is a progress Float, not a Composer. The three arguments are cast
            // and passed through in the same order.
            val callback = payload as ActionCallback
            val url = p1 as String
            val progress = p2 as Float
            val videoType = p3 as String
            callback.invoke(url, progress, videoType)
            Unit
        }
        2 -> {
            // Reading spacing.value during composition subscribes this scope to the state, so the
            // spacer recomposes when the value changes.
            val spacing = payload as State<*>
            val composer = p2 as Composer
            val flags = p3 as Int
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                val density = composer.consume(LocalDensity)
                // The value is truncated to whole pixels before conversion. For example, 42.7
                // becomes 42 px, which is 21 dp at density 2.0.
                Spacer(
                    Modifier.fillMaxWidth().height(with(density) { (spacing.value as Number).toInt().toDp() }),
                    composer,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val header = payload as SectionHeader
            val composer = p2 as Composer
            val flags = p3 as Int
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                // The header gets 16 dp of space above it and 8 dp below it.
                Spacer(Modifier.height(16.dp), composer)
                PujaComposables.SectionHeaderCard(header.payload, Modifier.fillMaxWidth(), composer, 48)
                Spacer(Modifier.height(8.dp), composer)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val addOn = payload as AddOnInfo
            val composer = p2 as Composer
            val flags = p3 as Int
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                // Horizontal padding of 16 dp and bottom padding of 8 dp are applied after full
                // width, which insets the card inside the row.
                PujaAddOnInfoCard(
                    addOn.payload,
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 8.dp),
                    composer,
                    48,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val bill = payload as BillInfoCard
            val composer = p2 as Composer
            val flags = p3 as Int
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                PujaBillInfoCard.Content(bill.payload, Modifier.fillMaxWidth(), composer, 48)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val banner = payload as BannerInfo
            val composer = p2 as Composer
            val flags = p3 as Int
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                BannerInfoCard.Content(banner.payload, Modifier.fillMaxWidth(), composer, 48)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val confirmed = payload as BookingConfirmedCard
            val scope = p1 as LazyItemScope
            val composer = p2 as Composer
            var flags = p3 as Int
            // When bits 6 are unset, the caller has not said whether scope changed, so the
            // composer is asked: 4 means changed and 2 means the same.
            if ((flags and 6) == 0) {
                flags = flags or if (composer.changed(scope)) 4 else 2
            }
            // For example, flags 2 or 16 give 18 under the mask, so the group may skip, while
            // flags 4 or 16 give 16, so it runs.
            if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                BookingCardRenderer.renderBookingConfirmed(
                    confirmed.payload,
                    with(scope) { Modifier.fillMaxWidth().animateItem() },
                    composer,
                    0,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val header = payload as Bhl1SectionHeader
            val composer = p2 as Composer
            val flags = p3 as Int
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                androidx.room.p0_2.k(header.payload, null, composer, 0, 2)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val orderInfo = payload as Bhl2OrderInfoItem
            val composer = p2 as Composer
            val flags = p3 as Int
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                com.bumptech.glide.c_2.h(
                    orderInfo.payload,
                    Modifier.offset(y = (-16).dp).zIndex(1f),
                    composer,
                    48,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val todo = payload as Bhl2TodoItem
            val composer = p2 as Composer
            val flags = p3 as Int
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                // This branch passes the item's data field, not a payload field.
                pujaBookingTodoCard(todo.data, null, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            val state = payload as ScreenState
            val request = p1 as ScreenRequest
            // The constructed object itself becomes the return value, and p2 is not read in this
            // branch.
            ComposeScreenLambda(p3, state, request, 27)
        }
        else -> {
            // Every kind outside 0 to 11, including negative values, ends up here.
            val viewModel = payload as SectionViewModel
            val composer = p2 as Composer
            val flags = p3 as Int
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                // The retry row is a full-width area with a fixed height of 48 dp.
                val modifier = Modifier.fillMaxWidth().height(48.dp)
                val viewModelChanged = composer.changedInstance(viewModel)
                var onRetry = composer.rememberedValue()
                // The retry action is rebuilt only when a different viewModel instance arrives,
                // compared by reference.
                if (viewModelChanged || onRetry === Composer.Empty) {
                    onRetry = ReadinessCheck(viewModel, 20)
                    composer.updateRememberedValue(onRetry)
                }
                val clickable = modifier.debouncedClickable(null, false, onRetry as () -> Unit, composer, 6, 15)
                // Centered box node holding the retry label
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(clickable)
                val factory = ComposeUiNode.Constructor
                // startReusableNode must be paired with the endNode call below. When inserting, a
                // new layout node is created; otherwise the existing node is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Updater.set writes a property only while inserting or when its value differs
                // from the one last stored.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                r2.i_2.F(composer, g4.i_2.h_2)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The string is resolved during composition, so it follows resource configuration
                // changes on recomposition.
                val retryText = stringResource(StringResources.getRetry(), composer)
                var textCallback = composer.rememberedValue()
                // This callback has no keys, so it is created once on the first composition and
                // reused for as long as the slot lives.
                if (textCallback === Composer.Empty) {
                    textCallback = TextCallback(3)
                    composer.updateRememberedValue(textCallback)
                }
                StyledText.render(
                    retryText,
                    null,
                    textCallback as (Any?) -> Unit,
                    null,
                    null,
                    ThemeColors.accent,
                    null,
                    0,
                    false,
                    0,
                    0,
                    composer,
                    384,
                    4058,
                )
                // This closes the node opened by startReusableNode, so the retry text becomes its
                // child.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
