package com.fennevia.v2.mandirHome.home

import kotlinx.coroutines.delay

/**
 * Waits 500 ms, then jumps to page 0 without animation.
 */
suspend fun MainMandirFragment.resetPagerAndSelectGod() {
    delay(500L)

        binding?.viewPager?.setCurrentItem(0, false)

    // Select the first god in the list
    sharedViewModel.currentGodId = selectedGodList?.get(0)?.id
}
