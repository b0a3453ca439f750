package commonui

import androidx.compose.runtime.Composable
import app.components.ErrorScreen
import app.components.GenericError
import app.components.NoInternetError

// Written from the redesigned month screen (app/calendar3/LanvomexMonthScreenKt.kt), its only caller: no file of
// the tree declares them.

/** A text as the page sends it, with its colour (a hex string) if it has one. */
data class StyledText(val text: String, val color: String? = null)

/** What an action carries: its extra values by name (a date, a link, a filter id...). */
data class ActionPayload(val extras: Map<String, String>? = null)

/** Something a tap on the page does, by [type] ("date", "month", "deeplink", "filter"...). */
data class Action(val type: String, val payload: ActionPayload? = null)

sealed class UiError {
    object Network : UiError()
    data class Message(val message: String?) : UiError()
}

/** The page's error, as the app's error screen draws it, with its retry. */
@Composable
fun ErrorState(error: UiError, onRetry: () -> Unit) {
    ErrorScreen(if (error is UiError.Message) GenericError(error.message) else NoInternetError, onRetry)
}
