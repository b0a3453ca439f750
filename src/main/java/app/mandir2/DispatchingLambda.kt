/*
 * Bundles several unrelated callbacks into one Function1 whose branch is picked by caseIndex. Each
 * branch casts capturedValue and input to the types it expects, so a caller must pair them with
 * the right index or a ClassCastException is thrown. flag is the one Boolean that every branch
 * reads. The branches set graphics or semantics properties, push a state into toggles and return a
 * disposer, rebuild a UI state, encode a URL byte or pick a form field name.
 */
package app.mandir2

import accessibility.ToggleState
import app.analytics8.VideoPlayer
import animation.AnimatedFloat
import androidx.compose.runtime.DisposableEffectScope
import java.net.URLEncoder as UrlEncoder
import puja.form.LorviRelSection
import graphics.ColorKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import math.FloatRounder
import lorvirel.FormUtils
import lorvirel.LorviRelSchema
import app.reels3.ReelsUiState
import scopes.Scope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as AttributeCollector
import semantics.ClickKey
import semantics.PrefKeys
import semantics.SemanticsAction
import androidx.compose.ui.semantics.SemanticsProperties
import app.compose3.SongActions
import app.compose3.SongState
import app.sync2.ReelsViewModel
import toggles.Holder
import toggles.ScopeDisposer
import toggles.Toggle
import app.ui2.AnalyticsDisposable

// One class serves several callbacks; caseIndex selects which one runs.
class DispatchingLambda(
    val capturedValue: Any?,
    val flag: Boolean,
    val caseIndex: Int,
    ) : Function1<Any?, Any?> {

    /**
     * Builds the same object with flag given first; only the argument order differs.
     */
    constructor(flag: Boolean, capturedValue: Any?, caseIndex: Int) : this(capturedValue, flag, caseIndex)

    override fun invoke(input: Any?): Any? {
        // Never assigned, so the last branch returns null through it.
        var s: String? = null
        when (caseIndex) {
            0 -> {
                val animatable = capturedValue as AnimatedFloat
                val scope = input as GraphicsLayerScope
                // flag mirrors the layer horizontally. The cast to Number throws if the animated
                // value is not numeric.
                scope.scaleX = if (flag) -1f else 1f
                scope.rotationY = (animatable.currentValue() as Number).toFloat()
                scope.transformOrigin = ColorKt.toTransformOrigin(0.5f, 0f)
                return Unit
            }

            1 -> {
                val holder = capturedValue as Holder
                val scope = input as Scope
                // Both receive flag before the disposer is created and returned.
                holder.observer.update(flag)
                holder.callback.update(flag)
                return ScopeDisposer(scope, holder, 0)
            }

            2 -> {
                val toggle = capturedValue as Toggle
                val scope = input as Scope
                toggle.setState(flag)
                return ScopeDisposer(scope, toggle, 1)
            }

            3 -> {
                val songState = capturedValue as SongState
                val attributes = input as AttributeCollector



                if(!flag) {
                    attributes.put(PrefKeys.reset, Unit)
                }
                // Worked example: a fraction of 0.4567 becomes 45.67 before rounding; if round
                // gives 46, the text is "0.46".
                val progressText = (FloatRounder.round(songState.playback.fraction() * 100f) / 100f).toString()
                attributes.put(PrefKeys.progress, progressText)
                val actions = SongActions(songState, 1)
                attributes.put(ClickKey.click, SemanticsAction(null, actions))
                return Unit
            }

            4 -> {
                val player = capturedValue as VideoPlayer
                // The cast only checks the input's type; the returned disposable is built from
                // flag and the player alone.
                input as DisposableEffectScope
                return AnalyticsDisposable(flag, player, 4)
            }

            5 -> {
                val viewModel = capturedValue as ReelsViewModel
                val state = input as ReelsUiState
                val lastUpdated = viewModel.lastUpdated
                val hasMore = viewModel.hasMore
                // Reads lastUpdated and hasMore from the view model at call time. Both reel FTUX
                // fields take flag, while collectionFtuxPending takes hasMore.
                return state.copy(
                    isLoading = false,
                    lastUpdated = lastUpdated,
                    reelFtuxPending = flag,
                    reelFtuxActive = flag,
                    collectionFtuxPending = hasMore,
                )
            }

            6 -> {
                val label = capturedValue as String
                val attributes = input as AttributeCollector
                SemanticsProperties.setContentDescription(attributes, label)
                SemanticsProperties.setHeadingLevel(attributes, 2)
                SemanticsProperties.setToggleState(attributes, if (flag) ToggleState.On else ToggleState.Off)
                return Unit
            }

            7 -> {
                val builder = capturedValue as StringBuilder
                val value = input as Byte
                val byteValue = value
                // Bytes in either set are copied as characters. Otherwise a space (byte 32)
                // becomes '+' only when flag is true, and every other byte, including a space when
                // flag is false, goes through percentEncode.
                if (UrlEncoder.UNRESERVED.contains(value) || UrlEncoder.SAFE.contains(value)) {
                    builder.append(byteValue.toInt().toChar())
                } else if (flag && byteValue == 32.toByte()) {
                    builder.append('+')
                } else {
                    builder.append(UrlEncoder.percentEncode(byteValue))
                }
                return Unit
            }

            else -> {
                val schema = capturedValue as LorviRelSchema
                val section = input as LorviRelSection
                // Returns "beneficiary_name" only when flag is set and
                // FormUtils.isAncestorSelectionField is true for this section and schema; every
                // other case returns null.
                return if (flag && FormUtils.isAncestorSelectionField(section, schema)) {
                    "beneficiary_name"
                } else {
                    s
                }
            }
        }
    }
}
