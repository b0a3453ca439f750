package app.nudge.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pages.PagedPageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import na.toStateFlow

class NudgeViewModel(
    private val repository: PagedPageRepository,
) : ViewModel() {

    private val mutableState = MutableStateFlow<NudgeState?>(null)

    /**
     * Every new value in mutableState cancels the previous repository flow and resubscribes with
     * the new item id, so only the latest nudge is ever filtered; a null state passes a null id.
     */
    val state: Flow<NudgeState> = mutableState
        .flatMapLatest { currentNudge ->
            repository.filteredNudgeFlow(currentNudge?.originalItem?.id)
                .map { buildNudgeState(it) }
        }
        .toStateFlow(viewModelScope)
}
