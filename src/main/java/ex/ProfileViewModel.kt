package ex

import app.ui.SuspendBlockLambda
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.status.ProfileSyncManager
import app.dispatch4.SuspendTaskContinuation
import status.network.HttpClientHolder
import status.network.StatusEditProfileConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.ui6.ApiStateSuccess
import app.ui6.DownloadStateHolder
import app.ui6.LoadingState
import app.ui6.ProfileInfo
import app.preferences.AppPreferences

class ProfileViewModel(
    val prefsManager: AppPreferences,
    val statusApi: HttpClientHolder,
    val avatarFallback: ProfileSyncManager,
) : ViewModel() {

    private val uiState: MutableStateFlow<ProfileUiState> = MutableStateFlow(
        ProfileUiState(
            name = "",
            about = "",
            pictureUrl = null,
            fallbackPictureUrl = null,
            isLoaded = false,
            canProceed = true,
        ),
    )
    val publicUiState: StateFlow<ProfileUiState> = uiState.asStateFlow()

    private val statusState: MutableStateFlow<Any?> = MutableStateFlow(LoadingState)
    val publicStatus: StateFlow<Any?> = statusState.asStateFlow()

    init {
        viewModelScope.launch(block = a90.a1_2(this, null, 14))
        viewModelScope.launch(block = SuspendTaskContinuation(this, null, 9))
        viewModelScope.launch(block = SuspendBlockLambda(this, null, 19))
    }

    /**
     * Applies transform, then derives canProceed from the loaded config's required fields.
     */
    fun updateProfile(transform: (ProfileUiState) -> ProfileUiState) {
        val state: MutableStateFlow<ProfileUiState> = uiState
        val v = state.value
            .let(transform)
        // Until the config has loaded successfully there are no required fields, so proceeding is
        // allowed.
        val statusData = (statusState.value as? ApiStateSuccess<*>)?.data
            as StatusEditProfileConfig?
        val required = (statusData?.fields ?: emptyList())
            .filter { it.required }
        // Fields other than name and about never block proceeding.
        val canProceed = required.isEmpty() ||
            required.all { field ->
                when (field.id) {
                    "name" -> v.name.isNotBlank()
                    "about" -> v.about.isNotBlank()
                    else -> true
                }
            }
        // canProceed from the transform is always replaced by the derived value.
        state.value = v.copy(canProceed = canProceed)
    }

    /**
     * Cuts a value to its field's maxLength, e.g. "abcdef" with maxLength 4 becomes "abcd".
     */
    fun truncateToMaxLength(current: String, fieldId: String): String {
        val config = (statusState.value as? ApiStateSuccess<*>)
            ?.data
            as StatusEditProfileConfig?
        val maxChars = config
            ?.findField(fieldId)
            ?.maxLength
        // A missing, zero or negative limit leaves the value unchanged.
        return if (maxChars != null && maxChars >= 1 && current.length > maxChars) {
            current.take(maxChars)
        } else {
            current
        }
    }

    companion object {
        @JvmStatic
        fun syncToStore(v: ProfileUiState) {
            // The cast throws if the completion state is not a Boolean.
            val completed: Boolean = DownloadStateHolder.completion.state.value as Boolean
            // A null picture falls back to the image already held, so syncing never clears it.
            val pictureUrl = v.pictureUrl
                ?: (DownloadStateHolder.profile.state.value as ProfileInfo?)?.imageUrl
            DownloadStateHolder.update(
                name = v.name,
                imageUrl = pictureUrl,
                about = v.about,
                completed = completed,
            )
        }
    }
}
