/*
 * Twelve string constants naming in-app nudge templates. Each value spells its own constant name
 * exactly, in upper case with a _V1 suffix, so comparisons with template strings are exact and
 * case-sensitive.
 */
package com.fennevia.v2.common.util

class  InAppNudgeTemplate {
    companion object {
        const val NT_FULL_PAGE_V1 = "NT_FULL_PAGE_V1"
        const val NT_BOTTOMSHEET_V1 = "NT_BOTTOMSHEET_V1"
        const val NT_RIPPLE_PULSE_V1 = "NT_RIPPLE_PULSE_V1"
        const val NT_PILL_LEFT_WITH_TEXT_AND_ICON_V1 = "NT_PILL_LEFT_WITH_TEXT_AND_ICON_V1"
        const val NT_TOOLTIP_LEFT_V1 = "NT_TOOLTIP_LEFT_V1"
        const val NT_TOOLTIP_TOP_V1 = "NT_TOOLTIP_TOP_V1"
        const val NT_TOOLTIP_BOTTOM_V1 = "NT_TOOLTIP_BOTTOM_V1"
        const val NT_TOOLTIP_RIGHT_V1 = "NT_TOOLTIP_RIGHT_V1"
        const val NT_SHINE_V1 = "NT_SHINE_V1"
        const val NT_NPS_BOTTOMSHEET_V1 = "NT_NPS_BOTTOMSHEET_V1"
        const val NT_PILL_RIGHT_WITH_TEXT_V1 = "NT_PILL_RIGHT_WITH_TEXT_V1"
        const val NT_RIPPLE_V1 = "NT_RIPPLE_V1"
    }
}
