/*
 * Shows a mixed list of pooja store cards, where each item's type string picks the view type, the
 * layout and the holder, and the matching field of the model fills that holder. getItemViewType
 * turns the string into an enum ordinal, onCreateViewHolder builds the holder for that ordinal,
 * and onBindViewHolder casts the holder back by the same string, so the three `when` chains must
 * stay in step. Paging goes through appendList, addLoadingFooter, removeLoadingFooter and
 * removeLoaderAndAppendList, which rebuild currentList and resubmit it. The isLoadingAdded flag
 * and the position-to-holder map are state shared across these calls.
 */
package com.fennevia.v2.monetisation.offerings.adapter.poojaStore

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.daily.viewholder.CalendarEmptyViewHolder
import com.fennevia.v2.common.ConstantTypes
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.OfferingsPoojaStoreListItemModel
import com.fennevia.v2.monetisation.offerings.viewholder.faq.FaqViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStore.OfferingsPoojaStoreMediaViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStoreList.OfferingsPoojaInfoMediaViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStoreList.OfferingsPoojaListItemLargeViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStoreList.OfferingsPoojaListItemSmallViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStoreList.OfferingsSupportCardViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStoreList.OnOfferingsPoojaListItemLargeClickListener
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsProductReviewViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList.OfferingsEmptyFooterViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList.OfferingsWhatsappShareViewHolder
import app.preferences.AppPreferences
import logging.AppLogger

/**
 * The analytics, prefs and click listeners are passed to every holder this adapter creates, so all
 * cards report through the same objects; small and large list items receive source, while media
 * cards and info media receive sourceTab.
 */
class OfferingsPoojaStoreListItemAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String,
    val sourceTab: String,
    private val onOfferingsPoojaListItemLargeClickListener: OnOfferingsPoojaListItemLargeClickListener,
    private val onOfferingsPoojaListItemSmallClickListener: OfferingsPoojaListItemSmallAdapter.OnOfferingsPoojaListItemSmallClickListener,
    private val onPoojaStoreListMediaCardsItemClickListener: OfferingsPoojaStoreListMediaCardsAdapter.OnPoojaStoreListMediaCardsItemClickListener,
    private val onSupportCardClickListener: OfferingsSupportCardViewHolder.OnSupportCardClickListener,
    private val onShareCardClick: OfferingsWhatsappShareViewHolder.OnShareCardClick
) : ListAdapter<OfferingsPoojaStoreListItemModel, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Set by addLoadingFooter and cleared by both removal methods, so a second addLoadingFooter
     * call is skipped until the footer is taken out again.
     */
    var isLoadingAdded = false
    /**
     * Only assigned in onCreateViewHolder, so reading it before the first holder is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Maps an adapter position to the first holder bound there; later binds at the same position
     * do not replace the entry, even after the holder is recycled.
     */
    private var hashmap: HashMap<Int, RecyclerView.ViewHolder> = HashMap()

    companion object {

        // Both callbacks use plain equality, so an item changed in any field that equals compares
        // counts as a different item, and DiffUtil removes and inserts it rather than updating it
        // in place.
        private val DIFF_UTIL =
            object : DiffUtil.ItemCallback<OfferingsPoojaStoreListItemModel>() {
                override fun areItemsTheSame(
                    oldItem: OfferingsPoojaStoreListItemModel,
                    newItem: OfferingsPoojaStoreListItemModel
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: OfferingsPoojaStoreListItemModel,
                    newItem: OfferingsPoojaStoreListItemModel
                ): Boolean =
                    oldItem == newItem
            }
    }

    /**
     * Ordinals come from two enums, the footer's from OfferingsStoreListTypes and the rest from
     * OfferingsPoojaStoreListTypes, and any unknown or null type gives -1, which
     * onCreateViewHolder turns into an empty calendar item.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList.get(position).type) {

            "list_item_small" -> ConstantTypes.OfferingsPoojaStoreListTypes.OFFERINGS_POOJA_LIST_ITEM_SMALL.ordinal

            "pooja_list_item_large" -> ConstantTypes.OfferingsPoojaStoreListTypes.OFFERINGS_POOJA_LIST_ITEM_LARGE.ordinal

            "faqs" -> ConstantTypes.OfferingsPoojaStoreListTypes.OFFERINGS_POOJA_STORE_FAQS.ordinal

            "reviews" -> ConstantTypes.OfferingsPoojaStoreListTypes.OFFERINGS_POOJA_STORE_REVIEWS.ordinal

            "whatsapp_share" -> ConstantTypes.OfferingsPoojaStoreListTypes.OFFERINGS_POOJA_STORE_WHATSAPP_SHARE.ordinal

            "media_cards" -> ConstantTypes.OfferingsPoojaStoreListTypes.OFFERINGS_POOJA_STORE_MEDIA_CARDS.ordinal

            "support_card" -> ConstantTypes.OfferingsPoojaStoreListTypes.OFFERINGS_POOJA_STORE_SUPPORT_CARD.ordinal

            "info_media" -> ConstantTypes.OfferingsPoojaStoreListTypes.OFFERINGS_POOJA_INFO_MEDIA.ordinal

            "emptyFooter" -> ConstantTypes.OfferingsStoreListTypes.OFFERINGS_EMPTY_FOOTER.ordinal

            else -> -1
        }

    }

    /**
     * Each branch casts the holder to the class onCreateViewHolder built for the same type string,
     * so a new type needs a matching case in all three methods or the cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Records only positions not seen before, so getHashmap returns the holder from the first
        // bind at each position.
        if (!hashmap.containsKey(position)) {
            hashmap[position] = holder
        }

        when (currentList.get(position).type) {

            "list_item_small" -> {
                val listItemSmall = currentList.get(position).itemListSmall
                val setTopBottomPadding = currentList.get(position).visible

                val onOfferingsPoojaListItemSmallViewHolder =
                    holder as OfferingsPoojaListItemSmallViewHolder
                onOfferingsPoojaListItemSmallViewHolder.setData(
                    listItemSmall,
                    position,
                    setTopBottomPadding
                )
            }

            "media_cards" -> {
                val mediaCards = currentList.get(position).mediaCards
                val setTopBottomPadding = currentList.get(position).visible

                val onOfferingsPoojaListMediaCardsViewHolder =
                    holder as OfferingsPoojaStoreMediaViewHolder
                onOfferingsPoojaListMediaCardsViewHolder.setData(
                    mediaCards,
                    position,
                    setTopBottomPadding
                )
            }

            "info_media" -> {
                val infoMedia = currentList.get(position).infoMedia
                val setTopBottomPadding = currentList.get(position).visible

                val onOfferingsPoojaInfoMediaViewHolder =
                    holder as OfferingsPoojaInfoMediaViewHolder
                // Info media is the only branch that defaults a null visible to false; the other
                // branches pass visible on to their holder unchanged.
                onOfferingsPoojaInfoMediaViewHolder.setData(
                    infoMedia,
                    position,
                    setTopBottomPadding?:false
                )
            }

            "support_card" -> {
                val supportCard = currentList.get(position).supportCard
                val setTopBottomPadding = currentList.get(position).visible

                val onOfferingsSupportCardViewHolder =
                    holder as OfferingsSupportCardViewHolder
                onOfferingsSupportCardViewHolder.setData(
                    supportCard,
                    position,
                    setTopBottomPadding
                )
            }

            "pooja_list_item_large" -> {
                val listItemLarge = currentList.get(position).listItemLarge
                val setTopBottomPadding = currentList.get(position).visible

                val onOfferingsPoojaListItemLargeViewHolder =
                    holder as OfferingsPoojaListItemLargeViewHolder
                onOfferingsPoojaListItemLargeViewHolder.setData(
                    listItemLarge,
                    position,
                    setTopBottomPadding
                )
            }

            "faqs" -> {
                val faqs = currentList.get(position).faqs
                val setTopBottomPadding = currentList.get(position).visible

                val onOfferingsStoreFaqViewHolder = holder as FaqViewHolder
                // The FAQ holder takes the inner list and header separately; when faqs is null
                // both are null-safe, giving a null list and an empty header.
                onOfferingsStoreFaqViewHolder.setData(
                    faqs?.faqs,
                    position,
                    setTopBottomPadding,
                    faqs?.header ?: ""
                )
            }

            "reviews" -> {
                val reviews = currentList.get(position).reviews
                val setTopBottomPadding = currentList.get(position).visible

                val onOfferingsProductReviewViewHolder =
                    holder as OfferingsProductReviewViewHolder
                onOfferingsProductReviewViewHolder.setData(
                    reviews,
                    position,
                    setTopBottomPadding
                )
            }

            "whatsapp_share" -> {
                val whatsappShare = currentList.get(position).whatsappShare
                val setTopBottomPadding = currentList.get(position).visible

                val onOfferingsWhatsappShareViewHolder =
                    holder as OfferingsWhatsappShareViewHolder
                onOfferingsWhatsappShareViewHolder.setData(
                    whatsappShare,
                    position,
                    setTopBottomPadding
                )
            }

            "emptyFooter" -> {
                val emptyFooter = currentList.get(position).emptyFooter
                val removeBottomPadding = currentList.get(position).visible
                val onFooterViewHolder = holder as OfferingsEmptyFooterViewHolder
                // Only the footer payload is bound; the visible flag read just above is not passed
                // to this holder.
                onFooterViewHolder.setData(emptyFooter)
            }

            else -> {

            }

        }

    }


    /**
     * Stores the parent's context in the context field as a side effect, and inflates every layout
     * with attachToRoot false so RecyclerView can attach the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        this.context = context

        // -1 is the fallback value from getItemViewType for unknown types; the last else branch
        // gives the same empty item for any other unmatched ordinal.
        return if (viewType == -1) {
            val viewItem =
                LayoutInflater.from(context).inflate(R.layout.calendar_empty_item, parent, false)
            CalendarEmptyViewHolder(viewItem)
        } else if (viewType == ConstantTypes.OfferingsPoojaStoreListTypes.OFFERINGS_POOJA_STORE_SUPPORT_CARD.ordinal) {
            val viewItem =
                LayoutInflater.from(context).inflate(R.layout.offerings_support_card_item, parent, false)
            OfferingsSupportCardViewHolder(viewItem, analytics, prefs, onSupportCardClickListener)
        } else if (viewType == ConstantTypes.OfferingsPoojaStoreListTypes.OFFERINGS_POOJA_LIST_ITEM_SMALL.ordinal) {
            val viewItem = LayoutInflater.from(context)
                .inflate(R.layout.offerings_pooja_list_small_item, parent, false)
            OfferingsPoojaListItemSmallViewHolder(
                viewItem,
                analytics, prefs,
                onOfferingsPoojaListItemSmallClickListener,
                source
            )
        } else if (viewType == ConstantTypes.OfferingsPoojaStoreListTypes.OFFERINGS_POOJA_LIST_ITEM_LARGE.ordinal) {
            val viewItem = LayoutInflater.from(context)
                .inflate(R.layout.item_offerings_pooja_list_item_large, parent, false)
            OfferingsPoojaListItemLargeViewHolder(
                viewItem,
                analytics, prefs,
                onOfferingsPoojaListItemLargeClickListener,
                source
            )
        } else if (viewType == ConstantTypes.OfferingsPoojaStoreListTypes.OFFERINGS_POOJA_STORE_REVIEWS.ordinal) {
            val viewItem =
                LayoutInflater.from(context).inflate(R.layout.offerings_product_review_item, parent, false)
            OfferingsProductReviewViewHolder(viewItem, analytics, prefs)
        } else if (viewType == ConstantTypes.OfferingsPoojaStoreListTypes.OFFERINGS_POOJA_STORE_WHATSAPP_SHARE.ordinal) {
            val viewItem =
                LayoutInflater.from(context).inflate(R.layout.offerings_whatsapp_share_item, parent, false)
            OfferingsWhatsappShareViewHolder(viewItem, analytics, prefs, onShareCardClick)
        } else if (viewType == ConstantTypes.OfferingsPoojaStoreListTypes.OFFERINGS_POOJA_STORE_FAQS.ordinal) {
            val viewItem = LayoutInflater.from(context)
                .inflate(R.layout.faq_item, parent, false)
            // Unlike the other holders, the FAQ holder gets a fixed source string rather than
            // source or sourceTab.
            FaqViewHolder(viewItem, analytics, prefs, "pooja_store_list_tab")
        } else if (viewType == ConstantTypes.OfferingsPoojaStoreListTypes.OFFERINGS_POOJA_STORE_MEDIA_CARDS.ordinal) {
            val viewItem = LayoutInflater.from(context)
                .inflate(R.layout.offerings_pooja_store_list_media_cards_item, parent, false)
            OfferingsPoojaStoreMediaViewHolder(
                viewItem,
                analytics, prefs,
                onPoojaStoreListMediaCardsItemClickListener,
                sourceTab
            )
        } else if (viewType == ConstantTypes.OfferingsPoojaStoreListTypes.OFFERINGS_POOJA_INFO_MEDIA.ordinal) {
            val viewItem = LayoutInflater.from(context)
                .inflate(R.layout.offerings_pooja_info_media_item, parent, false)
            OfferingsPoojaInfoMediaViewHolder(viewItem, analytics, prefs, sourceTab)
        } else if (viewType == ConstantTypes.OfferingsStoreListTypes.OFFERINGS_EMPTY_FOOTER.ordinal) {
            val viewItem =
                LayoutInflater.from(context).inflate(R.layout.item_empty_footer, parent, false)
            OfferingsEmptyFooterViewHolder(viewItem)
        }

        else {
            val viewItem =
                LayoutInflater.from(context).inflate(R.layout.calendar_empty_item, parent, false)
            CalendarEmptyViewHolder(viewItem)
        }
    }


    /**
     * Drops the loading footer, appends the new page and runs function after the diff is applied.
     * Example: current [A, B, footer] with list [B, C] becomes [A, B] after the removal, then [A,
     * B, C], because B is already present; with a null list the result is [A, B, footer].
     */
    fun removeLoaderAndAppendList(list: List<OfferingsPoojaStoreListItemModel>?, function: () -> Unit) {
        isLoadingAdded = false

        // toMutableSet gives an insertion-ordered set, so existing items keep their order and
        // duplicate items collapse into one.
        var temp = currentList.toMutableSet()

        // The footer is found only if the model's equals matches this freshly built instance; any
        // exception thrown during removal is ignored, so the append still goes ahead.
        try {
            temp.remove(OfferingsPoojaStoreListItemModel(emptyFooter = true, type = "emptyFooter", visible = true))
        } catch (ex: java.lang.Exception) {
        }

        AppLogger.tree.log("PoojaTimber: removeLoaderAndAppend Current List BEFORE: ${temp.map { return@map it.type }}")
        AppLogger.tree.log("PoojaTimber: removeLoaderAndAppend ORDERS List BEFORE: ${list?.map { return@map it.type }}")

        // A null page puts a footer back at the end instead of leaving the list without one.
        var flist: List<OfferingsPoojaStoreListItemModel> = list
            ?: listOf(OfferingsPoojaStoreListItemModel(emptyFooter = true, type = "emptyFooter", visible = true))

        // Set semantics skip new items that equal ones already present, so a repeated item stays
        // at its earlier position and is not added a second time.
        temp.addAll(flist)

        AppLogger.tree.log("PoojaTimber: removeLoaderAndAppend Current List AFTER: ${temp.map { return@map it.type }}")

        val finalList = temp.toList()

        // The callback runs only once ListAdapter has committed the new list, so code in function
        // sees the updated currentList.
        submitList(finalList) { function() }
    }

    // Submits the current items without the footer, so the loaded items stay
    fun removeLoadingFooter(function: () -> Unit) {
        // Clears the flag before the list changes, so addLoadingFooter can add a footer again
        // straight away.
        isLoadingAdded = false

        val temp: MutableList<OfferingsPoojaStoreListItemModel> = currentList.toMutableList()
        // List remove takes out only the first item equal to the footer; no exception handling
        // wraps this call, unlike in removeLoaderAndAppendList.
        temp.remove(OfferingsPoojaStoreListItemModel(emptyFooter = true, type = "emptyFooter", visible = true))

        submitList(temp) { function() }
    }

    /**
     * Appends a footer only when the flag is clear; the flag is set before the asynchronous
     * submit, so a second call made before the diff finishes is also skipped.
     */
    fun addLoadingFooter() {
        if (!isLoadingAdded) {
            isLoadingAdded = true
            appendList(listOf(OfferingsPoojaStoreListItemModel(emptyFooter = true, type = "emptyFooter", visible = true))) {}
        }
    }

    /**
     * Appends without removing anything, so an existing footer keeps its place and new items land
     * after it; function runs after the list is committed.
     */
    fun appendList(orders: List<OfferingsPoojaStoreListItemModel>?, function: () -> Unit) {
        var temp = currentList.toMutableSet()

        AppLogger.tree.log("PoojaTimber: APPENDLIST Current List BEFORE: ${currentList.map { return@map it.type }}")
        AppLogger.tree.log("PoojaTimber: APPENDLIST orders List BEFORE: ${orders?.map { return@map it.type }}")

        // As in removeLoaderAndAppendList, a null list appends a footer, which the set drops if an
        // equal footer is already present.
        var forderslist = orders?: listOf(OfferingsPoojaStoreListItemModel(emptyFooter = true, type = "emptyFooter", visible = true))

        temp.addAll(forderslist)

        AppLogger.tree.log("PoojaTimber: APPENDLIST Current List AFTER: ${currentList.map { return@map it.type }}")

        val finalList = temp.toList()

        submitList(finalList) { function() }

    }

    /**
     * Returns the live map rather than a copy, so changes made by the caller and later binds are
     * seen on both sides.
     */
    fun getHashmap(): HashMap<Int, RecyclerView.ViewHolder> {
        return hashmap
    }

    /**
     * Replaces the map outright; bindings after this call record only positions that are missing
     * from the new map.
     */
    fun setHashmap(hashmap: HashMap<Int, RecyclerView.ViewHolder>) {
        this.hashmap = hashmap
    }

}
