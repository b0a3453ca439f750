package app.coroutines4

import androidx.lifecycle.ViewModel
import app.preferences.AppPreferences
import sharing.ShareLauncher
import sharing2.SharingApiHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WallpaperViewModel(
    private val repository: SharingApiHolder,
    private val shareHelper: ShareLauncher,
    private val userPreferencesManager: AppPreferences,
) : ViewModel() {

    /**
     * The state starts as LoadingState, so observers see loading before any result arrives;
     * only this private flow can be changed.
     */
    private val _state = MutableStateFlow<WallpaperUiState>(LoadingState)
    val state: StateFlow<WallpaperUiState> = _state.asStateFlow()
}
