/*
 * Bundles four unrelated callbacks behind one four-argument function type and picks the behaviour
 * by variant number, so every instance keeps its captured values in the same five untyped fields.
 * Variant 0 draws one god option card at an index, variant 1 shows a navigation back stack entry
 * inside an animated transition, variant 2 sends a cart add-on click event, and any other variant
 * draws one feed card at an index. Each path casts the fields and the invoke arguments back to the
 * types its variant expects, so a field layout that does not match the variant fails with a
 * ClassCastException when invoked.
 */
package app.mandir

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import dralarix.model.CartAddOnItem
import app.cartanalytics.CartAnalytics
import app.feed.FeedItem
import app.feed.FeedItemCard
import app.feedactions.FeedItemClick
import app.feedstate.FeedCardConfig
import app.feedstate.FeedViewModel
import app.godselection.GodSelectionHandler
import app.tasks.GodOption
import app.tasktray.GodSelectorAnalytics
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// The fields are shared by all variants and hold different values in each
class ComposeLambda(
    private val owner: Any?,
    private val source: Any?,
    private val state: Any?,
    private val target: Any?,
    private val handler: Any?,
    private val variant: Int
) : (Any?, Any?, Any?, Any?) -> Unit {

    /**
     * Builds variant 1: the transition goes to owner, the visible entries to source, the back flag
     * to state, the entry to target and the state holder to handler, which are the slots
     * invokeItem reads.
     */
    constructor(
        transition: SeekableTransitionState<NavBackStackEntry>,
        entry: NavBackStackEntry,
        stateHolder: SaveableStateHolder,
        isGoingBack: MutableState<Boolean>,
        visibleEntries: State<List<NavBackStackEntry>>
    ) : this(transition, visibleEntries, isGoingBack, entry, stateHolder, 1)

    /**
     * Builds variant 3, which reaches renderFeedItem through the else branch: items in owner,
     * section name in source, click flag in state, config in target and view model in handler.
     */
    constructor(
        items: List<FeedItem>,
        sectionName: String,
        config: FeedCardConfig,
        viewModel: FeedViewModel,
        clickState: MutableState<Boolean>
    ) : this(items, sectionName, clickState, config, viewModel, 3)

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        when (this.variant) {
            0 -> invokeGod(first, (second as Number).toInt(), third as Composer, (fourth as Number).toInt())
            1 -> invokeItem(first as AnimatedContentScope, second as NavBackStackEntry, third as Composer)
            2 -> trackAddOnClick(first as CartAddOnItem, (second as Number).toInt(), (third as Number).toInt(), fourth as String)
            else -> renderFeedItem(first, (second as Number).toInt(), third as Composer, (fourth as Number).toInt())
        }
    }

    /**
     * The add-on's id, title, price and the quantity go into a fresh JSON object, which is passed
     * along with the captured values: source and handler as strings, state and target as JSON
     * objects.
     */
    private fun trackAddOnClick(item: CartAddOnItem, index: Int, quantity: Int, clickType: String) {
        val jsonObject = buildJsonObject {
            put("id", item.id)
            put("title", item.title)
            put("price", item.price)
            put("quantity", quantity)
        }
        (this.owner as CartAnalytics).trackAddonClick(
            this.source as String,
            item.title,
            index,
            quantity,
            clickType,
            jsonObject,
            this.state as JsonObject,
            this.target as JsonObject,
            this.handler as String
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun invokeGod(scope: Any?, index: Int, composer: Composer, changed: Int) {
        val handler = this.handler as GodSelectionHandler
        val selectionState = this.state as MutableState<Boolean>
        val selectedIds = this.source as State<Set<*>>
        var dirty = changed
        // The composer compares scope only when the caller left these bits of changed at zero,
        // adding 4 if it changed and 2 if not; index is checked the same way with 32 and 16. For
        // example, changed 0 with both unchanged gives dirty 18.
        if (changed and 6 == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // With dirty 18, dirty and 0x93 is 18, not 146, so the body runs; only an exact 146 lets
        // the composer skip, and skipToGroupEnd then keeps the earlier output.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val godOption = (this.owner as List<GodOption>)[index]
            composer.startReplaceableGroup(1845090972)
            val z = selectedIds.value.contains(godOption.id)
            val analytics = this.target as GodSelectorAnalytics
            // The click action is rebuilt whenever any value it captures differs from the last
            // composition, so it never acts on a stale option, index, selection set or handler;
            // otherwise the remembered instance is reused.
            val black = composer.changed(selectedIds) or composer.changed(godOption) or
                composer.changed(selectionState) or composer.changedInstance(analytics) or
                (((dirty and 0x70) xor 0x30) > 32 && composer.changed(index) || (dirty and 0x30) == 32) or
                composer.changedInstance(handler)
            var nextSlot = composer.rememberedValue()
            if (black || nextSlot == Composer.Empty) {
                nextSlot = SelectionToggleAction(godOption, analytics, index, handler, selectedIds, selectionState)
                composer.updateRememberedValue(nextSlot)
            }
            GodSelectionCard(godOption, z, nextSlot as () -> Unit, composer, 0)
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun invokeItem(scope: AnimatedContentScope, targetEntry: NavBackStackEntry, composer: Composer) {
        var entry: NavBackStackEntry? = targetEntry
        val isCurrent = (this.owner as SeekableTransitionState<NavBackStackEntry>).currentState == (this.target as NavBackStackEntry)
        // Unless going back or already on this entry, the entry is looked up again in the visible
        // list and the last match is used; with no match it becomes null and nothing is drawn.
        if (!(this.state as MutableState<Boolean>).value && !isCurrent) {
            entry = (this.source as State<List<NavBackStackEntry>>).value.lastOrNull { targetEntry == it }
        }
        // Each branch opens a group with its own key so the empty and drawn cases keep separate
        // slots, and the single endReplaceableGroup below closes whichever one was opened.
        if (entry == null) {
            composer.startReplaceableGroup(105930796)
        } else {
            composer.startReplaceableGroup(-1520603531)
            com.bumptech.glide.e_2.f(
                entry,
                this.handler as SaveableStateHolder,
                z2.e_2.d(-1263531443, ha.m_2(entry, scope), composer),
                composer,
                384
            )
        }
        composer.endReplaceableGroup()
    }

    @Suppress("UNCHECKED_CAST")
    private fun renderFeedItem(scope: Any?, index: Int, composer: Composer, changed: Int) {
        val viewModel = this.handler as FeedViewModel
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val item = (this.owner as List<FeedItem>)[index]
            composer.startReplaceableGroup(1788885917)
            val sectionName = this.source as String
            val config = this.target as FeedCardConfig
            // The remembered click action depends only on the view model and the item; when either
            // differs, or nothing is remembered yet, a new FeedItemClick is built with the click
            // flag.
            val changedInputs = composer.changed(viewModel) or composer.changed(item)
            var rememberedAction = composer.rememberedValue()
            if (changedInputs || rememberedAction == Composer.Empty) {
                rememberedAction = FeedItemClick(viewModel, item, this.state as MutableState<Boolean>, 3)
                composer.updateRememberedValue(rememberedAction)
            }
            FeedItemCard(item, sectionName, config, rememberedAction as () -> Unit, composer, 0)
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
