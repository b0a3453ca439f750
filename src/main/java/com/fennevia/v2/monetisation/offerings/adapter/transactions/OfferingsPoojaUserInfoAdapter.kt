/*
 * Lists pooja members in a RecyclerView, with each row showing a label and the member's full name.
 * Rows come from the submitted PoojaMemberData list. Labels come from memberDataList by adapter
 * position, or from OfferingsUtil.poojaHeaderUtil when that list is null. The context field is
 * filled when the first row view is created and stays unset until then.
 */
package com.fennevia.v2.monetisation.offerings.adapter.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.OfferingsPoojaUserInfoBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.PoojaMemberData
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil

import app.preferences.AppPreferences

class OfferingsPoojaUserInfoAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val memberCount: Int?,
    val memberDataList: List<String>?
)
    : ListAdapter<PoojaMemberData, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Set in onCreateViewHolder; reading it before any row is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * The unchecked cast holds because onCreateViewHolder only builds
     * OfferingsPoojaUserInfoViewHolder; the row data is read from currentList by position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OfferingsPoojaUserInfoViewHolder).setData(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return OfferingsPoojaUserInfoViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.offerings_pooja_user_info_item, parent, false),
            analytics,
            prefs,
            memberDataList
        )
    }
    
    interface OnOfferingsPoojaTextChangeListener {
        /**
         * Callback shape for passing on a row's position, its header text and its name field.
         */
        fun onOfferingsPoojaTextChanged(position: Int?, poojaHeaderText: String, tvGivenName: EditText?)
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<PoojaMemberData>() {
            override fun areItemsTheSame(
                oldItem: PoojaMemberData,
                newItem: PoojaMemberData
            ): Boolean {
                // Equality is used for both checks, so an edited member counts as one row removed
                // and another inserted rather than a change in place.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: PoojaMemberData,
                newItem: PoojaMemberData
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class OfferingsPoojaUserInfoViewHolder(
        val view: View,
        val analytics: Analytics,
        val prefs: AppPreferences,
        val memberDataList: List<String>?
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Binds to the view already inflated in onCreateViewHolder instead of inflating a new one.
         */
        val binding = OfferingsPoojaUserInfoBinding.bind(view)

        // Falls back to the default pooja header when no member label is given
        private fun setTexts(data: PoojaMemberData?): Unit = binding.run {
            // The fallback applies only when memberDataList itself is null. A non-null list with
            // fewer entries than there are rows throws IndexOutOfBoundsException for the extra
            // positions. For example, 2 labels with 3 rows fails on position 2.
            tvEnterName.text = memberDataList?.get(absoluteAdapterPosition)
                ?: OfferingsUtil.poojaHeaderUtil[absoluteAdapterPosition]
            // A null data leaves the name blank, since TextView shows null text as empty.
            tvName.text = data?.full_name
        }

        fun setData(data: PoojaMemberData?) {
            setTexts(data)
        }
    }
}
