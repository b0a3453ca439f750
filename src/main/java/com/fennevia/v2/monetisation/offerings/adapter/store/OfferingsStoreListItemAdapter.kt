/*
 * Feeds a RecyclerView with a mixed offerings feed of OfferingsStoreListModel rows, each routed by
 * its string type. getItemViewType maps that type string to an ordinal of
 * ConstantTypes.OfferingsStoreListTypes. onCreateViewHolder turns the ordinal into the matching
 * holder, wired with its listeners and analytics, and onBindViewHolder matches on the type again
 * to pass that holder its payload field. Paging is driven from outside through appendList,
 * addLoadingFooter, removeLoaderAndAppendList and removeLoadingFooter, which rebuild currentList
 * and submit it. The isLoadingAdded flag, shared by these methods, stops addLoadingFooter from
 * adding a second footer until a removal resets it.
 */
package com.fennevia.v2.monetisation.offerings.adapter.store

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
import com.fennevia.v2.monetisation.offerings.model.storeList.OfferingsStoreListModel
import com.fennevia.v2.monetisation.offerings.viewholder.faq.FaqViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList.OfferingsBannerLargeViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList.OfferingsBannersViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList.OfferingsEmptyFooterViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList.OfferingsInfoSlideViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList.OfferingsTutorialMiniViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList.OfferingsTutorialViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList.OfferingsWhatsappShareViewHolder
import app.preferences.AppPreferences

/**
 * The adapter never calls these listeners itself; each is handed to the holder type that uses it
 * when that holder is created, so one listener instance serves every row of that type.
 */
class OfferingsStoreListItemAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source:String,
    val sourceTab:String,
    val contexts:Context,
    private val offeringsItemClickListener: OnOfferingsItemClickListener,
    private val offeringsBannerItemClickListener: OfferingsBannerLargeAdapter.OnOfferingsBannerItemClickListener,
    private val offeringsThumbnailLoadListener: OfferingsTutorialViewHolder.OfferingsTutorialListener,
    private val onShareCardClick: OfferingsWhatsappShareViewHolder.OnShareCardClick,
    val onOfferingsBannerClickListener: OfferingsBannersAdapter.OnOfferingsBannerClickListener?
) : ListAdapter<OfferingsStoreListModel, RecyclerView.ViewHolder>(DIFF_UTIL) {
    /**
     * Filled in onBindViewHolder with the first holder bound at each position; later binds at the
     * same position don't replace it, so a stored holder may since have been rebound to another
     * row.
     */
    var hashmap = HashMap<Int, RecyclerView.ViewHolder>()
    /**
     * Set by addLoadingFooter and cleared by removeLoaderAndAppendList and removeLoadingFooter;
     * appendList ignores it.
     */
    var isLoadingAdded = false
    /**
     * Assigned from the parent in onCreateViewHolder, so reading it before the first holder is
     * created throws.
     */
    lateinit var context: Context

    companion object {
        /**
         * Both callbacks compare whole items with ==, so an item with any changed field is treated
         * as removed and reinserted rather than updated in place; what counts as equal depends on
         * OfferingsStoreListModel.
         */
        private val DIFF_UTIL: DiffUtil.ItemCallback<OfferingsStoreListModel> =
            object : DiffUtil.ItemCallback<OfferingsStoreListModel>() {
                override fun areContentsTheSame(oldItem: OfferingsStoreListModel, newItem: OfferingsStoreListModel): Boolean {
                    return oldItem==newItem
                }

                override fun areItemsTheSame(oldItem: OfferingsStoreListModel, newItem: OfferingsStoreListModel): Boolean {
                    return oldItem==newItem
                }
            }
    }

    /**
     * Adds a page after the current rows and submits the result; a null list marks the end of data
     * and appends one empty footer instead. Example: current [A, B] with [C] gives [A, B, C], and
     * with null gives [A, B, footer].
     */
    fun appendList(list: List<OfferingsStoreListModel>?, function: () -> Unit) {
        // Going through a set drops any incoming item equal to one already shown, so a repeated
        // page or a second identical footer adds nothing; toMutableSet keeps insertion order, so
        // existing rows keep their places.
        val myItemsList = currentList.toMutableSet()
        myItemsList.addAll(
            list ?: listOf(
                OfferingsStoreListModel(
                    type = "emptyFooter",
                    visible = true,
                    emptyFooter = true
                )
            )
        )
        val adapterData = myItemsList.toList()
        // The callback runs only once the new list is committed, so callers that read currentList
        // should do so inside function.
        submitList(adapterData) {
            function.invoke()
        }
    }

    /**
     * A position outside currentList throws IndexOutOfBoundsException.
     */
    fun getCardType(position: Int): String? {
        return currentList[position].type
    }

    fun getItemCard(position: Int): OfferingsStoreListModel {
        return currentList[position]
    }

    /**
     * The id is the position, so a row's id changes whenever rows are inserted or removed above
     * it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Adds the same footer model that appendList uses for the end of data, at most once until
     * isLoadingAdded is cleared.
     */
    fun addLoadingFooter() {
        if (!isLoadingAdded) {
            isLoadingAdded = true
            appendList(
                listOf(
                    OfferingsStoreListModel(
                        type = "emptyFooter",
                        visible = true,
                        emptyFooter = true
                    )
                )
            ) {
                //callback after the item is added
            }
        }
    }


    /**
     * onCreateViewHolder compares against these same ordinals, so a new type must be added in both
     * places.
     */
    override fun getItemViewType(position: Int): Int {
        val transitDatum = currentList[position]

        when (transitDatum.type) {
            "store_list_item" -> {
                return ConstantTypes.OfferingsStoreListTypes.OFFERINGS_STORES.ordinal
            }
            "banners" -> {
                return ConstantTypes.OfferingsStoreListTypes.OFFERINGS_BANNERS.ordinal
            }
            "faqs" -> {
                return ConstantTypes.OfferingsStoreListTypes.OFFERINGS_FAQ.ordinal
            }
            "information_slides" -> {
                return ConstantTypes.OfferingsStoreListTypes.OFFERINGS_INFORMATION_SLIDE.ordinal
            }
            "emptyFooter" -> {
                return ConstantTypes.OfferingsStoreListTypes.OFFERINGS_EMPTY_FOOTER.ordinal
            }
            "banner_large" -> {
                return ConstantTypes.OfferingsStoreListTypes.OFFERINGS_BANNER_LARGE.ordinal
            }
            "tutorials" -> {
                return ConstantTypes.OfferingsStoreListTypes.OFFERINGS_TUTORIAL.ordinal
            }
            "tutorial_mini" -> {
                return ConstantTypes.OfferingsStoreListTypes.OFFERINGS_TUTORIAL_MINI.ordinal
            }
            "whatsapp_share" -> {
                return ConstantTypes.OfferingsStoreListTypes.OFFERINGS_WHATSAPP_SHARE.ordinal
            }
            else -> {
                // Any unrecognised type yields -1, which onCreateViewHolder turns into an empty
                // calendar placeholder that onBindViewHolder leaves unbound.
                return -1
            }
        }
    }

    /**
     * Each branch casts holder to the class onCreateViewHolder built for the same type, so the
     * strings here must match those in getItemViewType or the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //map to save viewholders for list items
        if (!hashmap.containsKey(position)) {
            hashmap[position] = holder

        }
        val transitDatum = currentList[position]

        when(transitDatum.type) {

            "store_list_item" -> {
                val storeData=currentList[position].storeListItem
                val visible = currentList[position].visible

                (holder as OfferingsStoreViewHolder).bind(position,storeData, storeData?.title ?: "",offeringsItemClickListener)
            }
            "banners" -> {
                val ogImage=currentList[position].banners
                val visible = currentList[position].visible
                (holder as OfferingsBannersViewHolder).setData(ogImage,position,visible)
            }
            "faqs" -> {
                val storeData=currentList[position].faqs
                val visible = currentList[position].visible
                (holder as FaqViewHolder).setData(storeData,position,visible)
            }
            "information_slides" -> {
                val storeData=currentList[position].informationSlide
                val visible = currentList[position].visible
                (holder as OfferingsInfoSlideViewHolder).setData(storeData,position,visible)
            }
            "emptyFooter" -> {
                val storeData=currentList[position].emptyFooter
                val visible = currentList[position].visible
                (holder as OfferingsEmptyFooterViewHolder).setData(storeData)
            }
            "banner_large" -> {
                val storeData=currentList[position].bannerLarge
                val visible = currentList[position].visible
                (holder as OfferingsBannerLargeViewHolder).setData(storeData,position,visible)
            }
            "tutorials" -> {
                val storeData=currentList[position].tutorial
                val visible = currentList[position].visible
                (holder as OfferingsTutorialViewHolder).setData(storeData,position,visible)
            }
            "tutorial_mini" -> {
                val storeData=currentList[position].tutorialMini
                val visible = currentList[position].visible
                (holder as OfferingsTutorialMiniViewHolder).setData(storeData,position,visible)
            }
            "whatsapp_share" -> {
                val storeData=currentList[position].whatsappShare
                val visible = currentList[position].visible
                (holder as OfferingsWhatsappShareViewHolder).setData(storeData,position,visible)
            }
        }





    }

    /**
     * Inflates each layout without attaching it to parent, since RecyclerView attaches the holder
     * itself; every branch assigns viewHolder, so the final !! does not throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        this.context = parent.context
        var viewHolder: RecyclerView.ViewHolder?=null
        val inflater = LayoutInflater.from(this.context)
        if (viewType == ConstantTypes.OfferingsStoreListTypes.OFFERINGS_BANNER_LARGE.ordinal) {
            viewHolder = OfferingsBannerLargeViewHolder(
                inflater.inflate(R.layout.offerings_banner_large_item, parent, false),
                analytics,
                prefs,source,offeringsBannerItemClickListener
            )
        }
        else if (viewType == ConstantTypes.OfferingsStoreListTypes.OFFERINGS_STORES.ordinal) {
            viewHolder = OfferingsStoreViewHolder(
                inflater.inflate(R.layout.item_offerings_store, parent, false),
                analytics,
                prefs,offeringsItemClickListener,source
            )
        }
        else if (viewType == ConstantTypes.OfferingsStoreListTypes.OFFERINGS_TUTORIAL.ordinal) {
            viewHolder = OfferingsTutorialViewHolder(
                inflater.inflate(R.layout.offerings_tutorial_item, parent, false),
                analytics,
                prefs,offeringsThumbnailLoadListener
            )
        }
        else if (viewType == ConstantTypes.OfferingsStoreListTypes.OFFERINGS_TUTORIAL_MINI.ordinal) {
            // The mini tutorial and FAQ holders get fixed source strings instead of the adapter's
            // source value.
            viewHolder = OfferingsTutorialMiniViewHolder(
                inflater.inflate(R.layout.offerings_stores_feed_tutorial_mini, parent, false),
                analytics,
                prefs,"offerings_temple_list"
            )
        }
        else if (viewType == ConstantTypes.OfferingsStoreListTypes.OFFERINGS_INFORMATION_SLIDE.ordinal) {
            viewHolder = OfferingsInfoSlideViewHolder(
                inflater.inflate(R.layout.offerings_info_slide_item, parent, false),
                analytics,
                prefs
            )
        }
        else if (viewType == ConstantTypes.OfferingsStoreListTypes.OFFERINGS_WHATSAPP_SHARE.ordinal) {
            viewHolder = OfferingsWhatsappShareViewHolder(
                inflater.inflate(R.layout.offerings_whatsapp_share_item, parent, false),
                analytics,
                prefs,
                onShareCardClick
            )
        }
        else if (viewType == ConstantTypes.OfferingsStoreListTypes.OFFERINGS_FAQ.ordinal) {
            viewHolder = FaqViewHolder(
                inflater.inflate(R.layout.faq_item, parent, false),
                analytics,
                prefs,"teltaza_temple_list_tab"
            )
        }
        else if (viewType == ConstantTypes.OfferingsStoreListTypes.OFFERINGS_BANNERS.ordinal) {
            viewHolder = OfferingsBannersViewHolder(
                inflater.inflate(R.layout.offerings_banners_item, parent, false),
                analytics,
                prefs, source,onOfferingsBannerClickListener
            )
        }
        else if (viewType == ConstantTypes.OfferingsStoreListTypes.OFFERINGS_EMPTY_FOOTER.ordinal) {
            viewHolder = OfferingsEmptyFooterViewHolder(
                inflater.inflate(R.layout.item_empty_footer, parent, false)
            )
        }

        else if (viewType == -1) {
            // The -1 branch and the final else build the same placeholder, so any view type
            // without its own branch shows an empty calendar item.
            viewHolder = CalendarEmptyViewHolder(
                inflater.inflate(
                    R.layout.calendar_empty_item,
                    parent,
                    false
                )
            )
        } else {
            viewHolder = CalendarEmptyViewHolder(
                inflater.inflate(
                    R.layout.calendar_empty_item,
                    parent,
                    false
                )
            )
        }

        return viewHolder!!
    }


    /**
     * Clears the loading flag, removes the footer, then appends the new page. Example: [A, footer]
     * with [B] gives [A, B]; with null the footer is removed and added back, so it ends up last
     * again as [A, footer].
     */
    fun removeLoaderAndAppendList(list: List<OfferingsStoreListModel>?, function: () -> Unit) {
        isLoadingAdded = false
        val myItemsList = currentList.toMutableSet()
        // Removal matches by equality against a freshly built footer, so a footer built with other
        // field values stays in the list.
        myItemsList.remove(
            OfferingsStoreListModel(
                type = "emptyFooter",
                visible = true,
                emptyFooter = true
            )
        )
        myItemsList.addAll(
            list ?: listOf(
                OfferingsStoreListModel(
                    type = "emptyFooter",
                    visible = true,
                    emptyFooter = true
                )
            )
        )
        val adapterData = myItemsList.toList()
        submitList(adapterData) {
            function.invoke()
        }

    }


    /**
     * Drops the loading footer without adding data, so addLoadingFooter can add it again later.
     */
    fun removeLoadingFooter(function: () -> Unit) {
        isLoadingAdded = false
        // An ArrayList rather than a set keeps any duplicate rows, and remove takes out only the
        // first equal footer.
        val newOne = ArrayList<OfferingsStoreListModel>(currentList)
        newOne.remove(
            OfferingsStoreListModel(
                type = "emptyFooter",
                visible = true,
                emptyFooter = true
            )
        )
        submitList(newOne) {
            function.invoke()
        }
    }
}
