/*
 * Renders a Compose column inside an animated-visibility slot, with an optional right-hand button
 * and an optional tag. invoke receives the scope, the composer and an int. It builds the column
 * node by hand: it creates a centred measure policy spaced by 8, creates or reuses the node, and
 * then applies the policy, composition locals, key hash and modifier. Each optional part sits in
 * its own replace group, so the group layout stays stable whichever branch runs.
 */
package app.puja.ui

import androidx.compose.animation.AnimatedVisibilityScope
import app.components2.IconPayload
import app.components2.TagComponent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.compose4.ComposeUtils
import layout.Arrangement
import layout.ColumnMeasure
import androidx.compose.ui.Alignment.Companion as AlignmentCompanion
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import modifier.ModifierKt
import node.ComposeNodeCompanion
import androidx.compose.ui.node.ComposeUiNode

class AnimatedCountContent(
    val isVisible: Boolean,
    val isAnimated: Boolean,
    val isCompact: Boolean,
    val iconSize: Float,
    val durationMs: Long,
    val spacing: Float,
    val delayMs: Long,
    val isBold: Boolean,
    val isSelected: Boolean,
    val labelPrimary: String,
    val labelSecondary: String,
    val labelTertiary: String,
    val labelFooter: String,
    val model: IconPayload?,
    val cornerRadius: Float,
    val animationSpanMs: Long,
    val isClickable: Boolean,
    val onPrimaryClick: () -> Unit,
    val useSecondaryAction: Boolean,
    val onSecondaryClick: () -> Unit,
    val onDefaultClick: () -> Unit,
    val icon: TagComponent?,
    val isIconPrimary: Boolean
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val animatedVisibilityScope = p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        val intValue = p3 as Int

        val columnMeasurePolicyA = ColumnMeasure.measurePolicy(Arrangement.spaced(8), AlignmentCompanion.center, composer, 54)
        val composerImpl = composer as ComposerImpl
        val currentCompositeKeyHash = composerImpl.compoundKey.hashCode()
        val currentCompositionLocalMap = composerImpl.currentLocalMap()
        val materialized = ModifierKt.materialize(ModifierCompanion, composer)

        val companion = ComposeUiNode.companion
        val factory = ComposeNodeCompanion.nodeFactory
        composerImpl.startReusableNode()

        // A new node is created only while the composer is inserting, and on recomposition the
        // existing node is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }

        // These setters write into the current node, so they must run after it is created or
        // reused.
        ComposeUtils.setValue(columnMeasurePolicyA, ComposeNodeCompanion.measurePolicySetter, composer)
        ComposeUtils.setValue(currentCompositionLocalMap, ComposeNodeCompanion.localMapSetter, composer)
        ComposeUtils.setKeyHash(composer, currentCompositeKeyHash, ComposeNodeCompanion.keyHashSetter)

        ComposeUtils.applyUpdate(composer, ComposeNodeCompanion.nodeUpdate)
        ComposeUtils.setValue(materialized, ComposeNodeCompanion.modifierSetter, composer)

        // The button is drawn only when the content is not visible and animation is on.
        if (!isVisible && isAnimated) {
            composerImpl.startReplaceGroup(-337501756)

            val imageUrl = model?.image?.url
            var clickable = isClickable
            // The action comes from the incoming isClickable: onPrimaryClick if it is true, else
            // onSecondaryClick when useSecondaryAction is set, else onDefaultClick.
            val action = if (clickable) {
                onPrimaryClick
            } else if (useSecondaryAction) {
                onSecondaryClick
            } else {
                onDefaultClick
            }
            // clickable is recomputed after the action is picked. With isClickable and isSelected
            // both true, the button gets onPrimaryClick but is passed clickable false.
            clickable = isClickable && !isSelected

            NavBarKt.renderRightButton(
                isCompact, iconSize, durationMs, spacing, delayMs, isBold, isSelected,
                labelPrimary, labelSecondary, labelTertiary, labelFooter, imageUrl,
                cornerRadius, animationSpanMs, clickable, action, composer, 0
            )
            composerImpl.endGroup(false)
        } else {
            // An empty group keeps the group structure matching when the button is skipped.
            composerImpl.startReplaceGroup(-336456188)
            composerImpl.endGroup(false)
        }

        if (icon == null) {
            composerImpl.startReplaceGroup(-336416664)
            composerImpl.endGroup(false)
        } else {
            composerImpl.startReplaceGroup(-336416663)

            // The tag's click goes to onPrimaryClick when isIconPrimary is set, and to
            // onSecondaryClick otherwise.
            NavBarKt.renderRightTag(
                icon, if (isIconPrimary) onPrimaryClick else onSecondaryClick, composer, 0
            )
            composerImpl.endGroup(false)
        }

        // Closes the node opened by startReusableNode, after both conditional groups have ended.
        composerImpl.endGroup(true)
        return Unit
    }
}
