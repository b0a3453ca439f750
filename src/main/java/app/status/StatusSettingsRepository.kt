package app.status

import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.ui6.LoadingState
import status.network.HttpClientHolder
import status.network.StatusEditProfileConfig
import status.network.StatusFetchAction

/**
 * The status screen's settings: the edit-profile config (GET screen/status/edit-profile) that the
 * cards' edit action needs. [refresh] loads it again; a failed load keeps the last config.
 */
class StatusSettingsRepository(private val statusApi: HttpClientHolder) {

    private val _config = MutableStateFlow<StatusEditProfileConfig?>(null)
    val config: StateFlow<StatusEditProfileConfig?> = _config.asStateFlow()

    suspend fun refresh() {
        val action = StatusFetchAction(StatusFetchAction.EDIT, statusApi)
        val result = flow<DownloadState> { action.invoke(this) }.first { it !is LoadingState }
        if (result is ApiStateSuccess<*>) {
            _config.value = result.data as StatusEditProfileConfig
        }
    }
}
