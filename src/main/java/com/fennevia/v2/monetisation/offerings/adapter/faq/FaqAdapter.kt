package com.fennevia.v2.monetisation.offerings.adapter.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.model.storeList.Faqs
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import databinding.FaqItemBinding
import org.json.JSONObject
import app.preferences.AppPreferences

class FaqAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String,
    val storeId: String = "",
    val storeName: String = "",
    val store: Store? = null,
    val cardPosition: String = "",
) : ListAdapter<Faqs, RecyclerView.ViewHolder>(DIFF_UTIL) {

    // -1 means no FAQ is expanded
    private var selectedItemIndex = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the row at selectedItemIndex binds expanded. Every other row, and every row when it
        // is -1, binds collapsed.
        val selected = position == selectedItemIndex
        when (holder) {
            is FaqItemViewHolder -> {
                holder.bind(
                    position,
                    currentList[position],
                    currentList.size,
                    analytics,
                    prefs,
                    source,
                    selected,
                )
            }
        }
    }

    /**
     * Tapping a new row collapses the previous row and expands the new one. Tapping the expanded
     * row again resets the index to -1 and rebinds just that row. With no earlier selection,
     * notifyItemChanged(-1) receives -1 as its position.
     */
    private fun selectFAQItem(position: Int) {
        val prevSelected = selectedItemIndex
        selectedItemIndex = position
        if (position != prevSelected) {
            notifyItemChanged(prevSelected)
            notifyItemChanged(selectedItemIndex)
        } else {
            selectedItemIndex = -1
            notifyItemChanged(prevSelected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            FaqItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqItemViewHolder(binding)
    }

    inner class FaqItemViewHolder(val binding: FaqItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            position: Int,
            faq: Faqs,
            listSize: Int,
            analytics: Analytics,
            prefs: AppPreferences,
            title: String,
            isSelected: Boolean,
        ) {
            setTexts(faq)
            setExpandBehaviour(faq, isSelected, position, listSize)
        }

        private fun setTexts(faq: Faqs?) {
            binding.apply {
                // A null faq leaves the old texts in place on a recycled row. The caller always
                // passes a non-null item.
                faq?.let { data ->
                    tvFaqAnswer.text = data.answer
                    tvFaqQuestion.text = data.question
                }
            }
        }

        private fun setExpandBehaviour(
            faq: Faqs,
            isSelected: Boolean,
            position: Int,
            listSize: Int,
        ) {
            binding.apply {
                val expandAnimation = AnimationUtils.loadAnimation(
                    tvFaqAnswer.context,
                    R.anim.fade_out_textview
                )
                val expandInAnimation = AnimationUtils.loadAnimation(
                    tvFaqAnswer.context,
                    R.anim.fade_in_textview
                )
                setVisibility(isSelected,position,listSize)
                container.setOnClickListener {
                    // The visibility is toggled right away so the animation plays on this row.
                    // selectFAQItem then rebinds the rows, and setVisibility makes them match
                    // selectedItemIndex again.
                    if(tvFaqAnswer.visibility == View.VISIBLE){
                        tvFaqAnswer.startAnimation(expandAnimation)
                        tvFaqAnswer.visibility = View.GONE
                        ivExpand.setImageResource(R.drawable.ic_expand_more)
                    }else{
                        tvFaqAnswer.startAnimation(expandInAnimation)
                        tvFaqAnswer.visibility = View.VISIBLE
                        ivExpand.setImageResource(R.drawable.ic_expand_less)
                    }
                    // The position captured at bind time is used. It stays correct only while the
                    // list is not reordered between binds.
                    selectFAQItem(position)
                    // The temple list tab logs without mandirName and mandirId, since those fields
                    // default to empty strings in that flow. Every other source sends storeName
                    // and storeId as well. Both branches name the event source + "_faq", e.g.
                    // "store_page_faq".
                    when(source){
                        "teltaza_temple_list_tab" -> {
                            analytics.logEvent(
                                event = source+"_faq",
                                eventType = "user",
                                subType = "click",
                                location = "mandir",
                                source = "templeTab",
                                attr1 = faq.question,
                                isMixpanelEvent = true,
                                mixpanel = JSONObject()
                                    .put("faq_question", faq.question)
                                    .put("temple_position_vertical", cardPosition)
                                    .put("temple_display_title", store?.displayTitle)
                                    .put("temple_display_subtitle", store?.subTitle),
                            )
                        }
                        else-> {
                            analytics.logEvent(
                                event = source+"_faq",
                                eventType = "user",
                                subType = "click",
                                location = "mandir",
                                source = "templeTab",
                                attr1 = faq.question,
                                attr2 = storeName,
                                attr3 = storeId,
                                isMixpanelEvent = true,
                                mixpanel = JSONObject()
                                    .put("faq_question", faq.question)
                                    .put("mandir_name", storeName)
                                    .put("mandir_id", storeId)
                                    .put("temple_position_vertical", cardPosition)
                                    .put("temple_display_title", store?.displayTitle)
                                    .put("temple_display_subtitle", store?.subTitle),
                            )
                        }
                    }
                }
            }
        }

        private fun setVisibility(isSelected: Boolean, position: Int, listSize: Int) {
            binding.apply {
                if(isSelected){
                    tvFaqAnswer.visibility = View.VISIBLE
                    ivExpand.setImageResource(R.drawable.ic_expand_less)
                }else{
                    tvFaqAnswer.visibility = View.GONE
                    ivExpand.setImageResource(R.drawable.ic_expand_more)
                }
                // The last row hides its divider. With 4 FAQs, only position 3 has none.
                if(position == listSize-1){
                    divider.visibility = View.GONE
                }else{
                    divider.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Faqs>() {
            override fun areItemsTheSame(oldItem: Faqs, newItem: Faqs): Boolean {
                // Faqs has no id, so identity and content both use equality. An edited FAQ
                // therefore shows up as a removal plus an insertion, not as a change.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Faqs, newItem: Faqs): Boolean {
                return oldItem == newItem
            }
        }
    }
}
