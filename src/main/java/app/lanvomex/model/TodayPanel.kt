package app.lanvomex.model

/** Today panel on the Lanvomex home. */
data class TodayPanel(val payload: TodayPanelPayload) : HomeRoute()
