/*
 * Locked avatars and unfollowed temples hide the mandir views and call the play/pause hook;
 * avatars with no temple or a followed temple load the CTA views fully opaque.
 */
package com.fennevia.v2.mandirHome.avatars

import com.fennevia.model.GodAvatars

fun GodAvatarListFragment.setAvatarSpecificUIState(
    avatars: GodAvatars,
    godAvatars: GodAvatars
) {
    // A locked avatar that this session has not unlocked returns early, before any temple check.
    if (avatars.lockedInfo != null &&
        sharedViewModel.isNotCurrentlyUnlockedAvatar(godAvatars.id)
    ) {
        playPauseMusicOnAvatarUnlock()
        hideMandirViews()
        return
    }
    if (avatars.templeDetails == null) {
        binding?.mandirContainer?.setAlpha(1f)
        loadMandirCTAViews(godAvatars)
    } else if (
        (avatars.templeDetails?.following == true ||
                sharedViewModel.isCurrentlyFollowedAvatar(avatars.templeDetails?.id))
        && !sharedViewModel.isCurrentlyUnfollowedAvatar(avatars.templeDetails?.id)
    ) {
        binding?.mandirContainer?.setAlpha(1f)
        loadMandirCTAViews(godAvatars)
    } else if ((avatars.templeDetails?.following == false ||
                    sharedViewModel.isCurrentlyUnfollowedAvatar(avatars.templeDetails?.id)
                            )
    ) {
        // An unfollow in this session overrides a server-side follow; if following is null and
        // neither session state applies, no branch runs.
        binding?.mandirContainer?.setAlpha(0f)
        playPauseMusicOnAvatarUnlock()
        hideMandirViews()
    }
}
