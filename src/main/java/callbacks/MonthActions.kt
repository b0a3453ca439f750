package callbacks

import commonui.Action

// Written from the redesigned month screen (app/calendar3/LanvomexMonthScreenKt.kt), its only caller.

/** The top bar's actions and the location name it shows. */
class TopBarActions(
    val onBack: () -> Unit,
    val onLocationClick: () -> Unit,
    val onCalendarClick: () -> Unit,
    val locationName: String,
    val onOtherTap: () -> Unit,
    val onMenuClick: (() -> Unit)?,
)

/** What the header bar's buttons do. */
class HeaderActions(
    val onBack: () -> Unit,
    val onCta: (Action) -> Unit,
    val onCalendarClick: () -> Unit,
    val onLocationClick: () -> Unit,
    val onQuickAction: (Action, Int, String) -> Unit,
    val onMenuClick: (() -> Unit)?,
)
