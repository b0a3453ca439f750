/*
 * After a 50 ms delay, navigates from the main tab to the mannat screen. It passes "teltazaTab",
 * an empty string and the fragment's isMannat flag, and ignores any exception.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.main

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay

internal suspend fun OfferingsTabMainFragment.navigateToTeltazaMannat() {
    delay(50)
    try {
        val offeringsMannatAction = OfferingsTabMainFragmentDirections.actionOfferingsMainTabFragmentToOfferingsMannatFragment2(
            "teltazaTab", "", isMannat
        )
        findNavController().navigate(offeringsMannatAction)
    } catch (e: Exception) {
    }
}
