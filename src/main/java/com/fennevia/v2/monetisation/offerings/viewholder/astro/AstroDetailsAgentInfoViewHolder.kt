/*
 * Binds one agent card in a recycler list: name and badge, a description that can be expanded and
 * collapsed, price texts, tag lists, the profile image, the rating and the call count. setData is
 * the entry point; it either collapses the card to zero height or runs setUiData, which calls the
 * setters in a fixed order. Description truncation waits for a layout pass in
 * makeTextViewResizable, cuts the text and appends a label, and addClickablePartTextViewResizable
 * turns that label into a link. Clicking the label calls makeTextViewResizable again with the
 * other state. The TextView's tag is the shared state: it holds the full description so either
 * state can be rebuilt from it.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.astro

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.AstroAgentInformationCardViewIllusionMandirBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.astro.AstroAgentTagListAdapter
import com.fennevia.v2.monetisation.offerings.adapter.astro.AstroAgentTagWithoutDotListAdapter
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AgentInfo
import com.fennevia.v2.monetisation.offerings.model.astroFeed.FreeCallModel
import app.preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AstroDetailsAgentInfoViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String?
) : RecyclerView.ViewHolder(view) {

    /**
     * Bound once per holder and reused for every agent this recycled holder shows.
     */
    private val binding = AstroAgentInformationCardViewIllusionMandirBinding.bind(view)


    /**
     * Copies the spanned text and puts a ClickableSpan over the first occurrence of spanableText
     * in its plain string. If the label is not in the text, the copy comes back with no span.
     */
    private fun addClickablePartTextViewResizable(
        strSpanned: Spanned,
        tv: TextView,
        maxLine: Int,
        spanableText: String,
        viewMore: Boolean
    ): SpannableStringBuilder {
        val str = strSpanned.toString()
        val ssb = SpannableStringBuilder(strSpanned)
        if (str.contains(spanableText)) {
            ssb.setSpan(object : ClickableSpan() {

                override fun onClick(widget: View) {
                    // viewMore true means the text is collapsed now. The click restores the full
                    // text from the tag and calls makeTextViewResizable with -1, which reaches its
                    // last branch and appends "see less". Otherwise the full text is restored and
                    // cut back to 2 lines with "see more".
                    if (viewMore) {
                        tv.layoutParams = tv.layoutParams
                        // Relies on tag being non-null here; makeTextViewResizable stored the full
                        // text in it before this span was created.
                        tv.setText(tv.tag.toString(), TextView.BufferType.SPANNABLE)
                        tv.invalidate()
                        makeTextViewResizable(tv, -1, tv.context.getString(R.string.see_less_), false)
                    } else {
                        tv.layoutParams = tv.layoutParams
                        tv.setText(tv.tag.toString(), TextView.BufferType.SPANNABLE)
                        tv.invalidate()
                        makeTextViewResizable(tv, 2, tv.context.getString(R.string.see_more_), true)
                    }
                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + (spanableText.length ), 0)
        }
        return ssb
    }
    private fun setDescription(model: AgentInfo?) {
        if (model?.description?.visible == true) {
            if (!model?.description?.header.isNullOrEmpty()) {
                binding.tvDescriptionTitle.visibility = View.VISIBLE
                binding.tvDescriptionTitle.text = model?.description?.header
            } else {
                binding.tvDescriptionTitle.visibility = View.GONE
            }
            binding.tvDescription.visibility = View.VISIBLE
            // Cleared so makeTextViewResizable stores this agent's text as the full text, not text
            // left from an earlier bind of this holder.
            binding.tvDescription.tag = null
            binding.tvDescription.text = model?.description?.text
            // Posted so lineCount is read after the new text has been laid out; before layout
            // there is no line count to compare.
            binding.tvDescription.post {
                // Only text longer than two lines is cut. A description of exactly two lines is
                // shown whole with no label.
                if (binding.tvDescription.lineCount > 2) {
                    makeTextViewResizable(
                        binding.tvDescription,
                        2,
                        binding.tvDescription.context.getString(R.string.see_more_),
                        true
                    )
                }
            }
        } else {
            binding.tvDescription.visibility = View.GONE
        }
    }

    private fun setImages(model: AgentInfo?) {
        binding.apply {
            // The launch is queued on the main thread, so these views are filled after setUiData
            // has returned, not during the bind call itself.
            CoroutineScope(Dispatchers.Main).launch {
                binding.ivAstroProfile.loadImageSvgOrNormal(model?.agentProfile?.profileMedia?.mediaUrl.orEmpty())

                // A null ratingInfo leaves ratingView with whatever visibility an earlier bind
                // gave it.
                model?.agentProfile?.ratingInfo?.let {
                    if (it.visible == true) {
                        binding.tvRating.text = it.rating?.toString()
                        binding.ivRating.loadImageSvgOrNormal(it.iconUrl.orEmpty())
                        binding.ratingView.visibility = View.VISIBLE
                    } else {
                        binding.ratingView.visibility = View.GONE
                    }
                }

                // An empty string hides the experience text; a null value leaves the view as an
                // earlier bind left it.
                model?.agentProfile?.totalReviews?.text?.let {
                    if (it.isEmpty()) {
                        binding.tvExperience.visibility = View.GONE
                    } else {
                        binding.tvExperience.visibility = View.VISIBLE
                        binding.tvExperience.text = it
                    }
                }

                // When the call count text is empty both the call row and its divider are hidden;
                // otherwise both are shown again.
                model?.agentProfile?.totalCalls?.let {
                    if (it.text.isNullOrEmpty()) {
                        binding.callLayout.visibility = View.GONE
                        binding.view1.visibility = View.GONE
                    } else {
                        binding.callLayout.visibility = View.VISIBLE
                        binding.view1.visibility = View.VISIBLE
                        binding.callIcon.loadImageSvgOrNormal(it.icon?.url.orEmpty())
                        binding.callTitle.text = it.text
                    }
                }

                // Falls back to green when no call CTA color is given
                val borderColor = if (model?.agentProfile?.callCta?.color.isNullOrEmpty()) Color.GREEN else Color.parseColor(model?.agentProfile?.callCta?.color)
                // The color chosen above becomes the stroke of the profile card.
                binding.cardAstroProfile.setStrokeColor(ColorStateList.valueOf(borderColor))
            }
        }
    }

    private fun setNameAndVerificationBadge(model: AgentInfo?) {
        binding.tvName.text = model?.agentProfile?.name
        if (model?.agentProfile?.verificationBadge?.visible == true) {
            binding.ivVerificationBadge.visibility = View.VISIBLE
            binding.ivVerificationBadge.loadImageSvgOrNormal(model?.agentProfile?.verificationBadge?.mediaUrl.orEmpty())
        } else {
            binding.ivVerificationBadge.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setTexts(model: AgentInfo?, model2: FreeCallModel? = null) {
        binding.tvName.text = model?.agentProfile?.name

        // With a free call, the price text and color come from model2. A color string that
        // parseColor rejects is ignored, so the view keeps its earlier color.
        if (model2?.freeCall == true) {
            binding.tvPrice.text = model2.textData?.text
            try {
                binding.tvPrice.setTextColor(Color.parseColor(model2.textData?.color))
            } catch (e: Exception) {}
        } else {
            // Joins symbol and charge with no space: symbol "₹" and charge 10 give "₹10". A null
            // part prints as "null" through the string template.
            binding.tvPrice.text = "${model?.agentProfile?.currencySymbol}${model?.agentProfile?.charge?.toString()}"
            binding.tvPrice.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
        }
        binding.tvBasePrice.apply {
            // OR keeps the other paint flags and has no further effect when the flag is already
            // set on a reused view.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            text = "${model?.agentProfile?.currencySymbol}${model?.agentProfile?.baseCharge}"
        }

        binding.tvPriceInfo.text = model?.agentProfile?.chargeInfo
        val discountText = model?.agentProfile?.discountInfo
        // The discount text is only set when present; otherwise the view is cleared.
        if(discountText.isNullOrEmpty().not()){
            // A discount text "10% off" becomes "· 10% off", to follow the price info.
            binding.tvDiscountPriceInfo.text = "· $discountText"
        } else {
            binding.tvDiscountPriceInfo.text = ""
        }
    }

    /**
     * setImages goes last, and its coroutine runs after this method returns.
     */
    private fun setUiData(model: AgentInfo?, model2: FreeCallModel? = null) {
        setUpRecyclerView(model)
        setNameAndVerificationBadge(model)
        setDescription(model)
        setTexts(model,model2)
        setImages(model)
    }

    private fun setUpRecyclerView(model: AgentInfo?) {
        // Both the experience and languages lists are hidden when additional info is off.
        if (model?.additionalInfo?.visible == true) {
            binding.rvExperience.visibility = View.VISIBLE
            binding.rvLanguages.visibility = View.VISIBLE
            // New adapters are created and attached on every bind, replacing the ones from the
            // previous agent.
            val rvExperienceAdapter = AstroAgentTagWithoutDotListAdapter()
            binding.rvExperience.adapter = rvExperienceAdapter
            rvExperienceAdapter.submitList(model?.agentProfile?.expertiseTags)

            val rvLanguageAdapter = AstroAgentTagListAdapter()
            binding.rvLanguages.adapter = rvLanguageAdapter
            rvLanguageAdapter.submitList(model?.agentProfile?.languagesSpoken)
        } else {
            binding.rvExperience.visibility = View.GONE
            binding.rvLanguages.visibility = View.GONE
        }
    }

    // Cuts the text after maxLine lines and appends a clickable expand/collapse label;
    // the full text is kept in the view's tag so it can be restored.
    fun makeTextViewResizable(
        tv: TextView,
        maxLine: Int,
        expandText: String,
        viewMore: Boolean
    ) {
        // The full text is stored only when the tag is empty. Later calls from the label clicks
        // then keep the full text and do not store the cut text with its label.
        if (tv.tag == null) {
            tv.tag = tv.text
        }
        val vto = tv.viewTreeObserver
        // Waits for the next layout so tv.layout matches the current text. The listener removes
        // itself first, so each call cuts the text at most once.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            @Suppress("deprecation")
            override fun onGlobalLayout() {
                val obs = tv.viewTreeObserver
                obs.removeGlobalOnLayoutListener(this)
                // With maxLine 0 the text is cut at the end of the first line.
                if (maxLine == 0) {
                    val lineEndIndex = tv.layout.getLineEnd(0)
                    val text = tv.text.subSequence(
                        0,
                        lineEndIndex - expandText.length + 1
                    ).toString() + " " + expandText
                    tv.text = text
                    tv.movementMethod = LinkMovementMethod.getInstance()
                    tv.setText(
                        addClickablePartTextViewResizable(
                            Html.fromHtml(tv.text.toString()), tv, maxLine,
                            expandText, viewMore
                        ), TextView.BufferType.SPANNABLE
                    )
                } else if (maxLine > 0 && tv.lineCount >= maxLine) {
                    val lineEndIndex = tv.layout.getLineEnd(maxLine - 1)
                    val text = tv.text.subSequence(
                        0,
                        lineEndIndex - expandText.length + 1
                    ).toString() + " " + expandText
                    tv.text = text
                    tv.movementMethod = LinkMovementMethod.getInstance()
                    tv.setText(
                        addClickablePartTextViewResizable(
                            Html.fromHtml(tv.text.toString()), tv, maxLine,
                            expandText, viewMore
                        ), TextView.BufferType.SPANNABLE
                    )
                } else {
                    // Reached with -1 after an expand click, or when the text has fewer lines than
                    // maxLine. The whole laid-out text is kept and the label is appended after it.
                    val lineEndIndex = tv.layout.getLineEnd(tv.layout.lineCount - 1)
                    val text = tv.text.subSequence(
                        0,
                        lineEndIndex
                    ).toString() + " " + expandText
                    tv.text = text
                    tv.movementMethod = LinkMovementMethod.getInstance()
                    tv.setText(
                        addClickablePartTextViewResizable(
                            Html.fromHtml(tv.text.toString()), tv, lineEndIndex, expandText,
                            viewMore
                        ), TextView.BufferType.SPANNABLE
                    )
                }
            }
        })
    }

    /**
     * When show is false the card is collapsed without rebinding, so its views still hold the last
     * agent's data.
     */
    fun setData(model: AgentInfo?, show: Boolean, model2 : FreeCallModel? = null) {
        if (show) {
            binding.root.makeHeightWrapContent()
            setUiData(model,model2)
        } else {
            binding.root.makeHeightZero()
        }
    }
}
