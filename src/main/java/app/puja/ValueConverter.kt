/*
 * Bundles many unrelated one-argument functions into one Function1 class, and the integer kind set
 * at construction picks which branch invoke runs. Kinds 0 to 8 take a Typography and return one of
 * its text styles. Kinds 15, 17 and 18 do work of their own. Kinds 19 to 28 and the final else
 * branch convert between plain values and AnimationVector1D or AnimationVector2D. Every branch
 * casts its Any? argument to the type it expects, so a caller must pair each kind with the
 * matching argument type or the cast throws.
 */
package app.puja

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.coroutine.state.PreferenceSync
import app.coroutine.state.PreferenceSyncObserver
import app.math.FloatRounder
import app.puja.cart.CartUpdate
import app.puja.cart.ChoiceTextPayload
import app.puja.common.ButtonPayloadHolder
import ui.typography.Typography

class ValueConverter(
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 28, negative ones included, falls into the else branch and is
        // treated as an AnimationVector2D to Offset conversion.
        when (this.kind) {
            0 -> {
                val typography = p1 as Typography
                return typography.component14()
            }
            1 -> {
                val typography = p1 as Typography
                return typography.fontType6ptRegular()
            }
            2 -> {
                val typography = p1 as Typography
                return typography.fontType8ptBold()
            }
            // Kinds 1, 3, 5, 6 and 8 all return fontType6ptRegular, so they give the same style
            // for the same Typography.
            3 -> {
                val typography = p1 as Typography
                return typography.fontType6ptRegular()
            }
            4 -> {
                val typography = p1 as Typography
                return typography.component5()
            }
            5 -> {
                val typography = p1 as Typography
                return typography.fontType6ptRegular()
            }
            6 -> {
                val typography = p1 as Typography
                return typography.fontType6ptRegular()
            }
            7 -> {
                val typography = p1 as Typography
                return typography.component6()
            }
            8 -> {
                val typography = p1 as Typography
                return typography.fontType6ptRegular()
            }
            // Kinds 9 to 14 and 16 only cast their argument and return Unit. With a nullable
            // target type a null argument passes the cast, while kind 10 casts to a non-null type
            // and so throws on null.
            9 -> {
                val payload = p1 as ChoiceTextPayload?
                return Unit
            }
            10 -> {
                val update = p1 as CartUpdate
                return Unit
            }
            11 -> {
                val text = p1 as String?
                return Unit
            }
            12 -> {
                val text = p1 as String?
                return Unit
            }
            13 -> {
                val text = p1 as String?
                return Unit
            }
            14 -> {
                val payload = p1 as ChoiceTextPayload?
                return Unit
            }
            15 -> {
                val localMap = p1 as CompositionLocalMap
                // A null context from the map skips the loop and yields null.
                var context: Context? = localMap[LocalContext]
                // walk the wrapper chain until an Activity is found
                while (context is ContextWrapper) {
                    if (context !is Activity) {
                        context = context.baseContext
                    } else {
                        return context
                    }
                }
                // Reached when unwrapping ends at a Context that is not a ContextWrapper, or when
                // the map held no context.
                return null
            }
            16 -> {
                val holder = p1 as ButtonPayloadHolder?
                return Unit
            }
            17 -> {
                val node = p1 as PreferenceSync
                // durationMillis is read before and after observeReads, and only a change between
                // the two readings leads to any work on the animation.
                val previousDuration = node.durationMillis
                PreferenceSyncObserver.observer.value.observeReads(
                    node,
                    PreferenceSyncObserver.onChanged,
                    node.durationBlock
                )
                val currentDuration = node.durationMillis
                if (previousDuration != currentDuration) {
                    val maybeApplExecRecord = node.runningAnimation
                    if (maybeApplExecRecord != null) {
                        val elapsed = maybeApplExecRecord.elapsedMillis
                        // An animation already past the new length is finished at once. For
                        // example, 500ms elapsed against a new duration of 300ms ends it.
                        if (elapsed > currentDuration) {
                            node.finishAnimation()
                        } else {
                            maybeApplExecRecord.durationMillis = currentDuration
                            if (maybeApplExecRecord.pendingJob == null) {
                                // Without a pending job the remaining time is recomputed from the
                                // progress fraction at 0. A fraction of 0.25 with a 400ms duration
                                // gives (1 - 0.25) * 400 = 300ms, rounded by FloatRounder.round.
                                maybeApplExecRecord.remainingMillis =
                                    FloatRounder.round((1.0 - maybeApplExecRecord.progress.fractionAt(0)) * node.durationMillis)
                            }
                        }
                    } else {
                        // With no running animation, a new nonzero duration starts one, while a
                        // change to 0 starts nothing.
                        if (currentDuration != 0L) {
                            node.startAnimation()
                        }
                    }
                }
                return Unit
            }
            18 -> {
                val block = p1 as () -> Unit
                // The block runs synchronously inside invoke, before Unit is returned.
                block.invoke()
                return Unit
            }
            19 -> {
                val floatValue = p1 as Float
                return AnimationVector1D(floatValue)
            }
            20 -> {
                val intValue = p1 as Int
                return AnimationVector1D(intValue.toFloat())
            }
            21 -> {
                // Converting to Int truncates toward zero, so 2.7 becomes 2, while an Int 3 sent
                // through kind 20 comes back as 3.
                return (p1 as AnimationVector1D).value.toInt()
            }
            22 -> {
                val dp = p1 as Dp
                // Dp is unwrapped to its raw float, so 12.dp becomes AnimationVector1D(12f), and
                // kind 23 rebuilds the same Dp from it.
                return AnimationVector1D(dp.value)
            }
            23 -> {
                val vector = p1 as AnimationVector1D
                return Dp(vector.value)
            }
            24 -> {
                val dpOffset = p1 as DpOffset
                // x maps to v1 and y to v2, the same order kind 25 reads back, so a DpOffset
                // converted there and back is unchanged.
                return AnimationVector2D(dpOffset.x.value, dpOffset.y.value)
            }
            25 -> {
                val vector = p1 as AnimationVector2D
                return DpOffset(vector.v1.dp, vector.v2.dp)
            }
            26 -> {
                val size = p1 as Size
                // Width goes to v1 and height to v2, matching the order kind 27 uses to rebuild
                // the Size.
                return AnimationVector2D(size.width, size.height)
            }
            27 -> {
                val vector = p1 as AnimationVector2D
                return Size(vector.v1, vector.v2)
            }
            28 -> {
                val offset = p1 as Offset
                // x goes to v1 and y to v2, the order the else branch reads back when rebuilding
                // the Offset.
                return AnimationVector2D(offset.x, offset.y)
            }
            else -> {
                val vector = p1 as AnimationVector2D
                return Offset(vector.v1, vector.v2)
            }
        }
    }
}
