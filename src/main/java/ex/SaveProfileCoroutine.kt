/*
 * Saves a profile state to the prefs, either directly (kind 0) or, for any other kind, by running
 * a kind-0 copy of itself inside withContext on x80.n1_2.b. Without force the save happens only
 * when the prefs already hold a non-blank name, about or picture, and the state is first synced to
 * the store; with force it goes straight to the prefs without that sync.
 */
package ex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SaveProfileCoroutine(
    private val force: Boolean,
    private val viewModel: ProfileViewModel,
    private val state: ProfileUiState,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val prefs = viewModel.prefsManager
                if (!force) {
                    // Without force, only sync when a profile was stored before.
                    val hasSavedProfile = !prefs.getProfileName().isNullOrBlank() ||
                        !prefs.getProfileAbout().isNullOrBlank() ||
                        !prefs.getProfilePictureUrl().isNullOrBlank()
                    if (!hasSavedProfile) {
                        return
                    }
                    ProfileViewModel.syncToStore(state)
                }
                // Name, about and picture are written as they are in the state, a null picture
                // included.
                prefs.clearInstallFiles(
                    name = state.name,
                    about = state.about,
                    pictureUrl = state.pictureUrl,
                )
            }
            else -> {
                withContext(x80.n1_2.b) {
                    SaveProfileCoroutine(force, viewModel, state, 0).invoke(this)
                }
            }
        }
    }
}
