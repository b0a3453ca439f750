/*
 * Draws an offering set onto the fragment's views in a fixed order: thali first, then the diya,
 * then each remaining tool in list order. The diya can be resized from its dimensions. When the
 * diya is the currently selected tool, it is hidden and held for a delay before its details are
 * saved. The other tools go one by one through handleToolItem along with their index.
 */
package com.fennevia.v2.mandirHome.avatars

import com.fennevia.v2.common.gone
import com.fennevia.v2.common.invisible
import com.fennevia.v2.common.loadInitialThaliImage
import com.fennevia.v2.common.visible
import com.fennevia.v2.mandirHome.utils.loadImage
import com.fennevia.v2.templetools.data.model.database.OfferingItems
import kotlinx.coroutines.delay

suspend fun GodAvatarListFragment.loadOfferingsBody(offeringItemsData: OfferingItems, currentSelectedToolCode: String?, loadGarland: Boolean) {
    offeringItemsData.diyaTool.let { diyaItem ->
        offeringItemsData.tools.let { allitems ->
            // Setting Thali Item
            offeringItemsData.thali.apply {
                if(this != null) {
                    val url = this.attachment?.url
                    // A thali with no code stores an empty string in thaliItemCode.
                    thaliItemCode = this.code ?: ""
                    if(!url.isNullOrEmpty()) {
                        binding?.ivThali?.loadInitialThaliImage(url) {
                            binding?.ivThaliOverlay?.visible()
                            binding?.ivDefaultThali?.gone()
                        }
                    }
                } else {
                    // With no thali at all, loadDefaultThali is called instead.
                    loadDefaultThali()
                }
            }
            // Adding Diya Item
            diyaItem?.let { tool ->
                val url = tool.property?.states?.get("100")?.url ?: tool.attachment?.url
                // The diya URL prefers the "100" state's URL and falls back to the attachment URL;
                // with neither, the diya is not drawn, sized or saved.
                if(!url.isNullOrEmpty()) {
                    binding?.ivDiya?.run { loadImage(url, false) }
                    // Only a non-empty dimensions list leads to a resize, and join suspends until
                    // that resize job finishes before the selected-tool check.
                    tool.property?.dimensions?.takeIf { it.isNotEmpty() }?.let { dimensions ->
                        binding?.ivDiya?.let { setViewDimensions(it, dimensions).join() }
                        if(currentSelectedToolCode == tool.code) {
                            binding?.ivDiya?.invisible()
                            // A global diya waits 1000 ms, others 500 ms, before the hidden view
                            // is saved.
                            delay(if(tool.isGlobal == true) 1000L else 500L)
                            saveDetailsOfCurrentSelectedTool(binding?.ivDiya)
                        }
                    }
                }
            }
            // Adding Other Tools to View
            allitems?.let { allItems ->
                if(allItems.isNotEmpty()) {
                    for (i in allItems.indices) {
                        // A null or empty tool list skips this loop entirely.
                        handleToolItem(allItems[i], currentSelectedToolCode, loadGarland, i)
                    }
                }
            }
        }
    }
}
