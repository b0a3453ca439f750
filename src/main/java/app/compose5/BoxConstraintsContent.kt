/*
 * Builds a column for a box-constraints scope. If the scope's max height is at most threshold, the
 * column scrolls vertically at a fixed height of threshold; otherwise it fills the available
 * height. invoke receives the scope, the composer and change flags, emits one UI node with a
 * column measure policy, then walks items.children() and renders each entry by its kind. Each
 * branch opens and closes its own replaceable group.
 */
package app.compose5

import app.compose4.NodeUpdater
import app.compose4.UiComposer
import app.constraints.Dimension
import app.core2.LabelStyle
import app.coroutine.state.Scrolling
import app.ui.screens.ScopeResolver
import content.MediaSource
import functions.ActionCallback
import functions.HandlerFunction6
import kinds.ContentKind
import kinds.SeparatorKind
import layout2.BoxConstraintsScope
import layout2.ColumnLayout
import layout2.LayoutArrangement
import layout2.Sizing
import node.UiNode
import androidx.compose.ui.Alignment.Companion as Alignments
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import ui.ModifierTools

class BoxConstraintsContent(
    val threshold: Float,
    val items: MediaSource,
    val primaryContent: HandlerFunction6,
    val label: String,
    val style: LabelStyle,
    val secondaryContent: HandlerFunction6,
) : ActionCallback {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val scope = (p1 as BoxConstraintsScope)
        val composer = (p2 as UiComposer)
        // These are change bits from the caller; bits 1 and 2 (mask 6) say whether scope's change
        // state is already known.
        var changed = (p3 as Number).toInt()
        // When neither bit is set, the composer is asked: 4 marks scope as changed, 2 as
        // unchanged.
        if ((changed and 6) == 0) {
            changed =
                changed or if ((composer).changed(scope)) 4 else 2
        }
        // Masking with 19 keeps bits 1, 2 and 16, and the body runs unless the result is 18. For
        // example, changed = 18 skips, while changed = 20 runs.
        if (composer.shouldExecute(changed and 1, (changed and 19) != 18)) {
            // With maxHeight 300 and threshold 400 the compare gives <= 0, so the column scrolls
            // inside a 400-tall box; with maxHeight 500 it fills instead.
            val modifier = if (Dimension.compare(scope.maxHeight(), this.threshold) <= 0) {
                composer.startReplaceableGroup(1329022680)
                val scrolled = Sizing.height(
                    Scrolling.verticalScroll(
                        ModifierCompanion,
                        Scrolling.rememberScrollState(composer),
                        false
                    ),
                    this.threshold
                )
                composer.endReplaceableGroup(false)
                scrolled
            } else {
                // This empty group gives this branch a group slot like the scrolling branch.
                composer.startReplaceableGroup(-1342597842)
                composer.endReplaceableGroup(false)
                Sizing.fill(ModifierCompanion, 1.0f)
            }
            val measurePolicy = ColumnLayout.measurePolicy(
                LayoutArrangement.defaultVertical,
                Alignments.start,
                composer,
                0
            )
            // The key hash, local map and materialized modifier are gathered here and written into
            // the node by the NodeUpdater calls below.
            val keyHash = java.lang.Long.hashCode((composer).compoundKeyHash)
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierTools.materialize(modifier, composer)
            val factory = UiNode.factory
            composer.startNode()
            // A new node is created only while inserting; otherwise the node already at this
            // position is reused.
            if ((composer).inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(
                measurePolicy,
                UiNode.setMeasurePolicy,
                composer
            )
            NodeUpdater.set(
                localMap,
                UiNode.setLocalMap,
                composer
            )
            NodeUpdater.setCompositeKeyHash(composer, keyHash, UiNode.setKeyHash)
            NodeUpdater.initNode(composer, UiNode.applyCheck)
            NodeUpdater.set(
                materialized,
                UiNode.setModifier,
                composer
            )
            composer.startReplaceableGroup(-1525570245)
            val children = items.children()

            for (element in children) {
                // PRIMARY and SECONDARY go to their callbacks with label, element, threshold as a
                // Dimension, style, composer and 0. DIVIDER draws a themed divider, and any other
                // kind gets an empty group.
                if (element.kind == ContentKind.PRIMARY) {
                    composer.startReplaceableGroup(-395680056)
                    this.primaryContent.invoke(
                        this.label,
                        element,
                        Dimension(this.threshold),
                        this.style,
                        composer,
                        0
                    )
                    composer.endReplaceableGroup(false)
                } else if (element.kind != ContentKind.SECONDARY) {
                    if (element.kind == SeparatorKind.DIVIDER) {
                        composer.startReplaceableGroup(-395675250)
                        ScopeResolver.ThemedDivider(0.0f, 0, 7, 0L, null, composer)
                        composer.endReplaceableGroup(false)
                    } else {
                        composer.startReplaceableGroup(619003333)
                        composer.endReplaceableGroup(false)
                    }
                } else {
                    composer.startReplaceableGroup(-395677787)
                    this.secondaryContent.invoke(
                        this.label,
                        element,
                        Dimension(this.threshold),
                        this.style,
                        composer,
                        0
                    )
                    composer.endReplaceableGroup(false)
                }
            }
            composer.endReplaceableGroup(false)
            composer.endReplaceableGroup(true)
        } else {
            // When no work is needed, the previous content of this group is skipped.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
