/*
 * Handles a scroll-state change for one row of the outer list. For store-info rows, it reports
 * each card image's visibility to the shared mute listener and fires a card impression once. For a
 * product-list row, it briefly highlights the row when it is the first inventory item and a flash
 * was requested. The fragment flags isProductStoreInfoFired, isProductListFired and
 * isFlashInventoryItem let each of these actions run at most once while they stay set.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.graphics.Rect
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.fennevia.R
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsProductListViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsStoreInfoViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun OfferingsDetailsFragment.onScrollStateChangedInner(
    holder: RecyclerView.ViewHolder,
    outerRvPosition: Int
) {

    if (holder is OfferingsStoreInfoViewHolder) {
        // Tell the mute listener, per store card, whether its image is visible on screen
        val storeInfoList = holder.binding.rvProductInfo
        (0 until storeInfoList.childCount).forEach { index ->
            val view = storeInfoList.getChildAt(index).findViewById<MaterialCardView>(R.id.card_image)
            // Any part of the card on screen counts as visible. Each child calls the listener in
            // turn, so the last child's result is the final value.
            if (view.getGlobalVisibleRect(Rect())) {
                OfferingsDetailsFragment.onMuteListener?.invoke(
                    true
                )
            } else {
                OfferingsDetailsFragment.onMuteListener?.invoke(
                    false
                )
            }
        }
    }
    // The flag is set before the call, so a thrown exception still stops further impression
    // attempts.
    if (holder is OfferingsStoreInfoViewHolder && !isProductStoreInfoFired) {
        isProductStoreInfoFired = true
        try {
            fireScrollCardImpression()
        } catch (ex: Exception) {

        }
    }

    // Check if this position is for an inventory_item
    if (holder is OfferingsProductListViewHolder && !isProductListFired) {
        isProductListFired = true
        val constraintInner: ConstraintLayout = holder.itemView.findViewById(R.id.constraint_inner)
        val constraintRoot = holder.itemView.findViewById<ConstraintLayout>(R.id.constraint_root)
        // The row matches only if it is the first "inventory_item" in the list. With types
        // [banner, inventory_item] and position 1 this is true. With no such item the index is -1,
        // and with no adapter the comparison is null, so both give false.
        val isInventoryItem = adapter?.currentList?.map { it.type }
            ?.indexOfFirst { it == "inventory_item" } == outerRvPosition
        if (isInventoryItem && isFlashInventoryItem) {
            try {
                // The row turns yellow for two seconds, then turns white only if the fragment is
                // still attached.
                CoroutineScope(Dispatchers.Main).launch {
                    constraintRoot.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.light_yellow))
                    delay(2000)
                    try {
                        if (isAdded && getContext() != null) {
                            constraintRoot.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                        }
                    } catch (ex: Exception) {

                    }
                }
                // Cleared right after launching, so the highlight plays only once.
                isFlashInventoryItem = false
            } catch (ex: Exception) {
            }
        }
    }


}
