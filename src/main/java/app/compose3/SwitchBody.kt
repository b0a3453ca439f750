/*
 * Composable body that wraps caller content in a box whose graphics layer is driven by two
 * animated values. Here checked means fromState equals toState. Each value lives in an animatable
 * remembered once and is animated by an effect launched with checked as its key. The first effect
 * also receives a remembered callback built from fromState and colors. The layer carries semantics
 * with a click callback built from checked, testTag and fromState, and the box node is emitted
 * before content runs inside it.
 */
package app.compose3

import androidx.room.ResumableSuspendLambda
import app.lorsanix.detail.DispatchTask
import app.animation.CompositeKeyHelper
import app.callbacks.MultiCallback
import functions.ActionCallback
import app.compose.modifiers.AlignmentCompanion
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import app.compose.modifiers.ModifierKt
import androidx.compose.ui.node.ComposeUiNode
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.ui.SuspendTask3
import app.graphics2.ColorKt
import layout2.BoxKt
import app.motion.Animatable2
import app.motion.AnimationSpecs
import app.semantics.SemanticsConfig
import app.tokens.AnimationSpeed

class SwitchBody(
    @JvmField val fromState: ViewModelRef,
    @JvmField val toState: ViewModelRef,
    @JvmField val colors: ItemColors,
    @JvmField val testTag: String
) : ActionCallback {
    /**
     * Only the content slot (bits 1-3) is compared. The body is skipped when bit 0 is clear and
     * bits 1 and 4 are both set (dirty and 19 == 18).
     */
    override fun invoke(__child: Any?, __composer: Any?, arg2: Any?): Any {
        val content = __child as Function2<Any?, Any?, Any?>
        var dirty = (arg2 as Number).toInt()
        val composer = __composer as ComposerImpl
        if ((dirty.and(6)) == 0) {
            dirty = dirty.or(if (composer.changedInstance(content)) 4 else 2)
        }
        if (composer.shouldExecute(dirty.and(1), (dirty.and(19)) != 18)) {
            val checked = (this@SwitchBody.fromState == this@SwitchBody.toState)
            val springSpec_Composable = BillTotalSerializer.motionSpec(AnimationSpeed.FastEffects, composer)
            // Rebuilt when fromState or colors changes. Because the first effect's lambda checks
            // this object, rebuilding it also rebuilds that lambda.
            val invalid = ((composer.changed(this@SwitchBody.fromState)) or (composer.changedInstance(this@SwitchBody.colors)))
            var dispatchTask_SwitchLambdaCore: Any? = composer.rememberedValue()
            if (invalid || (dispatchTask_SwitchLambdaCore === Composer.Empty)) {
                dispatchTask_SwitchLambdaCore = DispatchTask(11, this@SwitchBody.fromState, this@SwitchBody.colors)
                composer.updateRememberedValue(dispatchTask_SwitchLambdaCore)
            }
            val animatable = dispatchTask_SwitchLambdaCore as Function0<Unit>
            // Alpha starts fully visible only when both states differ
            var alpha: Any? = composer.rememberedValue()
            if (alpha === Composer.Empty) {
                // The starting value is used only when first remembered; later flips of checked
                // reach the value only through the launched effect.
                alpha = AnimationSpecs.animatable(if (!checked) 1.0f else 0.0f)
                composer.updateRememberedValue(alpha)
            }
            val suspendTask3 = (((composer.changedInstance(alpha)) or (composer.changedBoolean(checked))) or (composer.changedInstance(springSpec_Composable))) or (composer.changed(animatable))
            var it: Any? = composer.rememberedValue()
            if (suspendTask3 || (it === Composer.Empty)) {
                it = SuspendTask3(alpha as Animatable2, checked, springSpec_Composable, animatable, null, 10)
                composer.updateRememberedValue(it)
            }
            // Keyed on checked, so the effect restarts whenever checked flips.
            ComposeUtils.launchedEffect(checked, it as Function2<Any?, Any?, Any?>, composer)
            val brush = (alpha as Animatable2).internalState
            val springSpec_Composable2 = BillTotalSerializer.motionSpec(AnimationSpeed.FastSpatial, composer)
            var fastEffects: Any? = composer.rememberedValue()
            if (fastEffects === Composer.Empty) {
                // Same first-value-only rule: 0.8 when initially checked, 1.0 otherwise.
                fastEffects = AnimationSpecs.animatable(if (checked) 0.8f else 1.0f)
                composer.updateRememberedValue(fastEffects)
            }
            val shapes = (((composer.changedInstance(fastEffects)) or (composer.changedBoolean(checked))) or (composer.changedInstance(springSpec_Composable2)))
            var settingsViewModel = composer.rememberedValue()
            if (shapes || (settingsViewModel === Composer.Empty)) {
                val resumableSuspendLambda = ResumableSuspendLambda(fastEffects as Animatable2, checked, springSpec_Composable2, null, 6)
                composer.updateRememberedValue(resumableSuspendLambda)
                settingsViewModel = resumableSuspendLambda
            }
            ComposeUtils.launchedEffect(checked, settingsViewModel as Function2<Any?, Any?, Any?>, composer)
            val component90 = (fastEffects as Animatable2).internalState
            val i = (component90.valueState.value as Number).toFloat()
            // The second animatable's value fills both the first and second graphicsLayer
            // arguments, and the first animatable's value fills the third.
            val colors = ColorKt.graphicsLayer(ModifierCompanion, i, (component90.valueState.value as Number).toFloat(), (brush.valueState.value as Number).toFloat(), 0.0f, null, 131064)
            // The semantics callback is rebuilt when checked, fromState or testTag changes.
            val obj29 = ((composer.changedBoolean(checked)) or (composer.changed(this@SwitchBody.fromState)))
            val testTag = this@SwitchBody.testTag
            val input = (obj29.or(composer.changed(testTag)))

            var onClick: Any? = composer.rememberedValue()
            if (input || (onClick === Composer.Empty)) {
                val viewModelRef = this@SwitchBody.fromState
                onClick = MultiCallback(checked, testTag, viewModelRef, 4)
                composer.updateRememberedValue(onClick)
            }
            val semantics = SemanticsConfig.semantics(colors, false, onClick as Function1<Any?, Unit>)
            val box = BoxKt.boxMeasurePolicy(AlignmentCompanion.topStart, false)
            val currentCompositeKeyHash = composer.compoundKeyHash.hashCode()
            val compositionLocalMap = composer.currentCompositionLocalMap()

            val frameworkModifier = ModifierKt.materialize(semantics, composer)
            val factory = ComposeUiNode.constructor
            // Emit the layout node and apply its properties
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUtils.setNodeValue(box, ComposeUiNode.setMeasurePolicy, composer)
            ComposeUtils.setNodeValue(compositionLocalMap, ComposeUiNode.setCompositionLocalMap, composer)
            val updateScope = ComposeUiNode.setCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value. The materialized modifier is set last, before content runs.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                CompositeKeyHelper.applyCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, updateScope)
            }
            ComposeUtils.setNodeValue(frameworkModifier, ComposeUiNode.setModifier, composer)

            // content gets only its own slot bits (dirty and 14), and end(true) closes the node
            // group.
            content.invoke(composer, (dirty.and(14)))
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
