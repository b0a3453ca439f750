package panchanganalytics

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.calendar3.MonthSheetState
import app.lanvomex.analytics.LanvomexAnalytics
import app.localities.di.LocationViewModel
import app.navigation.navigateToLocationSearch
import commonui.Action
import kotlinx.coroutines.CoroutineScope
import panchangui.MonthSheet
import userdata.UserRepository

// Written from the redesigned month screen (app/calendar3/LanvomexMonthScreenKt.kt), their only caller.

/** What the location prompt remembers across recreation: when it last showed, and what the user answered. */
class LocationPromptStates(
    val lastPromptTime: MutableLongState,
    val promptShown: MutableState<Boolean>,
    val permissionRequested: MutableState<Boolean>,
    val permissionDenied: MutableState<Boolean>,
    val locationResolved: MutableState<Boolean>,
)

/** The month screen's location prompt: it notes the prompt's showing and answers, and opens the city search. */
class LocationPromptController(
    val analytics: LanvomexAnalytics,
    val locationViewModel: LocationViewModel,
    val userRepository: UserRepository,
    val scope: CoroutineScope,
    val states: LocationPromptStates,
) {
    suspend fun bind(viewModel: LocationViewModel) {
        viewModel.locationUpdates.collect { states.locationResolved.value = it != null }
    }

    suspend fun onSheetChanged(sheet: MonthSheet, sheetState: MonthSheetState) {
        if (sheet == MonthSheet.Location) {
            states.promptShown.value = true
            states.lastPromptTime.longValue = System.currentTimeMillis()
        }
    }

    fun onPermissionResult(granted: Boolean, permanentlyDenied: Boolean) {
        states.permissionRequested.value = true
        states.permissionDenied.value = !granted
    }

    /** The prompt's "enter manually": the city search. */
    fun onEnableLocation(navController: NavController, error: String?) {
        navController.navigateToLocationSearch()
    }

    /** The location sheet's own actions are the dialog's (its permission answer and "enter manually" above). */
    fun onSheetAction(action: Action) = Unit
}
