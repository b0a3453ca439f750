package com.fennevia.v2.mandirHome.home

/**
 * Sets up the mandir strip when strip cards are present; with an empty card list
 * the strip is hidden and the UI callback is told that no strip is shown.
 */
internal fun MainMandirFragment.refreshMandirStrip() {
    // Does nothing when the view binding is gone or the strip list is still null.
    binding?.let { binding ->
        if (stripCardsList != null) {
            // The list is re-read here, so a null written by another thread between the two checks
            // would throw.
            if (stripCardsList!!.isNotEmpty()) {
                binding.stripTabLayout.setupWithViewPager(binding.vpMandirStrip)
                setupStripVP()
            } else {
                sharedViewModel.stripHeight = 0
                showMandirStrip(false)
                sharedViewModel.stripShown.postValue(false)
                sharedViewModel.updateUI?.invoke(
                    currentAvatarData,
                    false,
                    false,
                    true
                )
            }
        }
    }
}
