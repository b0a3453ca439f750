/*
 * Runs sync work for the profile view model, chosen by kind. In kind 0 the menu flow is collected:
 * non-success states go straight into the ui state, and a success starts collecting profile stats,
 * handing each result to ProfileMenuLoader. Because collectLatest is used, a new menu state
 * cancels the stats collection started for the previous one.
 */
package app.profile

import app.ui6.ApiStateSuccess
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import profile.response.MenuData

// kind 0 loads the menu, 1 writes liveBalance into the coins stat, 2 follows the coins balance, 3 follows the membership state
internal class ProfileSyncTask(private val profileViewModel: ProfileViewModel, private val kind: Int, private val liveBalance: Int = 0) {
    suspend fun run() {
        when (kind) {
            0 -> profileViewModel.menuRepository.loadMenu().collectLatest { menuState ->
                val menuSuccess = menuState as? ApiStateSuccess<MenuData>
                if (menuSuccess == null) {
                    profileViewModel._uiState.value = menuState
                } else {
                    profileViewModel.profileRepository.loadProfileStats().collectLatest { profileStatsResult ->
                        ProfileMenuLoader(menuSuccess.data, profileViewModel)(profileStatsResult)
                    }
                }
            }
            // Acts only on a successfully loaded menu that has a header.
            1 -> {
                val currentState = profileViewModel.uiState.value as? ApiStateSuccess<MenuData>
                if (currentState != null) {
                    val currentMenu = currentState.data
                    currentMenu.menuLoggedInHeader?.let { currentHeader ->
                        val currentStats = currentHeader.stats
                        // Every "coins" stat takes liveBalance, including zero; a balance of 250
                        // makes it read "250".
                        val patchedStats = currentStats.map { if (it.icon == "coins") it.withValue(liveBalance.toString()) else it }
                        if (patchedStats != currentStats) {
                            profileViewModel._uiState.value =
                                ApiStateSuccess(currentMenu.copyWithLoggedInHeader(currentHeader.copy(stats = patchedStats)), true)
                        }
                    }
                }
            }
            // Each new balance cancels a kind 1 run still in progress for the previous balance.
            2 -> profileViewModel.coinsBalanceHolder.balance.collectLatest { ProfileSyncTask(profileViewModel, 1, it).run() }
            else -> profileViewModel.membershipRepository.observableState
                .filterNotNull()
                .distinctUntilChanged()
                .collect {
                    // Repeats of the same state are skipped above, and refresh runs only when
                    // entitlement disagrees with the loaded menu.
                    if (profileViewModel.isMembershipChanged()) profileViewModel.refresh()
                }
        }
    }
}
