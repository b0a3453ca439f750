/*
 * Renders the product screen as one mixed list of store info, inventory items, reviews, FAQs,
 * simple banners and an empty footer row, picking a view holder from each
 * OfferingsProductListModel's type string. getItemViewType maps that string to an enum ordinal.
 * onCreateViewHolder then inflates the matching layout and passes in the shared analytics, prefs,
 * listeners and navigation. onBindViewHolder hands the row's payload to that holder's setData.
 * Paging goes through addLoadingFooter, appendList, removeLoaderAndAppendList and
 * removeLoadingFooter, which each rebuild currentList and submit it. localListDbVar is given to
 * every inventory row on bind.
 */
package com.fennevia.v2.monetisation.offerings.adapter.product

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.NavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ExoPlayer
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.daily.viewholder.CalendarEmptyViewHolder
import com.fennevia.v2.common.ConstantTypes
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListModel
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.viewholder.faq.FaqViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsProductListViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsProductReviewViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsSimpleBannerViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsStoreInfoViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OnAddToCardClickListener
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList.OfferingsEmptyFooterViewHolder

import app.preferences.AppPreferences

class OfferingsProductListAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String,
    val onAddToCardClickListener: OnAddToCardClickListener,
    val storeId : String = "",
    val storeName : String = "",
    val store: Store?,
    val cardPosition: String = "",
    var exoPlayer: ExoPlayer?,
    val findNavController: NavController,
    val onSimpleBannerClickListener: OfferingsSimpleBannerViewHolder.OnSimpleBannerClickListener
) :
    ListAdapter<OfferingsProductListModel, RecyclerView.ViewHolder>(
        DIFF_UTIL
    ) {
    companion object {
        /**
         * Both checks use the model's equals, so a row whose fields change is treated by the diff
         * as removed and reinserted, not updated in place.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<OfferingsProductListModel>() {
            override fun areItemsTheSame(
                oldItem: OfferingsProductListModel,
                newItem: OfferingsProductListModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: OfferingsProductListModel,
                newItem: OfferingsProductListModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Reassigned from the parent on each onCreateViewHolder call; reading it before the first
     * holder exists throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Set when addLoadingFooter adds a footer and cleared by both removal methods, so a second
     * addLoadingFooter call does nothing until a removal runs.
     */
    var isLoadingAdded : Boolean = false
    /**
     * Passed to each inventory row when it is bound, so rows already on screen see a new value
     * only after they are rebound.
     */
    var localListDbVar : List<Product> = emptyList()


    fun addLoadingFooter() {
        if (!isLoadingAdded) {
            isLoadingAdded = true
            // The empty callback means nothing waits for this diff to finish.
            appendList(listOf(OfferingsProductListModel(null, null, null, null, true, null,null,"emptyFooter", true))){

            }
        }
    }

    fun appendList(storeList: List<OfferingsProductListModel>?, function: () -> Unit) {
        val existingList = currentList
        // toMutableSet keeps insertion order and drops rows equal to ones already present.
        // Example: current [A, footer] plus [B, A] gives [A, footer, B], so the footer is not
        // moved or removed here.
        val newList : MutableSet<OfferingsProductListModel> = existingList.toMutableSet()
        // A null list appends a footer row instead.
        newList.addAll(storeList ?: listOf(OfferingsProductListModel(null, null, null, null, true, null,null,"emptyFooter", true)))
        // function runs only after the new list has been committed.
        submitList(newList.toList()) { function() }
    }

    override fun getItemViewType(position: Int): Int {
        // Any unknown type string maps to -1, which onCreateViewHolder shows as an empty calendar
        // row. The footer's ordinal comes from the store list enum, not the product list enum.
        return when(currentList[position].type){
            "reviews" ->  ConstantTypes.OfferingsProductListTypes.OFFERINGS_PRODUCT_REVIEW_LIST.ordinal
            "faqs" ->  ConstantTypes.OfferingsProductListTypes.OFFERINGS_PRODCUT_FAQ.ordinal
            "inventory_item" ->  ConstantTypes.OfferingsProductListTypes.OFFERINGS_PRODUCT_PRODUCT_LIST.ordinal
            "store" ->  ConstantTypes.OfferingsProductListTypes.OFFERINGS_PRODUCT_STORE_INFO.ordinal
            "simple_banner" ->  ConstantTypes.OfferingsProductListTypes.OFFERINGS_PRODUCT_SIMPLE_BANNER.ordinal
            "emptyFooter" ->  ConstantTypes.OfferingsStoreListTypes.OFFERINGS_EMPTY_FOOTER.ordinal
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts holder to the class that onCreateViewHolder built for the same type
        // string, so the two when blocks must stay in step. A row with an unknown type matches no
        // branch and is left unbound.
        when(currentList[position].type){
            "inventory_item" -> {
                val data = currentList[position].inventoryItem
                val visible = currentList[position].visible;
                val viewHolder = holder as OfferingsProductListViewHolder
                // Every inventory row receives the same localListDbVar reference.
                viewHolder.setData(
                    products  = data,
                    position,
                    visible,
                localListDb = localListDbVar
                )
            }
            "store" -> {
                val data = currentList[position].store
                val visible = currentList[position].visible;
                val viewHolder = holder as OfferingsStoreInfoViewHolder
                viewHolder.setData(
                    storeInfo  = data,
                    position,
                    visible
                )
            }

            "emptyFooter" -> {
                val data = currentList[position].emptyFooter
                val visible = currentList[position].visible;
                val viewHolder = holder as OfferingsEmptyFooterViewHolder
                // The footer holder gets only its payload; visible is read but not passed.
                viewHolder.setData(
                    emptyFooter = data
                )
            }
            "reviews" -> {
                val data = currentList[position].reviews
                val visible = currentList[position].visible;
                val viewHolder = holder as OfferingsProductReviewViewHolder
                viewHolder.setData(
                    reviews = data,
                    position= position,
                    isVisible = visible
                )
            }
            "faqs" ->{
                val data = currentList[position].faqs
                val visible = currentList[position].visible;
                val viewHolder = holder as FaqViewHolder
                // Besides the row's FAQs, this passes an empty header and the store details given
                // to the adapter's constructor.
                viewHolder.setData(
                    storeList = data,
                    position,
                    visible,
                    header = "",
                    storeId = storeId,
                    storeName = storeName,
                    store=this.store,
                    cardPosition = cardPosition
                )
            }
            "simple_banner" -> {
                val data = currentList[position].simpleBanner
                val visible = currentList[position].visible;
                val viewHolder = holder as OfferingsSimpleBannerViewHolder
                viewHolder.setData(
                    simpleBanner = data,
                    position,
                    visible
                )
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return if (viewType == ConstantTypes.OfferingsProductListTypes.OFFERINGS_PRODUCT_STORE_INFO.ordinal) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.offerings_product_store_info_item, parent, false)
            OfferingsStoreInfoViewHolder(view, analytics, prefs, context = context, findNavController = findNavController)
        } else if (viewType == ConstantTypes.OfferingsProductListTypes.OFFERINGS_PRODUCT_PRODUCT_LIST.ordinal) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_offerings_product_list, parent, false);
            // The visible inventory rows are captured when the holder is created, not when it is
            // bound. A recycled holder keeps this filter from its creation. Example: three
            // inventory rows with one visible=false give a filter of two.
            val localVisibleList = currentList.filter { it.type == "inventory_item" && it.visible == true }
            OfferingsProductListViewHolder(
                view = view,
                analytics = analytics,
                prefs = prefs,
                onAddToCardClickListener = onAddToCardClickListener,
                source = source,
                store = store,
                cardPosition = cardPosition,
                filter = localVisibleList
            )
        } else if (viewType == ConstantTypes.OfferingsProductListTypes.OFFERINGS_PRODUCT_REVIEW_LIST.ordinal) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.offerings_product_review_item, parent, false)
            OfferingsProductReviewViewHolder(
                view,
                analytics = analytics,
                prefs= this.prefs,
            )
        } else if (viewType == ConstantTypes.OfferingsProductListTypes.OFFERINGS_PRODCUT_FAQ.ordinal) {
            val view = LayoutInflater.from(context).inflate(R.layout.faq_item, parent, false)
            // The FAQ holder gets a fixed source string, not the adapter's source.
            FaqViewHolder(
                view = view,
                analytics,
                prefs,
                source = "teltaza_temple_item_list",
            )
        } else if (viewType == ConstantTypes.OfferingsProductListTypes.OFFERINGS_PRODUCT_SIMPLE_BANNER.ordinal) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.offerings_product_simple_banner, parent, false);
            OfferingsSimpleBannerViewHolder(
                    view,
                    analytics = analytics,
                    prefs = this.prefs,
                    onSimpleBannerClickListener = this.onSimpleBannerClickListener
            )
        } else if (viewType == ConstantTypes.OfferingsStoreListTypes.OFFERINGS_EMPTY_FOOTER.ordinal) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_empty_footer, parent, false);
            OfferingsEmptyFooterViewHolder(
                view
            )
        } else if (viewType == -1) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.calendar_empty_item, parent, false)
            CalendarEmptyViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(context).inflate(R.layout.calendar_empty_item, parent, false)
            CalendarEmptyViewHolder(view)
        }
    }


    /**
     * Clears the flag and drops the footer row by equality. It then merges productList, or a new
     * footer if productList is null, through the same ordered set as appendList. Example: [A, B,
     * footer] with [C] gives [A, B, C].
     */
    fun removeLoaderAndAppendList(productList: List<OfferingsProductListModel>?, function: () -> Unit) {
        isLoadingAdded = false
        val existingList = currentList
        val newList: MutableSet<OfferingsProductListModel> = existingList.toMutableSet()
        newList.remove(OfferingsProductListModel(null, null, null, null, true, null,null,"emptyFooter", true))
        newList.addAll(productList ?: listOf(OfferingsProductListModel(null, null, null, null, true, null,null,"emptyFooter", true)))
        submitList(newList.toList()) { function() }
    }

    /**
     * Submits a copy of the current rows with the footer removed by equality, so only the
     * footer is cleared.
     */
    fun removeLoadingFooter(function: () -> Unit) {
        // This copies into an ArrayList rather than a set, so it keeps duplicates and order.
        // remove drops only the first row equal to the footer.
        isLoadingAdded = false
        val list = ArrayList<OfferingsProductListModel>(currentList)
        list.remove(OfferingsProductListModel(null, null, null, null, true, null,null,"emptyFooter", true))
        submitList(list) { function() }
    }

    fun setLocalListDb(allItemsStatic: List<Product>) {
        // Stores the list as given; rows pick it up only when rebound, for example through
        // updateItemAfterChange.
        localListDbVar = allItemsStatic

    }

    fun updateItemAfterChange(position : Int){
        // Reruns onBindViewHolder for one adapter position in currentList, so that row picks up
        // the current data and localListDbVar.
        notifyItemChanged(position);
    }
}
