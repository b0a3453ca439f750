package app.calendar2

import app.analytics3.LanvomexCoroutine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

class LoadLanvomexCoroutine(
    private val viewModel: CalendarViewModel
) {

    /**
     * A non-blank stored date puts the view model into sharing mode and copies that date and place
     * into both lanvomex and calendar state. A blank date leaves both states unchanged. In either
     * case events reload for the current date and month.
     */
    suspend fun applySelectedDate() {
        val lanvomexDateArg = viewModel.prefsManager.onboardingDeitySkippedFlow.first()
        val placeIdArg = viewModel.prefsManager.installedAppsFlow.first()
        // A missing place id becomes an empty string rather than null.
        val placeId = placeIdArg ?: ""
        viewModel.isSharing.value = !lanvomexDateArg.isNullOrBlank()

        if (!lanvomexDateArg.isNullOrBlank()) {
            viewModel.lanvomexState.value = viewModel.lanvomexState.value.copy(
                selectedDateIso = lanvomexDateArg,
                locationState = placeId
            )
            viewModel.calendarState.value = viewModel.calendarState.value.copy(
                selectedDateIso = lanvomexDateArg,
                locationState = placeId
            )
        }

        viewModel.loadEvents(viewModel.currentIsoDate)
        viewModel.loadMonthEvents(viewModel.currentMonthKey)
    }


    suspend fun loadLanvomex(dateStr: String) {
        // With no stored place id, falls back to "new-delhi-delhi-india".
        val placeId = viewModel.prefsManager.profileSetupSkippedFlow.first() ?: "new-delhi-delhi-india"
        viewModel.repository.getLanvomex(dateStr, placeId)
            .collectLatest { result -> LanvomexCoroutine(viewModel=viewModel,date = dateStr).fetchLanvomex(result) }
    }

    suspend fun loadMonth(monthKey: String) {
        val placeId = viewModel.prefsManager.profileSetupSkippedFlow.first() ?: "new-delhi-delhi-india"
        viewModel.repository.getMonthlyLanvomex(monthKey, placeId)
            .collectLatest { result -> MonthCoroutine(viewModel,monthKey).fetchMonthData(result) }
    }
}
