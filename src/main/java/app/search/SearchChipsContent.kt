/*
 * Renders one section of a search screen, chosen once by the constructor's kind. The sections are
 * feature tabs (kinds 0, 4 and any other value), a titled recent-chips column (1), a plain
 * flow-chips row (2 and 6, with different padding and tag strings), a titled popular-chips column
 * (3), or a list of suggestions on a tinted background (5). Each branch reads its data from state
 * and sends taps to onChipClick. It stores the click wrapper it builds in the composer, so a later
 * call can get it back through R() instead of building a new one. Callers pass an item scope, a
 * composer and an Int flag word, in that order, and each branch returns Unit.
 */
package app.search

import app.actions.CallbackAction
import app.net.featureTabs
import app.net.sectionHeader
import app.net.suggestionItem
import app.net.tagRow
import app.lanvomex.CallbackAdapter
import app.strings.StringResources
import functions.ActionCallback
import search.SearchUiState

/**
 * kind is fixed for the life of the instance, so one instance always draws the same section, and
 * showing a different section needs a different instance.
 */
internal class SearchChipsContent(
    val state: SearchUiState,
    val onChipClick: (String) -> Unit,
    private val kind: Int,
) : ActionCallback {

    /**
     * Every branch casts p1, p2 and p3 the same way, so a null or wrongly typed argument throws at
     * the cast before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A stored value equal to empty forces a new click wrapper to be built even when g returns
        // false.
        val empty = r2.n_2.a
        val modifier = f3.o_2.b
        val onChipClick = this.onChipClick
        val state = this.state

        // Kind 4 and the else branch are identical, so any value outside 0 to 6, including a
        // negative one, draws the same feature tabs as 4.
        when (kind) {
            0 -> {
                val `$this$item` = p1 as t1.c_2
                val `$composer` = (p2 as r2.o_2) as r2.s_2
                val `$dirty` = p3 as Int
                // In Kotlin the infix and binds tighter than !=, so the second argument is ($dirty
                // and 17) != 16. A $dirty of 16 or 18 gives 16 and so false, while 0, 1 or 17 give
                // true, and the first argument keeps only bit 0. When U returns false, the branch
                // calls X() and draws nothing.
                if (`$composer`.U(`$dirty` and 1, `$dirty` and 17 != 16)) {
                    // Passes changed = 0 and no third argument, unlike kind 4, which passes false
                    // and 384 positionally.
                    featureTabs(
                        suggestions = state.landingData.featureItems,
                        onClick = onChipClick,
                        composer = `$composer`,
                        changed = 0
                    )
                } else {
                    `$composer`.X()
                }
                return Unit
            }

            1 -> {
                val `$this$item` = p1 as t1.c_2
                val `$composer` = (p2 as r2.o_2) as r2.s_2
                val `$dirty` = p3 as Int
                if (`$composer`.U(`$dirty` and 1, `$dirty` and 17 != 16)) {
                    // Column node: horizontal padding, 8 spacing, start alignment
                    val padded = r1.e_2.z(modifier, 16f, 0.0f, 2)
                    val measurePolicy = r1.v_2.a(r1.k_2.i(8f), f3.c_2.m, `$composer`, 6)
                    val keyHash = `$composer`.T.hashCode()
                    val localMap = `$composer`.m()
                    val materialized = f3.a_2.c(padded, `$composer`)
                    val nodeFactory = g4.i_2.b
                    // From h0 through the five r2.i_2 calls, the sequence matches kinds 3 and 5
                    // step for step. S picks l(nodeFactory) when true and r0() otherwise, and the
                    // header and chips must be emitted before the q(true) that ends this branch.
                    `$composer`.h0()
                    if (`$composer`.S) {
                        `$composer`.l(nodeFactory)
                    } else {
                        `$composer`.r0()
                    }
                    // measurePolicy, localMap, keyHash and materialized are all computed before h0
                    // and consumed here, each paired with a different g4.i_2 member.
                    r2.i_2.J(measurePolicy, g4.i_2.f, `$composer`)
                    r2.i_2.J(localMap, g4.i_2.e, `$composer`)
                    r2.i_2.w(`$composer`, keyHash, g4.i_2.g_2)
                    r2.i_2.F(`$composer`, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, `$composer`)
                    // The title is resolved through xb.p_2.L with the composer on every call, so
                    // this class keeps no copy of the string.
                    sectionHeader(
                        0,
                        null,
                        xb.p_2.L(StringResources.searchPreviousTitle.value, `$composer`),
                        `$composer`
                    )
                    val tagged = h4.t1_2.k(modifier, "search_landing_recent_chips")
                    val recentChips = state.landingData.recentChips
                    // The wrapper is rebuilt only when g(onChipClick) returns true or the stored
                    // slot still equals empty. Otherwise the value from R() is cast to (String) ->
                    // Unit, and that cast throws if the slot holds some other type.
                    val `cond$iv` = `$composer`.g(onChipClick)
                    var it2 = `$composer`.R()
                    if (`cond$iv` || it2 == empty) {
                        // The first CallbackAdapter argument differs per section (7 here, then 5,
                        // 8 and 6), so a copied branch must keep its own number.
                        val `value$iv` = CallbackAdapter(7, onChipClick)
                        `$composer`.o0(`value$iv`)
                        it2 = `value$iv`
                    }
                    // Only this section sets flowLayout = true and changed = 3078; kinds 2, 3 and
                    // 6 leave flowLayout at its default and pass 6.
                    tagRow(
                        modifier = tagged,
                        suggestions = recentChips,
                        onClick = it2 as (String) -> Unit,
                        flowLayout = true,
                        composer = `$composer`,
                        changed = 3078
                    )
                    // Pairs with the h0 above. Kinds 2 and 6 build no column and have no q call.
                    `$composer`.q(true)
                } else {
                    `$composer`.X()
                }
                return Unit
            }

            2 -> {
                val `$this$item` = p1 as t1.c_2
                val `$composer` = (p2 as r2.o_2) as r2.s_2
                val `$dirty` = p3 as Int
                if (`$composer`.U(`$dirty` and 1, `$dirty` and 17 != 16)) {
                    // Here the padding is applied before the tag. Kinds 1 and 3 instead tag the
                    // unpadded modifier, because there the padding goes on the column.
                    val tagged = h4.t1_2.k(r1.e_2.z(modifier, 16f, 0.0f, 2), "search_landing_flow_chips")
                    val flowChips = state.landingData.flowChips
                    val `cond$iv` = `$composer`.g(onChipClick)
                    var it2 = `$composer`.R()
                    if (`cond$iv` || it2 == empty) {
                        val `value$iv` = CallbackAdapter(5, onChipClick)
                        `$composer`.o0(`value$iv`)
                        it2 = `value$iv`
                    }
                    tagRow(
                        modifier = tagged,
                        suggestions = flowChips,
                        onClick = it2 as (String) -> Unit,
                        composer = `$composer`,
                        changed = 6
                    )
                } else {
                    `$composer`.X()
                }
                return Unit
            }

            3 -> {
                val `$this$item` = p1 as t1.c_2
                val `$composer` = (p2 as r2.o_2) as r2.s_2
                val `$dirty` = p3 as Int
                if (`$composer`.U(`$dirty` and 1, `$dirty` and 17 != 16)) {
                    // Column node: horizontal padding, 12 spacing, start alignment
                    val padded = r1.e_2.z(modifier, 16f, 0.0f, 2)
                    val measurePolicy = r1.v_2.a(r1.k_2.i(12f), f3.c_2.m, `$composer`, 6)
                    val keyHash = `$composer`.T.hashCode()
                    val localMap = `$composer`.m()
                    val materialized = f3.a_2.c(padded, `$composer`)
                    val nodeFactory = g4.i_2.b
                    `$composer`.h0()
                    if (`$composer`.S) {
                        `$composer`.l(nodeFactory)
                    } else {
                        `$composer`.r0()
                    }
                    r2.i_2.J(measurePolicy, g4.i_2.f, `$composer`)
                    r2.i_2.J(localMap, g4.i_2.e, `$composer`)
                    r2.i_2.w(`$composer`, keyHash, g4.i_2.g_2)
                    r2.i_2.F(`$composer`, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, `$composer`)
                    sectionHeader(
                        0,
                        null,
                        xb.p_2.L(StringResources.searchPopularDevoteesTitle.value, `$composer`),
                        `$composer`
                    )
                    // Mirrors kind 1, but uses the popular-devotees title, 12f spacing,
                    // popularChips and CallbackAdapter 8, with no flowLayout and changed = 6.
                    val tagged = h4.t1_2.k(modifier, "search_landing_popular_chips")
                    val popularChips = state.landingData.popularChips
                    val `cond$iv` = `$composer`.g(onChipClick)
                    var it2 = `$composer`.R()
                    if (`cond$iv` || it2 == empty) {
                        val `value$iv` = CallbackAdapter(8, onChipClick)
                        `$composer`.o0(`value$iv`)
                        it2 = `value$iv`
                    }
                    tagRow(
                        modifier = tagged,
                        suggestions = popularChips,
                        onClick = it2 as (String) -> Unit,
                        composer = `$composer`,
                        changed = 6
                    )
                    `$composer`.q(true)
                } else {
                    `$composer`.X()
                }
                return Unit
            }

            4 -> {
                val `$this$item` = p1 as t1.c_2
                val `$composer` = (p2 as r2.o_2) as r2.s_2
                val `$dirty` = p3 as Int
                if (`$composer`.U(`$dirty` and 1, `$dirty` and 17 != 16)) {
                    // Positional form of kind 0's call: the false fills a parameter that kind 0
                    // leaves to its default.
                    featureTabs(state.landingData.featureItems, onChipClick, false, `$composer`, 384)
                } else {
                    `$composer`.X()
                }
                return Unit
            }

            5 -> {
                val `$this$item` = p1 as t1.c_2
                val `$composer` = (p2 as r2.o_2) as r2.s_2
                val `$dirty` = p3 as Int
                if (`$composer`.U(`$dirty` and 1, `$dirty` and 17 != 16)) {
                    // Column node on a full-width tinted background, one item per suggestion
                    val background = l1.m_2.g(r1.m2.f(modifier, 1.0f), m3.g0_2.e(4294572795L), m3.g0_2.b)
                    val padding = 16f
                    val padded = r1.e_2.y(background, padding, padding)
                    val measurePolicy = r1.v_2.a(r1.k_2.i(12f), f3.c_2.m, `$composer`, 6)
                    val keyHash = `$composer`.T.hashCode()
                    val localMap = `$composer`.m()
                    val materialized = f3.a_2.c(padded, `$composer`)
                    val nodeFactory = g4.i_2.b
                    `$composer`.h0()
                    if (`$composer`.S) {
                        `$composer`.l(nodeFactory)
                    } else {
                        `$composer`.r0()
                    }
                    r2.i_2.J(measurePolicy, g4.i_2.f, `$composer`)
                    r2.i_2.J(localMap, g4.i_2.e, `$composer`)
                    r2.i_2.w(`$composer`, keyHash, g4.i_2.g_2)
                    r2.i_2.F(`$composer`, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, `$composer`)
                    // d0 with this fixed key is paired with q(false) after the loop, and the loop
                    // must stay between them. The column's q(true) comes after both.
                    `$composer`.d0(-394637958)
                    // Emits one suggestionItem per entry, in list order. An empty list emits none,
                    // and duplicate strings each get their own item and wrapper.
                    for (suggestion in state.suggestions) {
                        // Kotlin's Boolean or does not short-circuit, so g runs for both
                        // onChipClick and suggestion on every pass. With ||, the second g call
                        // would be skipped whenever the first returned true, so the number of g
                        // calls per item would vary.
                        val `cond$iv` = `$composer`.g(onChipClick) or `$composer`.g(suggestion)
                        var it2 = `$composer`.R()
                        if (`cond$iv` || it2 == empty) {
                            val `value$iv` =
                                CallbackAction(onChipClick, suggestion, 6)
                            `$composer`.o0(`value$iv`)
                            it2 = `value$iv`
                        }
                        suggestionItem(
                            changed = 0,
                            suggestion = suggestion,
                            onClick = it2 as () -> Unit,
                            composer = `$composer`
                        )
                    }
                    `$composer`.q(false)
                    `$composer`.q(true)
                } else {
                    `$composer`.X()
                }
                return Unit
            }

            6 -> {
                val `$this$item` = p1 as t1.c_2
                val `$composer` = (p2 as r2.o_2) as r2.s_2
                val `$dirty` = p3 as Int
                if (`$composer`.U(`$dirty` and 1, `$dirty` and 17 != 16)) {
                    // Differs from kind 2 in its padding call (y(modifier, 16f, 12f) instead of
                    // z(modifier, 16f, 0.0f, 2)), its tag string and CallbackAdapter 6.
                    val tagged = h4.t1_2.k(r1.e_2.y(modifier, 16f, 12f), "search_suggestions_flow_chips")
                    val flowChips = state.landingData.flowChips
                    val `cond$iv` = `$composer`.g(onChipClick)
                    var it2 = `$composer`.R()
                    if (`cond$iv` || it2 == empty) {
                        val `value$iv` = CallbackAdapter(6, onChipClick)
                        `$composer`.o0(`value$iv`)
                        it2 = `value$iv`
                    }
                    tagRow(
                        modifier = tagged,
                        suggestions = flowChips,
                        onClick = it2 as (String) -> Unit,
                        composer = `$composer`,
                        changed = 6
                    )
                } else {
                    `$composer`.X()
                }
                return Unit
            }

            else -> {
                val `$this$item` = p1 as t1.c_2
                val `$composer` = (p2 as r2.o_2) as r2.s_2
                val `$dirty` = p3 as Int
                if (`$composer`.U(`$dirty` and 1, `$dirty` and 17 != 16)) {
                    featureTabs(state.landingData.featureItems, onChipClick, false, `$composer`, 384)
                } else {
                    `$composer`.X()
                }
                return Unit
            }
        }
    }
}
