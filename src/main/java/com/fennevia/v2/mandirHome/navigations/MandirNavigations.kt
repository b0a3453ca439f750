/*
 * Builds a TempleToolsBottomSheet from the caller's god, offerings and leaderboard arguments and
 * shows it from a fragment.
 */
package com.fennevia.v2.mandirHome.navigations

import androidx.fragment.app.Fragment
import com.fennevia.model.LeaderBoardEntry
import com.fennevia.v2.templetools.ui.TempleToolsBottomSheet
import com.fennevia.v2.templetools.ui.TempleToolsListFragment
import timber.log.Timber

fun Fragment.navigateToFlowerOfferingsBottomSheet(
    godName: String,
    godId: String,
    godAvatarCode: String,
    listener: TempleToolsListFragment.TempleToolBottomsheetListener,
    avatarPos: String,
    godPo: String,
    godType: String,
    godSection: String? = "",
    offeringsLimit: Int,
    maxOfferingsItems: Int,
    offeringsPage: Int,
    source: String,
    selectedLeaderFlower: LeaderBoardEntry?,
    godNote: String?
) {
    // Arguments go by position in an order unlike this function's: id and avatar code come before
    // listener and name, and godType comes before avatarPos.
    val bottomSheet = TempleToolsBottomSheet.newInstance(
        godId,
        godAvatarCode,
        listener,
        godName,
        godType,
        avatarPos,
        godPo,
        godSection,
        offeringsLimit,
        maxOfferingsItems,
        offeringsPage,
        source,
        selectedLeaderFlower,
        godNote
    )
    Timber.d("maxOfferingsItemsTest: $maxOfferingsItems")
    // Shown through childFragmentManager, so the sheet belongs to this fragment, under the tag
    // TempleToolsBS.
    bottomSheet.show(childFragmentManager, "TempleToolsBS")
}
