/*
 * Keeps the edit-profile form state in a StateFlow and checks it against the config fetched from
 * the backend. Every change goes through updateProfile, which applies the transform and then
 * recomputes canProceed from the config's required fields, so canProceed reflects the config as of
 * the last change or config load. The config arrives as DownloadState values in statusState; until
 * one is a success, length limits and required-field checks are skipped. syncToStore copies a form
 * state into DownloadStateHolder, keeping the stored picture when the form has none.
 */
package ex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import status.network.HttpClientHolder
import status.network.StatusEditProfileConfig
import status.network.StatusFetchAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.DownloadStateHolder
import app.ui6.LoadingState
import app.ui6.Profile as ProfileInfo
import app.preferences.AppPreferences

/**
 * View model of the status edit-profile screen: loads the screen's config from the backend and
 * holds the name, about and picture the user enters; the screen's Continue puts them in the
 * process-wide profile store, which the status cards read, and in the prefs.
 */
class ProfileViewModel(
    val prefsManager: AppPreferences,
    val statusApi: HttpClientHolder,
) : ViewModel() {

    /**
     * Starts empty, not loaded and able to proceed; init copies in any stored profile before the
     * first config load.
     */
    private val _uiState: MutableStateFlow<ProfileUiState> = MutableStateFlow(
        ProfileUiState(
            name = "",
            about = "",
            pictureUrl = null,
            fallbackPictureUrl = null,
            isLoaded = false,
            canProceed = true,
        ),
    )
    val uiState: StateFlow<ProfileUiState> = _uiState.asStateFlow()

    private val statusState: MutableStateFlow<DownloadState> = MutableStateFlow(LoadingState)
    val configState: StateFlow<DownloadState> = statusState.asStateFlow()

    private var configJob: Job? = null

    init {
        // The form starts from what the store already holds.
        val stored = DownloadStateHolder.errorState.value as ProfileInfo?
        if (stored != null) {
            _uiState.value = _uiState.value.copy(
                name = stored.fullName ?: "",
                about = stored.bio ?: "",
                pictureUrl = stored.imageUrl,
            )
        }
        // Runs after the stored values are copied in, so a config success also truncates those
        // values.
        loadConfig()
    }

    /** (Re)loads the edit-profile config; the screen's retry calls this. */
    fun loadConfig() {
        // Cancelling the earlier fetch keeps an older request from writing states after a retry
        // starts.
        configJob?.cancel()
        configJob = viewModelScope.launch {
            // Each emitted state is published to configState; on success the current name and
            // about are cut to the new limits, isLoaded turns true and canProceed is recomputed.
            StatusFetchAction(StatusFetchAction.EDIT, statusApi).invoke(FlowCollector { state ->
                statusState.value = state
                if (state is ApiStateSuccess<*>) {
                    updateProfile { it.copy(name = truncateToMaxLength(it.name, "name"), about = truncateToMaxLength(it.about, "about"), isLoaded = true) }
                }
            })
        }
    }

    fun onNameChange(value: String) = updateProfile { it.copy(name = truncateToMaxLength(value, "name")) }

    fun onAboutChange(value: String) = updateProfile { it.copy(about = truncateToMaxLength(value, "about")) }

    /** The picked image's uri becomes the profile picture. */
    fun onPictureSelected(uri: String) = updateProfile { it.copy(pictureUrl = uri) }

    /**
     * Whatever canProceed the transform sets is replaced by the value computed here, so transforms
     * need not set it.
     */
    fun updateProfile(transform: (ProfileUiState) -> ProfileUiState) {
        val state: MutableStateFlow<ProfileUiState> = _uiState
        val v = state.value
            .let(transform)
        // Any non-success config state yields no fields, so nothing is required and proceeding
        // stays enabled.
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
        state.value = v.copy(canProceed = canProceed)
    }

    /**
     * Returns current unchanged unless the loaded config gives the field a max length of at least
     * 1 that current exceeds; e.g. max 5 turns "Jonathan" into "Jonat", while max 0, a missing
     * field or no loaded config keeps it whole.
     */
    fun truncateToMaxLength(current: String, fieldId: String): String {
        val config = (statusState.value as? ApiStateSuccess<*>)
            ?.data
            as StatusEditProfileConfig?
        val maxChars = config
            ?.findField(fieldId)
            ?.maxLength
        return if (maxChars != null && maxChars >= 1 && current.length > maxChars) {
            current.take(maxChars)
        } else {
            current
        }
    }

    companion object {
        /**
         * Takes the completion flag from the store as it stands and the picture from the form,
         * else the stored one; e.g. a null form picture with a stored "a.png" passes "a.png" to
         * update. The Boolean cast throws if the store's loading state holds anything else.
         */
        @JvmStatic
        fun syncToStore(v: ProfileUiState) {
            val completed: Boolean = DownloadStateHolder.loadingState.value as Boolean
            val pictureUrl = v.pictureUrl
                ?: (DownloadStateHolder.errorState.value as ProfileInfo?)?.imageUrl
            DownloadStateHolder.update(v.name, pictureUrl, v.about, completed)
        }
    }
}
