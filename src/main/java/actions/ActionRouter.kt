package actions

import app.lanvomex.model.LanvomexMonthPage
import commonui.Action

/**
 * Carries out a tap of the month screen (written from its caller, app/calendar3/LanvomexMonthScreenKt.kt): a
 * link opens its route; any other action is the screen's own (a date, a month), handed to [onPromptAction].
 */
class ActionRouter {
    fun handle(action: Action, page: LanvomexMonthPage?, onOpenRoute: (String) -> Unit, onPromptAction: (Action, String) -> Unit) {
        val link = action.payload?.extras?.get("deeplink")
        if (action.type == "deeplink" && link != null) onOpenRoute(link) else onPromptAction(action, "cta")
    }
}
