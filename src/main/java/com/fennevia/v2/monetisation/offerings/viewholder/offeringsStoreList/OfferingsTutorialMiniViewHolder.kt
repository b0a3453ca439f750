/*
 * Shows a tutorial row in the offerings list. When setData gets shouldBind true and a non-null
 * tutorial, it expands the row, fills in the texts, sets the click handling and logs an
 * impression. Otherwise it collapses the row to zero height. Tapping a video tutorial logs an open
 * event and opens the video player. It only navigates when the current destination is
 * offeringsMainTabFragment, and afterwards it logs the explainer-video event. source picks the
 * event names: "offerings_temple_list" gets the temple-list names, and any other value gets the
 * feed-tab names.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList

import android.view.View

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import cn.OfferingsTutorialMiniBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.model.feedStoreList.TutorialStoreFeed
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragmentDirections

import app.preferences.AppPreferences

class OfferingsTutorialMiniViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String
) : RecyclerView.ViewHolder(view) {
    private val binding = OfferingsTutorialMiniBinding.bind(view)


    private fun onClicks(tutorial: TutorialStoreFeed) {
        // Non-video tutorials get no click listener; any listener set by an earlier bind is
        // cleared.
        if (tutorial.media?.media_type == "video") {
            // Each step has its own try, so a failed navigation still lets the explainer-video
            // event run.
            binding.layout.setOnClickListener {
                fireOpenEvent()
                try {
                    // If the context is not MainActivity, the safe calls give null, the check is
                    // false, and the tap only logs events.
                    if ((it.context as? MainActivity)?.findNavController(R.id.nav_host_fragment_activity_main)
                            ?.checkCurrentDestinationFragment(R.id.offeringsMainTabFragment) == true
                    ) {
                        // Null title, description or media_url become "". media cannot be null
                        // here because its media_type already equalled "video".
                        val action =
                            OfferingsTabMainFragmentDirections.actionOfferingsMainFragmentToHomeVideoPlayerFragment(
                                tutorial.title ?: "", tutorial.description ?: "", tutorial.media!!.media_url ?: ""
                            )
                        (it.context as? MainActivity)?.findNavController(R.id.nav_host_fragment_activity_main)?.navigate(action)
                    }
                }catch (e:Exception){}
                try {
                    analytics.logEvent(
                        "teltaza_temple_list_tab_explainer_video",
                        "user","click","mandir",
                        location = "templeTab"
                    )
                }catch (e:Exception){}
            }
        } else {
            binding.layout.setOnClickListener(null)
        }
    }

    private fun setTexts(tutorial: TutorialStoreFeed) {
        binding.tvTutorialDescription.text = tutorial.description
        binding.tvTutorialTitle.text = tutorial.title
    }

    /**
     * Runs on every successful bind, so a row bound again after scrolling back logs another
     * impression.
     */
    fun fireImpressionEvent() {
        try {
            if (source == "offerings_temple_list") {
                analytics.logEvent(
                    "teltaza_temple_list_tutorial_impression",
                    "user",
                    "impression",
                    "mandir"
                )
            } else {
                analytics.logEvent(
                    "teltaza_feed_tab_tutorial_impression",
                    "user",
                    "impression",
                    "mandir"
                )
            }
        } catch (e: Exception) {
        }
    }

    fun fireOpenEvent() {
        try {
            if (source == "offerings_temple_list") {
                analytics.logEvent(
                    "teltaza_temple_list_tutorial_open",
                    "user",
                    "click",
                    "mandir"

                )
            } else {
                analytics.logEvent(
                    "teltaza_feed_tab_tutorial_open",
                    "user",
                    "click",
                    "mandir"
                )
            }
        } catch (e: Exception) {
        }
    }

    fun setData(tutorial: TutorialStoreFeed?, position: Int, shouldBind: Boolean) {
        if (shouldBind && tutorial != null) {
            // Rebinding a recycled row that was collapsed earlier needs its height restored first.
            binding.root.makeHeightWrapContent()
            setTexts(tutorial)
            onClicks(tutorial)
            fireImpressionEvent()
        } else {
            // A null tutorial or shouldBind false keeps the row in the list but with zero height.
            binding.root.makeHeightZero()
        }
    }

}
