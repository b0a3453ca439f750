package com.fennevia.v2.mandirHome.home

import com.fennevia.model.SelectGodModel

// Reads the last viewed avatar position of the given god.
// Extension for: MainMandirFragment
suspend fun MainMandirFragment.setLastViewedAvatarName2(god: SelectGodModel?) {
        // A null god or a god without an id ends the lookup with nothing read.
        val godData = god ?: return
        val godId=godData.id?: return
        // A missing or empty avatar list also returns early, so listSize below is never zero and the modulo
        // cannot divide by zero.
        if (godData.avatars==null||godData.avatars!!.isEmpty()){
            return
        }
        // With 4 avatars, the middle index below is 1073741823 - (1073741823 % 4) = 1073741820, so
        // index % 4 == 0.
        val listSize=godData.avatars?.size!!
        // Index near the middle of the Int range that is a multiple of the list size
        val middleNumber = (Int.MAX_VALUE / 2) - ((Int.MAX_VALUE / 2) % listSize)

        // The stored position is keyed by the god's id, so each god keeps its own last viewed
        // avatar.
        val lastViewed = appDatabaseProvider.lastViewedAvatarDao.getLastViewedAvatarPosition(
            godId)
        lastViewed?.position
}
