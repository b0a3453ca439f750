package com.fennevia.v2.common.fragments

import android.content.res.Resources

/**
 * Width of the in-app nudge tooltips (BaseFragment's NT_TOOLTIP_* balloons): 240 dp, the width the
 * Compose tooltip (app.mandir2.TooltipUi's TooltipWidth) gives the same nudge.
 */
object TooltipWidth {
    private const val WIDTH_DP = 240

    /** The width in pixels for [resources]' display density. */
    fun fromResources(resources: Resources): Int =
        (WIDTH_DP * resources.displayMetrics.density + 0.5f).toInt()
}
