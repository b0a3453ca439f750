/*
 * Turns a parsed deeplink into either a delayed tab change on the offerings main fragment or a
 * navigation to a details screen. The handler is a function object: it is invoked with the query
 * params and replaces each null field with an empty string. It then switches on the action: tab
 * actions post work to the pager 50 ms later, and nothing is posted when binding or pager is null.
 * LocalDeeplinkTabSelector sets the pager to tab indexes read from the fragment's view model.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.main

import android.net.Uri
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.fennevia.R
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.monetisation.offerings.model.astroFeed.Agent
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil

object LocalDeeplinkTabSelector {

    private fun pageToServicesTab(fragment: OfferingsTabMainFragment) {
        fragment.binding?.viewPager?.setCurrentItem(
            fragment.offeringsMainViewModel.TELTAZA_TAB_POSITION_SERVICES_TAB_BOTTOM_TAB
        )
    }

    private fun pageToAstroTab(fragment: OfferingsTabMainFragment) {
        fragment.binding?.viewPager?.setCurrentItem(
            fragment.offeringsMainViewModel.TELTAZA_TAB_POSITION_ASTRO_TAB_BOTTOM_TAB
        )
    }

    /**
     * Internal so the handler's booking_history branch can call it directly. It always switches
     * tabs, but opens the item only when actionId is non-empty and the "is_user_logged_in" pref is
     * true; an empty actionId just shows the tab.
     */
    internal fun pageToBookingHistoryTab(fragment: OfferingsTabMainFragment, actionId: String, storeTypeDeeplink: String) {
        fragment.binding?.viewPager?.setCurrentItem(
            fragment.offeringsMainViewModel.TELTAZA_TAB_POSITION_BOOKING_HISTORY_BOTTOM_TAB
        )

        if (actionId.isNotEmpty()) {
            if (fragment.prefsInstance.getBoolean("is_user_logged_in")) {
                fragment.navigateBasedOnStoreType(storeTypeDeeplink, actionId)
            }
        }
    }

    private fun pageToTeltazaTempleListTab(fragment: OfferingsTabMainFragment) {
        fragment.binding?.viewPager?.setCurrentItem(
            fragment.offeringsMainViewModel.TELTAZA_TAB_POSITION_TELTAZA_TEMPLE_LIST_BOTTOM_TAB
        )
    }

    private fun pageToPoojaListTab(fragment: OfferingsTabMainFragment) {
        fragment.binding?.viewPager?.setCurrentItem(
            fragment.offeringsMainViewModel.TELTAZA_TAB_POSITION_POOJA_LIST_BOTTOM_TAB
        )

    }

    /**
     * Restores the fragment's remembered tab; if setCurrentItem throws, it falls back to the
     * temple list tab.
     */
    private fun pageToCurrentTab(fragment: OfferingsTabMainFragment) {
        try {
            fragment.binding?.viewPager?.setCurrentItem(fragment.currentTabPosition)
        } catch (e: Exception) {
            fragment.binding?.viewPager?.setCurrentItem(
                fragment.offeringsMainViewModel.TELTAZA_TAB_POSITION_TELTAZA_TEMPLE_LIST_BOTTOM_TAB
            )
        }
    }

    @JvmStatic
    fun selectTeltazaTempleListTab(fragment: OfferingsTabMainFragment) {
        pageToTeltazaTempleListTab(fragment)
    }

    @JvmStatic
    fun selectPoojaListTab(fragment: OfferingsTabMainFragment) {
        pageToPoojaListTab(fragment)
    }

    @JvmStatic
    fun selectAstroTab(fragment: OfferingsTabMainFragment) {
        pageToAstroTab(fragment)
    }

    @JvmStatic
    fun selectServicesTab(fragment: OfferingsTabMainFragment) {
        pageToServicesTab(fragment)
    }

    @JvmStatic
    fun restoreCurrentTab(fragment: OfferingsTabMainFragment) {
        pageToCurrentTab(fragment)
    }
}

class LocalDeeplinkHandler(private val fragment: OfferingsTabMainFragment) :
    Function1<OfferingsUtil.Companion.TeltazaDeeplinkQueryParams, Unit> {

    /**
     * Because nulls become empty strings, a missing action matches no named case and falls to the
     * else branch, which posts DefaultTabRunnable.
     */
    override fun invoke(teltazaDeeplinkQueryParams: OfferingsUtil.Companion.TeltazaDeeplinkQueryParams) {
        val action = teltazaDeeplinkQueryParams.action ?: ""
        val subScreen = teltazaDeeplinkQueryParams.subScreen ?: ""
        val actionId = teltazaDeeplinkQueryParams.actionId ?: ""
        val productId = teltazaDeeplinkQueryParams.productId ?: ""
        val storeTypeDeeplink = teltazaDeeplinkQueryParams.storeType ?: ""

        // Each tab runnable is built with the fragment and 0, and is posted for 50 ms later.
        when (action) {
            "astro" -> fragment.binding?.viewPager?.postDelayed(
                AstroTabRunnable(fragment, 0), 50
            )

            "offerings_feed" -> fragment.binding?.viewPager?.postDelayed(
                OfferingsFeedRunnable(fragment, 0), 50
            )

            "services" -> fragment.binding?.viewPager?.postDelayed(
                ServicesRunnable(fragment, 0), 50
            )

            "temple_list" -> fragment.binding?.viewPager?.postDelayed(
                TempleListRunnable(fragment, 0), 50
            )

            "booking_history" -> fragment.binding?.viewPager?.postDelayed({
                // A lambda is used here so actionId and storeTypeDeeplink reach the booking
                // history helper.
                LocalDeeplinkTabSelector.pageToBookingHistoryTab(fragment, actionId, storeTypeDeeplink)
            }, 50)

            "add_to_cart" -> {
                // With subScreen "astro", actionId is used as the astrologer id; with any other
                // value it becomes the store id and productId selects the product.
                if (subScreen == "astro") {
                    // astro_details
                    if (fragment.findNavController().checkCurrentDestinationFragment(R.id.offeringsMainTabFragment)) {
                        val agent = Agent(astrologerId = actionId)
                        // This local action shadows the outer action string only inside this
                        // block.
                        val action = OfferingsTabMainFragmentDirections
                            .actionOfferingsMainTabFragmentToAstroDetailsFragment()
                            .setAgent(agent)
                            .setCardVerticalPosition(0)

                        fragment.findNavController().navigate(action)
                    }
                } else {
                    // Navigation happens only when checkCurrentDestinationFragment reports the
                    // main tab fragment as current.
                    if (fragment.findNavController().checkCurrentDestinationFragment(R.id.offeringsMainTabFragment)) {
                        // An exception from building the action, parsing the URI or navigating is
                        // ignored, so the screen stays as it was.
                        try {
                            // The arguments are positional: productId first, "deeplink" fourth,
                            // null fifth and "temple_list" seventh.
                            val action = OfferingsTabMainFragmentDirections.actionOfferingsMainFragmentToOfferingsDetailsFragment(
                                productId,
                                "",
                                "",
                                "deeplink",
                                null,
                                "",
                                "temple_list",
                                "",
                                ""
                            ).setStoreId(actionId)

                            // The source marker comes from the fragment's static wholeDeeplink
                            // string, not from the parsed params.
                            val wholeDeeplinkUri = Uri.parse(OfferingsTabMainFragment.wholeDeeplink)
                            val sourceDeeplinkValue = wholeDeeplinkUri?.getQueryParameter("sourceDeeplink")
                            // Popping inclusively means that pressing Back from the details screen
                            // does not return to the tabs screen.
                            if (sourceDeeplinkValue == "punya_mudra_teltaza_source") {
                                // pop the main tab itself off the back stack while navigating
                                val navOptions = NavOptions.Builder()
                                    .setPopUpTo(R.id.offeringsMainTabFragment, true)
                                    .build()

                                fragment.findNavController().navigate(action, navOptions)
                            } else {
                                fragment.findNavController().navigate(action)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            else ->
                fragment.binding?.viewPager?.postDelayed(
                    DefaultTabRunnable(fragment, 0), 50
                )
        }
    }
}
