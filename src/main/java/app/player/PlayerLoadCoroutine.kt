/*
 * Runs the view model's long-lived startup work. Kinds 0, 1, 2 and 4 forward each value of a view
 * model flow to a PlayerStateCollector. Kind 3 applies the ringtone, kind 5 loads quality filters,
 * and any other kind refreshes the ringtone.
 */
package app.player

import app.ui6.ApiStateLoading
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import kotlinx.coroutines.flow.first

// One of the view model's startup jobs; kind selects which.
class PlayerLoadCoroutine(private val kind: Int, private val viewModel: RingtoneViewModel) {
    suspend fun run() { when (kind) {
        0 -> viewModel.previewPlayer.state.collect(PlayerStateCollector(0, viewModel))
        1 -> viewModel.userPreferences.lastSetRingtonePayload.collect(PlayerStateCollector(1, viewModel))
        2 -> viewModel.userPreferences.savedSongIds.collect(PlayerStateCollector(2, viewModel))
        3 -> viewModel.applyRingtone()
        // The membership job uses collector kind 3, which falls to the collector's else branch
        // that handles Membership values.
        4 -> viewModel.membershipRepository.observableState.collect(PlayerStateCollector(3, viewModel))
        // Loading states are skipped, and the first real result is used. Busy is set and the error
        // cleared before the call, and busy is reset after it. A default format is chosen only
        // when none is selected. With filters a and b, a pendingFilterId of b gives b, a
        // pendingFilterId of c gives a, and an empty list gives null.
        5 -> { val selectedFormatId = viewModel.selectedFormatId; val issue = viewModel.error; viewModel.isBusy.value = true; issue.value = null; when (val result = viewModel.api.getRingtoneFilters().first { it !is ApiStateLoading }) {
            is ApiStateSuccess -> { val filters = result.data.filters; viewModel.qualityOptions.value = filters; if (selectedFormatId.value == null) { val default = filters.firstOrNull { it.filterId == viewModel.pendingFilterId }?.filterId ?: filters.firstOrNull()?.filterId; viewModel.pendingFilterId = default; selectedFormatId.value = default } }
            is BackendError -> issue.value = result
            else -> {}
        }; viewModel.isBusy.value = false }
        else -> viewModel.refreshRingtone()
    } }
}
