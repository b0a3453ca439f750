/*
 * For a signed-in user, decides whether the status edit-profile screen must open. An already-set
 * shown flag only marks a status as present. Otherwise it updates the preferences store, then
 * either marks the status present when a display name exists or opens the edit screen.
 */
package app.status

import androidx.compose.runtime.MutableState
import com.fennevia.common.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController as Navigator
import app.preferences.AppPreferences
import app.preferences.FlagUpdateAction
import routes.NavOptionsBuilders
import app.music.util.FlowUtils

internal suspend fun CoroutineScope.checkStatusEditProfile(
    isAuthenticated: Boolean,
    statusPrefsRepo: AppPreferences,
    navigator: Navigator,
    userId: String,
    hasStatusState: MutableState<Boolean>,
    showEditState: MutableState<Boolean>
) {
    // Unauthenticated callers leave both states and the store untouched.
    if (!isAuthenticated) return
    if (statusPrefsRepo.isStatusEditProfileShown()) {
        hasStatusState.value = true
        return
    }
    // This update runs before the display-name check, so it happens on both later branches.
    FlowUtils.update(statusPrefsRepo.dataStore, FlagUpdateAction(2, 0, null))
    if (!statusPrefsRepo.getProfileDisplayName().isNullOrBlank()) {
        hasStatusState.value = true
    } else {
        showEditState.value = true
        navigator.navigate(Screen.StatusEditProfile(userId = userId), NavOptionsBuilders(20))
    }
}
