/*
 * Merges a loaded menu with the user's stats result and publishes the merged menu into the view
 * model's ui state. The header stats come from the menu, or from the profile when the menu has
 * none, and their values are then overwritten with the live user figures. The name and email
 * states are also set, and a blank header name or image is filled from the profile. After
 * publishing, the loader rereads the ui state and writes a positive live coins balance into the
 * coins stat, so a balance already collected survives a reload.
 */
package app.profile

import app.strings.MonthColors
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import profile.response.MenuData
import profile.response.MenuLoggedInHeader
import profile.response.MenuStat
import profile.response.UserStatsResponse
import org.jetbrains.compose.resources.getString

internal class ProfileMenuLoader(private val request: MenuData, private val profileViewModel: ProfileViewModel) {
    suspend operator fun invoke(profileStatsResult: DownloadState) {
        // A loading or error result returns here and leaves every state as it was.
        val profileStatsSuccess = profileStatsResult as? ApiStateSuccess<UserStatsResponse> ?: return
        val profileStats = profileStatsSuccess.data.user
        // Menu stats win when present; only a missing or empty list is replaced by one built from
        // the profile, each entry added only when its figure is non-null, so a user with only
        // coins gets a single stat.
        val dynamicStats = request.menuLoggedInHeader?.stats.orEmpty().ifEmpty {
            buildList {
                // Icons act as keys: the mapping below matches "coins", "chakra", "calendar" and
                // "level", keeps a stat's own value when the profile figure is null, and passes
                // other icons through unchanged.
                profileStats?.totalCoins?.let { add(MenuStat(getString(MonthColors.coinsLabel.value), it.toString(), "coins")) }
                profileStats?.bhaktiChakra?.let { add(MenuStat(getString(MonthColors.chakraLabel.value), it.toString(), "chakra")) }
                profileStats?.daysActive?.let { add(MenuStat(getString(MonthColors.calendarLabel.value), it.toString(), "calendar")) }
            }
        }.map { stat ->
            when (stat.icon) {
                "coins" -> stat.withValue(profileStats?.totalCoins?.toString() ?: stat.value)
                "chakra" -> stat.withValue(profileStats?.bhaktiChakra?.toString() ?: stat.value)
                "calendar" -> stat.withValue(profileStats?.daysActive?.toString() ?: stat.value)
                "level" -> stat.withValue(profileStats?.promoterLevel?.toString() ?: stat.value)
                else -> stat
            }
        }

        // Blank strings are stored as null, so observers see null for both missing and blank
        // values.
        profileViewModel._nameState.value = profileStats?.contactNumber?.takeIf { it.isNotBlank() }
        profileViewModel._emailState.value = profileStats?.email?.takeIf { it.isNotBlank() }

        // With no header in the menu, an empty one is used so the profile fallbacks and stats
        // still appear.
        val requestHeader = request.menuLoggedInHeader ?: MenuLoggedInHeader(null, null, null, emptyList())
        val updatedHeader = requestHeader.copy(
            userName = requestHeader.userName?.takeIf { it.isNotBlank() } ?: profileStats?.name?.takeIf { it.isNotBlank() },
            profileImageUrl = requestHeader.profileImageUrl?.takeIf { it.isNotBlank() }
                ?: profileStats?.avatar?.url?.takeIf { it.isNotBlank() },
            stats = dynamicStats
        )

        profileViewModel._uiState.value = ApiStateSuccess(request.copyWithLoggedInHeader(updatedHeader), true)

        (profileViewModel.uiState.value as? ApiStateSuccess<MenuData>)?.data?.let { currentMenu ->
            currentMenu.menuLoggedInHeader?.let { currentHeader ->
                val headerStats = currentHeader.stats
                val liveBalance = profileViewModel.coinsBalanceHolder.balance.value
                // A zero or negative balance leaves the profile's coins figure in place.
                if (liveBalance > 0) {
                    val patchedStats = headerStats.map { if (it.icon == "coins") it.withValue(liveBalance.toString()) else it }
                    // Writes only when a coins stat actually changed, for example 120 replaced by
                    // 250.
                    if (patchedStats != headerStats) {
                        profileViewModel._uiState.value =
                            ApiStateSuccess(currentMenu.copyWithLoggedInHeader(currentHeader.copy(stats = patchedStats)), true)
                    }
                }
            }
        }
    }
}
