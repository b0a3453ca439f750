/*
 * Routes one two-argument call into one of thirteen branches: twelve numbered cases and a default,
 * chosen by caseIndex, which is fixed at construction. In every branch p1 is cast to a Composer
 * type (o_2 or s_2), and target and arg are the values captured by the constructor. p2 is read, as
 * an Int, only in branches 8, 9, 10 and the default, which check it before emitting anything. A
 * cast that does not match throws, and invoke returns Unit whenever it completes.
 */
package app.compose

import app.util.a0_2
import app.ui9.InfoCardsKt
import app.dashboard.Teltaza
import app.lanvomex.model.DateCardPayload
import app.lanvomex.model.TodayPanelPayload
import paywall.model.TrustMarkerGridItemV0
import paywall.TrustMarkerGrid
import androidx.compose.runtime.Composer as o_2
import app.compose4.s_2
import live.model.BillItemData
import live.model.DividerData
import live.model.OrderSkuData
import supportviews.DividerSection
import app.lorsanix.detail.LanvomexMonthTodayPanel
import app.lorsanix.detail.LorsanixDetailScreen
import app.util2.AppHelpers
import app.scope.t_2
import app.scope.x_2
import app.navigation2.BaseWidget

/**
 * Two-argument callback that dispatches to one of several composable calls,
 * selected by [caseIndex].
 */
class ComposeLambdaAdapter : (Any?, Any?) -> Any? {
    /**
     * Picks the branch in invoke; values 0 through 11 have their own cases, and any other value
     * falls to the default branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Meaning depends on the branch: an index (cases 9, 10, default), a value passed on as is (1,
     * 2, 6), a key for b0 (8), the base of arg or 1 (3, 4, 5, 7, 11), or increased by one (0).
     */
    @JvmField
    val arg: Int

    /**
     * Cast in invoke to the type its branch expects, so it must match caseIndex or invoke throws.
     */
    @JvmField
    val target: Any

    /**
     * Always selects branch 8, so target must be a z2.d_2.
     */
    constructor(arg: Int, target: z2.d_2) {
        caseIndex = 8
        this.arg = arg
        this.target = target
    }

    constructor(target: Any, arg: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.target = target
        this.arg = arg
    }

    // The third argument is not used.
    constructor(target: Any, arg: Int, unused: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.target = target
        this.arg = arg
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            // Passes arg + 1, not arg, so with arg 3 the callback receives 4.
            0 -> (target as (Any?, Int) -> Unit)(p1 as BaseWidget, arg + 1)
            1 -> OrderDetailsSectionsKt.SkuRow(
                target as OrderSkuData,
                arg,
                p1 as o_2,
                r2.i_2.N(9)
            )
            2 -> OrderDetailsSectionsKt.BillItemRow(
                target as BillItemData,
                arg,
                p1 as o_2,
                r2.i_2.N(9)
            )
            // Cases 3, 4, 5, 7 and 11 pass arg or 1 to N; for example arg 4 gives 5 and arg 5
            // stays 5.
            3 -> DividerSection.DividerSpacer(target as DividerData, p1 as o_2, r2.i_2.N(arg or 1))
            4 -> LorsanixDetailScreen.LorsanixDetailContent(target as DateCardPayload, p1 as o_2, r2.i_2.N(arg or 1))
            5 -> LanvomexMonthTodayPanel.Panel(target as TodayPanelPayload, p1 as o_2, r2.i_2.N(arg or 1))
            6 -> TrustMarkerGrid.gridItem(target as TrustMarkerGridItemV0, arg, p1 as o_2, r2.i_2.N(9))
            7 -> AppHelpers.ProvideAppContext(target as ArrayList<*>, p1 as o_2, r2.i_2.N(arg or 1))
            8 -> {
                val content = target as z2.d_2
                val changed = p2 as Int
                // Only the low two bits matter: changed 2 gives false, while 0, 1 or 3 give true.
                val skip = (changed and 3) != 2
                val composer = p1 as s_2
                // When U returns false, the content is not invoked and X is called instead.
                if (composer.U(changed and 1, skip)) {
                    composer.b0(1900921652, arg)
                    content.invoke(composer, 0)
                    composer.q(false)
                } else {
                    composer.X()
                }
            }
            9 -> {
                val provider = target as t1.i_2
                val changed = p2 as Int
                val skip = (changed and 3) != 2
                val composer = p1 as s_2
                if (composer.U(changed and 1, skip)) {
                    val intervals: a0_2 = provider.b.c
                    val interval: v1.i_2 = intervals.i(arg)
                    // Converts the global index into one relative to its interval; for example arg
                    // 7 in an interval whose a is 5 gives 2.
                    val localIndex = arg - interval.a
                    (interval.c as t1.f_2).c.invoke(provider.c, localIndex, composer, 0)
                } else {
                    composer.X()
                }
            }
            10 -> {
                val provider = target as u1.h
                val changed = p2 as Int
                val skip = (changed and 3) != 2
                val composer = p1 as s_2
                if (composer.U(changed and 1, skip)) {
                    val intervals: a0_2 = provider.b.d
                    val interval: v1.i_2 = intervals.i(arg)
                    val localIndex = arg - interval.a
                    (interval.c as u1.e_2).d.invoke(u1.i_2.a, localIndex, composer, 6)
                } else {
                    composer.X()
                }
            }
            11 -> InfoCardsKt.InfoCard(target as Teltaza, p1 as o_2, r2.i_2.N(arg or 1))
            else -> {
                val provider = target as t_2
                val changed = p2 as Int
                val skip = (changed and 3) != 2
                val composer = p1 as s_2
                if (composer.U(changed and 1, skip)) {
                    val intervals: a0_2 = provider.b.k()
                    val interval: v1.i_2 = intervals.i(arg)
                    val localIndex = arg - interval.a
                    (interval.c as w1.n_2).b.invoke(x_2.a, localIndex, composer, 0)
                } else {
                    composer.X()
                }
            }
        }
        return Unit
    }
}
