/*
 * Shows one address-entry row per extra member, each with a header and an EditText whose edits are
 * reported to a listener. The row count comes from memberCount rather than from the submitted
 * list, so rows appear even if no strings are submitted. Binding first sets the header from
 * OfferingsUtil.poojaHeaderUtil at the row's adapter position and then attaches a fresh
 * TextWatcher. Every change to the text calls the listener with the position, the full text and
 * the field itself.
 */
package com.fennevia.v2.monetisation.offerings.adapter.transactions

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.OfferingsPoojaAddressInfoBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil

import app.preferences.AppPreferences

class OfferingsPoojaAddressInfoAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val memberCount: Int?,
    val onOfferingsPoojaTextChangeListener: OnOfferingsPoojaTextChangeListener
) : ListAdapter<String, RecyclerView.ViewHolder>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }

    lateinit var context: Context
    override fun getItemCount(): Int {
        // Gives memberCount minus one rows: for example, memberCount 3 gives 2 rows, and null
        // gives none.
        return if (memberCount != null) {
            memberCount - 1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OfferingsPoojaAddressInfoViewHolder).setData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Keeps the parent's context in the lateinit field, which is set only once the first
        // holder has been created.
        context = parent.context
        LayoutInflater.from(context).inflate(R.layout.offerings_pooja_address_info_item, parent, false).also {
            return OfferingsPoojaAddressInfoViewHolder(it, analytics, prefs)
        }
    }

    inner class OfferingsPoojaAddressInfoViewHolder(
        val view: View,
        val analytics: Analytics,
        val prefs: AppPreferences
    ) :
        RecyclerView.ViewHolder(view) {

        /**
         * The binding is created once per holder from the inflated view and is reused on every
         * rebind.
         */
        val binding = OfferingsPoojaAddressInfoBinding.bind(view)

        private var textWatcher: TextWatcher? = null

        private fun listenEditText() {
            // The previous watcher is removed before a new one is added, so a recycled row reports
            // each edit once.
            textWatcher?.let { binding?.etYourNumber?.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Reports the whole current text, not just the change, and reads
                    // absoluteAdapterPosition at edit time, so a row that has moved reports its
                    // current position.
                    onOfferingsPoojaTextChangeListener.onOfferingsPoojaTextChanged(absoluteAdapterPosition,s.toString(),binding.etYourNumber)
                }

            }
            textWatcher = watcher
            binding?.etYourNumber?.addTextChangedListener(watcher)
        }

        /**
         * Bind does not reset the EditText's text, so a recycled row keeps whatever text its field
         * already held.
         */
        fun setData() {
            setTexts()
            listenEditText()
        }

        private fun setTexts() {
            binding.apply {
                // The header is read from poojaHeaderUtil by adapter position; for example, row 0
                // shows the list's first entry.
                tvUserAddressHeader.text = OfferingsUtil.poojaHeaderUtil[absoluteAdapterPosition]
            }
        }
    }

    interface OnOfferingsPoojaTextChangeListener {
        /**
         * position is declared nullable, but this adapter always passes an Int.
         */
        fun onOfferingsPoojaTextChanged(position: Int?, number: String, from: EditText)
    }
}
