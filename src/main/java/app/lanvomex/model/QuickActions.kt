package app.lanvomex.model

/** Quick-action buttons on the Lanvomex home. */
data class QuickActions(val payload: QuickActionsPayload) : HomeRoute()
