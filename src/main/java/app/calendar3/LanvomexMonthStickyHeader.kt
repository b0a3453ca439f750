/*
 * Draws the month header as a box node holding either a loading placeholder or the month switcher.
 * The node is created or reused through the composer, and its measure policy, locals, key hash and
 * modifier are then set in that order. Which child is shown depends on whether
 * expanded.monthSwitch is Loading. Padding and background both depend on the Boolean in
 * state.value.
 */
package app.calendar3

import app.theme.OpacityColors
import app.lorsanix.detail.MonthCalendarKt
import app.lorsanix.detail.LanvomexScreens
import app.lanvomex.model.Calendar2
import app.audio.Loading

class LanvomexMonthStickyHeader(
    private val dateMillis: Long,
    private val state: r2.d3_2,
    private val expanded: MonthSelection,
    private val theme: Calendar2,
    private val content: (Any?) -> Unit
) : j80.m_2 {
    override fun invoke(
        scope: Any?,
        key: Any?,
        composer: Any?,
        flags: Any?
    ): Any? {
        val changedFlags = flags as Int
        val composerImpl = composer as r2.s_2
        // When U returns false, the body is skipped and X is called instead, so no node is emitted
        // on that pass.
        if (composerImpl.U(changedFlags and 1, (changedFlags and 0x81) != 128)) {
            val expandedState = state
            // When state.value is true the padding is 0. Otherwise it is
            // DeeplinkUrlUtils.contentPadding, applied to the first two padding arguments only,
            // while the last two stay 0.
            val alpha = if (expandedState.value as Boolean) 0f else DeeplinkUrlUtils.contentPadding
            val shape = if ((expandedState.value as Boolean)) {
                OpacityColors.opaqueWhite
            } else {
                dateMillis
            }
            val background = m3.g0_2.b
            val baseModifier = f3.o_2.b
            val boxModifier = h4.t1_2.k(
                l1.m_2.g(
                    baseModifier,
                    shape,
                    background
                ),
                "lanvomex_month_components_sticky_header"
            )
            val measurePolicy = r1.q_2.d(f3.c_2.a, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materializedModifier = f3.a_2.c(boxModifier, composerImpl)
            val nodeFactory = g4.i_2.b
            composerImpl.h0()
            // Creates a new node with nodeFactory when S is true and otherwise calls r0. The J, w
            // and F calls that follow run in both cases.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            r2.i_2.J(measurePolicy, g4.i_2.f, composerImpl)
            r2.i_2.J(localMap, g4.i_2.e, composerImpl)
            r2.i_2.w(composerImpl, compositeKeyHash, g4.i_2.g_2)
            r2.i_2.F(composerImpl, g4.i_2.h_2)
            r2.i_2.J(materializedModifier, g4.i_2.d, composerImpl)
            // Each branch opens a group with its own key through d0 and closes it with q(false),
            // so the two children are kept apart in the composer.
            if (expanded.monthSwitch is Loading) {
                composerImpl.d0(-1124759842)
                LanvomexScreens.monthSwitcherLoading(
                    j3.g.c(
                        baseModifier,
                        z1.h.d(
                            alpha,
                            alpha,
                            0.0f,
                            0.0f,
                            12
                        )
                    ),
                    composerImpl,
                    0
                )
                composerImpl.q(false)
            } else {
                composerImpl.d0(-1124601680)
                // Receives the content callback, so month changes from the switcher go to whatever
                // callback CalendarLazyContent supplied.
                MonthCalendarKt.MonthSwitcher(
                    theme.payload,
                    content,
                    j3.g.c(
                        baseModifier,
                        z1.h.d(
                            alpha,
                            alpha,
                            0.0f,
                            0.0f,
                            12
                        )
                    ),
                    composerImpl,
                    8
                )
                composerImpl.q(false)
            }
            // Closes the box opened by h0; it must come after the inner group closes.
            composerImpl.q(true)
        } else {
            composerImpl.X()
        }
        return Unit
    }
}
