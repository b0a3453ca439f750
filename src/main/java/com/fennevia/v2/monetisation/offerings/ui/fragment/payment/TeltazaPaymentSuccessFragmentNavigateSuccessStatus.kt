/*
 * Leaves the payment success screen for the offerings main screen after a short suspend, passing
 * source, order id, store type and order history API version. It acts only when the current
 * destination is still the success fragment. If the offerings main tab is not in the back stack,
 * it pops back to the main mandir screen, adds the values to the shared deeplink arguments and
 * switches the bottom navigation tab. Otherwise it navigates straight there.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.payment

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.fennevia.R
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragment
import kotlinx.coroutines.delay

internal suspend fun TeltazaPaymentSuccessFragment.navigateSuccessStatusAfterDelay() {
    // Resets the shared action flag on OfferingsTabMainFragment before any navigation.
    OfferingsTabMainFragment.action = "NIL"
    // Suspends 20 ms, so the caller must run this inside a coroutine.
    delay(20L)
    // inclusive = false keeps the main mandir screen on the stack and removes only the screens
    // above it.
    val navBackOptions = NavOptions.Builder().setPopUpTo(
        inclusive = false,
        destinationId = R.id.fragment_main_mandir
    )
        .build()
    if (findNavController().checkCurrentDestinationFragment(R.id.teltazaPaymentSuccessFragment
        )
    ) {
        val action =
            TeltazaPaymentSuccessFragmentDirections.actionPaymentSuccessFragmentToOfferingsMainFragment(
                source = "payment_success"
            )
        if (!(isFragmentInBackStack(R.id.offeringsMainTabFragment))) {
            findNavController().popBackStack(R.id.fragment_main_mandir, false)
            // deeplinkArguments is read through a safe call, so if it is null these values are
            // dropped.
            mainViewModel.deeplinkArguments?.putAll(
                bundleOf(
                    "source" to "payment_success",
                    "orderId" to placeOrderResponse?.orderId,
                    "storeType" to prefs.getString("offerings_service_type", ""),
                    "apiVersion" to productMetaData?.paymentSuccessPageMetaData?.cta?.orderHistoryL2API

                )
            )
            (context as? MainActivity)?.binding?.bottomNavigation?.selectedItemId =
                R.id.monetisation_tab_navigation

        } else {
            // The bundle carries the same four keys as the deeplink branch, with navBackOptions
            // trimming the stack above the main mandir screen.
            findNavController().navigate(
                R.id.action_paymentSuccessFragment_to_offeringsMainFragment,
                bundleOf(
                    "source" to "payment_success",
                    "orderId" to placeOrderResponse?.orderId,
                    "storeType" to prefs.getString("offerings_service_type", ""),
                    "apiVersion" to productMetaData?.paymentSuccessPageMetaData?.cta?.orderHistoryL2API
                ),
                navBackOptions
            )
        }

    }
}
