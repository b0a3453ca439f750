/*
 * Mirrors every emission of observeSettings into `settings`, which starts as Loading. The
 * collection runs in viewModelScope, so it is cancelled when the view model is cleared.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch4.SettingsServiceHolder as SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.ui6.ApiState as UiState

class SettingsViewModel(
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    private val mutableSettings = MutableStateFlow<UiState<*>>(UiState.Loading)
    val settings = mutableSettings

    init {
        viewModelScope.launch {
            settingsRepository.observeSettings().collect { settings ->
                mutableSettings.value = settings
            }
        }
    }
}
