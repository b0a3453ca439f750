/*
 * Resolves the month calendar colors once, at construction. Each property takes a theme, calendar
 * or defaults color as its base and passes it the payload's matching value through applyAlpha.
 * backgroundColor and valueColor both start from SurfaceColors.background.
 */
package app.lorsanix.detail

import app.theme.ThemeColors
import app.lanvomex.model.MonthCalendarPayload

class LanvomexColors(payload: MonthCalendarPayload, defaults: Defaults) {
    val backgroundColor = SurfaceColors.background.applyAlpha(payload.backgroundColor)
    val headerColor = defaults.contentColor.applyAlpha(payload.headerColor)
    val dateColor = CalendarColors.date.applyAlpha(payload.dateColor)
    val selectedColor = CalendarColors.selected.applyAlpha(payload.selectedColor)
    val unselectedColor = defaults.contentColor.applyAlpha(payload.unselectedColor)
    val selectedTextColor = ThemeColors.selectedText.applyAlpha(payload.selectedTextColor)
    val labelColor = ThemeColors.label.applyAlpha(payload.labelColor)
    val valueColor = SurfaceColors.background.applyAlpha(payload.valueColor)
    val outlineColor = defaults.outlineColor.applyAlpha(payload.outlineColor)
}
