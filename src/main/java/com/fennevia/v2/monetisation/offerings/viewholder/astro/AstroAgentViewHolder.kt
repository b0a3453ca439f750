/*
 * Fills one astrologer card in a RecyclerView from an Agent and an optional FreeCallModel, and
 * reports taps back through OnAstroAgentClickListener. bind is the only entry point: it sets up
 * the expertise tag list, loads images and the call button colour, writes the name, rating,
 * experience, price and discount texts, toggles the verification badge and wires click handling
 * last. Because holders are recycled, each step sets both the shown and the hidden state of its
 * views, and the tag list's touch listener is swapped rather than added again.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.astro

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.text.Spanned
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import databinding.AstroAgentItemBinding

import com.fennevia.R
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.adapter.astro.AstroAgentTagListAdapter
import com.fennevia.v2.monetisation.offerings.model.astroFeed.Agent
import com.fennevia.v2.monetisation.offerings.model.astroFeed.FreeCallModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.core.text.HtmlCompat

class AstroAgentViewHolder(
    val binding: AstroAgentItemBinding, val onAstroAgentCardClickListener: OnAstroAgentClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    // Touch listener currently attached to the expertise tag list, replaced on every bind
    private var experienceTagTouchListener: RecyclerView.OnItemTouchListener? = null

    interface OnAstroAgentClickListener {
        fun onAstroAgentCardClicked(agent: Agent?, position: Int?)
        fun onAstroCallCardClicked(agent: Agent?, position: Int?)
    }

    private fun setImages(agent: Agent?): Unit = with(binding) {
        ivAstroProfile.loadImageSvgOrNormal(agent?.profile_media?.media_url ?: "")
        CoroutineScope(Dispatchers.Main).launch {
            // The call button colour falls back to Color.GREEN when call_cta.color is null or
            // empty, otherwise parseColor reads it, so "#FF0000" gives red; the stroke, label and
            // icon tint all get this same colour.
            val color = if (agent?.call_cta?.color.isNullOrEmpty()) {
                Color.GREEN
            } else {
                Color.parseColor(agent?.call_cta?.color)
            }
            clCallCta.setStrokeColor(ColorStateList.valueOf(color))
            tvCallCtaText.text = agent?.call_cta?.text
            tvCallCtaText.setTextColor(color)
            imageButtonCall.loadImageSvgOrNormal(agent?.call_cta?.icon?.url ?: "")
            imageButtonCall.imageTintList = ColorStateList.valueOf(color)
        }
    }

    private fun setInfoMetaData(agent: Agent?) = with(binding) {
        if (agent?.info_meta_data?.visible == true) {
            ivInfo.visibility = View.VISIBLE
            tvInfoText.visibility = View.VISIBLE
            ivInfo.loadImageSvgOrNormal(
                (agent.info_meta_data.icon_url) ?: ""
            )
            tvInfoText.text = agent.info_meta_data.info_text
        } else {
            ivInfo.visibility = View.GONE
            tvInfoText.visibility = View.GONE
        }
    }

    private fun setOnClicks(agent: Agent?, position: Int?) = with(binding) {
        clAstroAgentCard.setOnClickListener {
            onAstroAgentCardClickListener.onAstroAgentCardClicked(agent, position)
        }
        callCta.setOnClickListener {
            onAstroAgentCardClickListener.onAstroCallCardClicked(agent, position)
        }

        // A tap on the expertise tags opens the agent card as well
        val recyclerView = rvExperienceTag
        // A touch that starts with ACTION_DOWN and ends with ACTION_UP counts as a tap on the
        // card; returning true on the up event intercepts it, so the tag items themselves do not
        // handle that gesture.
        val touchListener = object : RecyclerView.SimpleOnItemTouchListener() {
            private var down = false
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    down = true
                } else if (e.action == MotionEvent.ACTION_UP && down) {
                    down = false
                    onAstroAgentCardClickListener.onAstroAgentCardClicked(agent, position)
                    return true
                }
                return false
            }
        }
        // The holder is reused for other agents, so the old listener is removed first; without
        // this each tap would fire once per earlier bind, with stale agent and position values.
        experienceTagTouchListener?.let { recyclerView.removeOnItemTouchListener(it) }
        experienceTagTouchListener = touchListener
        recyclerView.addOnItemTouchListener(touchListener)

    }


    private fun setRatingAndExperienceInfo(agent: Agent?) = with(binding) {
        if (agent?.rating_info?.visible == true) {
            ivRating.visibility = View.VISIBLE
            ivRating.loadImageSvgOrNormal(
                (agent.rating_info.icon_url) ?: ""
            )
            tvRatingInfo.text = agent.rating_info.rating?.toString()
        } else {
            ivRating.visibility = View.GONE
        }

        // The inner empty check can never be true after this guard, and a null or empty experience
        // hides the view.
        if (!agent?.experience.isNullOrEmpty()) {
            if (agent?.experience?.isEmpty() == true) {
                tvAstroAgemtExperience.visibility = View.GONE
            } else {
                tvAstroAgemtExperience.visibility = View.VISIBLE
                tvAstroAgemtExperience.text = agent?.experience
            }
        } else {
            tvAstroAgemtExperience.visibility = View.GONE
        }

    }

    @SuppressLint("SetTextI18n")
    private fun setTexts(agent: Agent?, model: FreeCallModel? = null) = with(binding) {
        tvAgentName.text = agent?.name
        setRatingAndExperienceInfo(agent)
        setInfoMetaData(agent)
        // Free pricing applies only when a model is passed and its freeCall is true; with the
        // default null model the agent's own charge is shown.
        val isFreeCall = model?.freeCall != null && model.freeCall
        if (isFreeCall) {
            tvAstroCallPrice.text = model?.textData?.text
            // A colour that Color.parseColor cannot read is ignored, leaving whatever text colour
            // the recycled view last had.
            try {
                tvAstroCallPrice.setTextColor(Color.parseColor(model?.textData?.color))
            } catch (_: Exception) {

            }
        } else {
            // Symbol and charge are joined with no space, so "$" and 10 give "$10"; a null part
            // prints as "null".
            tvAstroCallPrice.text = "${agent?.currencySymbol}${agent?.charge}"
            tvAstroCallPrice.setTextColor(ContextCompat.getColor(root.context, R.color.black))
        }

        // Adding the strike-through flag with or keeps the other paint flags, and repeating it on
        // a rebind changes nothing.
        tvAstroCallBasePrice.paintFlags =
            tvAstroCallBasePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tvAstroCallBasePrice.text = "${agent?.currencySymbol}${agent?.base_charge}"
        tvAstroCallPerMin.text = agent?.charge_info
        // The HTML version with the grey dot is shown only when discount_info is null or empty,
        // where it renders only the dot.
        var discountInfoText: Spanned =
            HtmlCompat.fromHtml(
                "<font color=\"#E8E8E8\"><bold><font size=\"500\">\u00b7 </font> </bold></font>${
                    agent?.discount_info.orEmpty()
                }",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        binding.tvAstroCallDiscountInfo.text = discountInfoText
        if (!agent?.discount_info.isNullOrEmpty()) {
            binding.tvAstroCallDiscountInfo.text = "\u00b7 ${agent?.discount_info}"
        }

        binding.tvCallCtaText.text = agent?.call_cta?.text
    }

    private fun setUpRecyclerView(agent: Agent?) {
        val listOfExpertiseTags = agent?.expertise_tags
        if (listOfExpertiseTags.isNullOrEmpty()) {
            binding.rvExperienceTag.visibility = View.GONE
        } else {
            binding.rvExperienceTag.visibility = View.VISIBLE
            val adapter = AstroAgentTagListAdapter()
            binding.rvExperienceTag.adapter = adapter
            // At most the first two tags are shown, so a list of five submits only its first two;
            // subList is taken from a toList copy, not from the agent's own list.
            if (listOfExpertiseTags.size > 2) {
                val slicedList: List<String> = listOfExpertiseTags.toList().subList(0, 2)
                adapter.submitList(slicedList)
            } else adapter.submitList(listOfExpertiseTags)
        }
    }

    private fun setVerificationBadge(agent: Agent?) = with(binding) {
        if (agent?.verification_badge?.visible == true) {
            ivVerificationBadge.visibility = View.VISIBLE
            ivVerificationBadge.loadImageSvgOrNormal(agent.verification_badge.media_url ?: "")
        } else {
            ivVerificationBadge.visibility = View.GONE
        }

    }

    /**
     * setOnClicks runs last, so the listeners hold the same agent and position as the content just
     * drawn; each step overwrites what the previous bind left on these views.
     */
    fun bind(position: Int, agent: Agent?, model: FreeCallModel? = null) {
        setUpRecyclerView(agent)
        setImages(agent)
        setTexts(agent, model)
        setVerificationBadge(agent)
        setOnClicks(agent, position)
    }


}
