/*
 * Renders the items of one content-collection card, choosing a regular festival layout or a
 * call-to-action layout from each item's type string. getItemViewType maps the type to 0 or 1.
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder casts the holder
 * back using the same type and passes it the item, its index and the card's feed position, plus
 * header and widgetCode for regular items. Items and count are read from the constructor list, not
 * from ListAdapter's current list.
 */
package com.fennevia.v2.home.contentcollectioncards.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.home.contentcollectioncards.model.HomeContentCollectionItemModel
import com.fennevia.v2.home.contentcollectioncards.viewholder.HomeContentCollectionCtaItemViewHolder
import com.fennevia.v2.home.contentcollectioncards.viewholder.HomeContentCollectionItemViewHolder

class HomeContentCollectionItemAdapter(

        val context: Context,
        private val homeContentCollectionItemModel: List<HomeContentCollectionItemModel>,
        val analytics: Analytics,
        val position_feed: Int,
        val header: String,
        val widgetCode: String


) :
    ListAdapter<HomeContentCollectionItemModel, RecyclerView.ViewHolder>(DIFF_UTIL) {


    companion object {
        /**
         * Items count as the same when their ids match, and as unchanged when the model's equals
         * holds.
         */
        private val DIFF_UTIL =
                object : DiffUtil.ItemCallback<HomeContentCollectionItemModel>() {
                    override fun areItemsTheSame(
                            oldItem: HomeContentCollectionItemModel,
                            newItem: HomeContentCollectionItemModel
                    ): Boolean {

                        return oldItem.id == newItem.id
                    }

                    override fun areContentsTheSame(
                            oldItem: HomeContentCollectionItemModel,
                            newItem: HomeContentCollectionItemModel
                    ): Boolean {
                        return oldItem == newItem
                    }
                }
    }

    /**
     * The count must come from the same list that getItemViewType and onBindViewHolder index, or
     * positions could run past its end.
     */
    override fun getItemCount(): Int {
        return homeContentCollectionItemModel.size
    }

    /**
     * Any type other than "festive_cta" gets 0. For example, "banner" or a null type is shown with
     * the regular card layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (homeContentCollectionItemModel[position].type) {
            "festive_card" -> {
                0
            }
            "festive_cta" -> {
                1
            }

            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {


        // Uses the same type strings as getItemViewType, so each cast matches the holder created
        // for that position. If the two mappings diverged, the cast would throw
        // ClassCastException. CTA items receive no header or widgetCode.
        when (homeContentCollectionItemModel[i].type) {

            "festive_card" -> {

                (holder as HomeContentCollectionItemViewHolder).setData(
                    homeContentCollectionItemModel[i],
                        position_feed,
                    i,
                        header,
                        widgetCode
                )


            }


            "festive_cta" -> {

                (holder as HomeContentCollectionCtaItemViewHolder).setData(
                    homeContentCollectionItemModel[i],
                        position_feed,
                    i
                )


            }


            else -> {

                (holder as HomeContentCollectionItemViewHolder).setData(
                    homeContentCollectionItemModel[i],
                        position_feed,
                    i,
                        header,
                        widgetCode
                )

            }


        }


    }

    /**
     * View type 1 builds the CTA holder. Type 0, and any other value, build the regular card
     * holder. Both holders share this adapter's context and analytics.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0-> {
                val v =
                        LayoutInflater.from(context).inflate(R.layout.home_festival_card_item, parent, false)
                return HomeContentCollectionItemViewHolder(context, v, analytics!!)
            }

            1-> {
                val v =
                        LayoutInflater.from(context)
                                .inflate(R.layout.home_festival_card_item_cta, parent, false)
                return HomeContentCollectionCtaItemViewHolder(context, v, analytics!!)
            }

            else -> {
            val v =
                    LayoutInflater.from(context).inflate(R.layout.home_festival_card_item, parent, false)
            return HomeContentCollectionItemViewHolder(context, v, analytics!!)
        }


        }

    }


}
