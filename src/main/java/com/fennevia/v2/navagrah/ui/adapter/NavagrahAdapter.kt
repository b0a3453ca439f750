/*
 * Renders a list of NavagrahItem rows as one of several row layouts chosen by each item's type
 * string. getItemViewType turns the type string into a private integer constant, and
 * onCreateViewHolder inflates the matching binding and wraps it in a holder. onBindViewHolder then
 * calls that holder's bind with the item and, depending on the holder, the landing callback, the
 * analytics helper, the position or the subscription flag. The adapter keeps two fields across
 * binds: the position of the last bound description row, which notifyIfAudioPlaying uses to
 * refresh that row, and a subscription flag that header rows read when they are bound.
 */
package com.fennevia.v2.navagrah.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.EmptyItemBinding
import databinding.NavagrahBulletsBinding
import databinding.NavagrahDescriptionBinding
import databinding.NavagrahHeaderBinding
import databinding.NavagrahPillBinding
import databinding.NavagrahPillsBinding
import databinding.NavagrahPlanatoryBinding
import databinding.NavagrahTimelineBinding
import databinding.SubscriptionItemBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.menuNew.ui.viewholder.EmptyViewHolder
import com.fennevia.v2.navagrah.LandingCallback
import com.fennevia.v2.navagrah.data.model.NavagrahItem
import com.fennevia.v2.uicomponents.RoundedBackgroundSpan

class NavagrahAdapter(
    private val landingCallback: LandingCallback? = null,
    private val analytics: Analytics,
) :
    ListAdapter<NavagrahItem, RecyclerView.ViewHolder>(DIFF_UTIL) {
    /**
     * View type ids; each type string maps to one of them, and any unrecognised type string falls
     * back to EMPTY_ITEM.
     */
    private val HEADER_ITEM = 101
    private val BULLETS_ITEM = 102
    private val DESCRIPTION_ITEM = 103
    private val PILLS_ITEM = 104
    private val TIMELINE_ITEM = 105
    private val PLANATORY_ITEM = 106
    private val PILL_ITEM = 107
    private val EMPTY_ITEM = 108
    private val SUBSCRIPTION_ITEM = 109
    /**
     * Position of the most recently bound description row, or -1 before any has been bound; it is
     * not cleared when the list changes.
     */
    private var playPosition = -1
    /**
     * Read only when a header row is bound, so a change reaches the header only after that row is
     * bound again.
     */
    private var isSubscribed = false

    /**
     * Does not notify the adapter, so rows already on screen keep the old value until they are
     * rebound.
     */
    fun setIsSubscribed(isSubscribed: Boolean) {
        this.isSubscribed = isSubscribed
    }

    /**
     * Returning the same constant for two layouts would break onCreateViewHolder, which picks the
     * layout purely from this value.
     */
    override fun getItemViewType(position: Int): Int {
        val current = getItem(position)

        return when (current.type) {
            "hero" -> HEADER_ITEM
            "bullets" -> BULLETS_ITEM
            "descriptive" -> DESCRIPTION_ITEM
            "pills_info" -> {
                // A "pills_info" item with exactly two entries uses the two-pill layout; a null
                // list or any other count (0, 1, 3) uses the single-pill layout.
                if (current.items?.size == 2) PILLS_ITEM else PILL_ITEM
            }
            "timeline" -> TIMELINE_ITEM
            "planatory_info" -> PLANATORY_ITEM
            "subscription_info" -> SUBSCRIPTION_ITEM
            else -> EMPTY_ITEM
        }
    }

    /**
     * Rebinds only the remembered description row. The range check skips stale positions: with
     * playPosition 5 and 4 items, nothing is notified.
     */
    fun notifyIfAudioPlaying() {
        val listSize = this.itemCount
        if (playPosition >= 0 && playPosition < listSize)
            this.notifyItemChanged(playPosition)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val current = getItem(position)
        // A holder type not listed here, such as EmptyViewHolder, is left unbound.
        when (holder) {
            is NavagrahHeader -> holder.bind(current, landingCallback, isSubscribed, analytics)
            is NavagrahBullets -> holder.bind(current)
            is NavagrahDescription -> {
                // If the list has several description rows, this holds whichever was bound last,
                // which depends on scrolling order rather than list order.
                playPosition = position
                holder.bind(current, analytics)
            }
            is NavagrahPill -> holder.bind(current, landingCallback, analytics)
            is NavagrahPills -> holder.bind(current, landingCallback, analytics)
            is NavagrahTimeline -> holder.bind(position, current, landingCallback, analytics)
            is NavagrahPlanatory -> holder.bind(position, current, landingCallback, analytics)
            is SubscriptionItem -> holder.bind(current, landingCallback, analytics)
        }
    }

    /**
     * Every constant from getItemViewType has a branch here; the else branch gives EmptyViewHolder
     * for EMPTY_ITEM and any other value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADER_ITEM -> {
                NavagrahHeader(
                    NavagrahHeaderBinding.bind(
                        inflater.inflate(
                            R.layout.navagrah_header, parent, false
                        )
                    )
                )
            }
            BULLETS_ITEM -> {
                NavagrahBullets(
                    NavagrahBulletsBinding.inflate(inflater, parent, false)
                )
            }
            DESCRIPTION_ITEM -> {
                NavagrahDescription(
                    NavagrahDescriptionBinding.inflate(inflater, parent, false)
                )
            }
            PILLS_ITEM -> {
                NavagrahPills(
                    NavagrahPillsBinding.bind(
                        inflater.inflate(
                            R.layout.navagrah_pills_item,
                            parent,
                            false
                        )
                    )
                )
            }
            PILL_ITEM -> {
                NavagrahPill(
                    NavagrahPillBinding.bind(
                        inflater.inflate(
                            R.layout.navagrah_pill_item,
                            parent,
                            false
                        )
                    )
                )
            }
            TIMELINE_ITEM -> {
                NavagrahTimeline(
                    NavagrahTimelineBinding.inflate(inflater, parent, false)
                )
            }
            PLANATORY_ITEM -> {
                NavagrahPlanatory(
                    NavagrahPlanatoryBinding.inflate(inflater, parent, false)
                )
            }
            SUBSCRIPTION_ITEM -> {
                SubscriptionItem(
                    SubscriptionItemBinding.bind(
                        inflater.inflate(
                            R.layout.subscription_item,
                            parent,
                            false
                        )
                    )
                )
            }
            else -> {
                EmptyViewHolder(
                    EmptyItemBinding.inflate(inflater, parent, false)
                )
            }
        }
    }

    companion object {
        /**
         * Item identity is the type string alone, so two rows with the same type count as the same
         * item to the diff, and only == decides whether such a row is redrawn.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<NavagrahItem>() {
            override fun areItemsTheSame(oldItem: NavagrahItem, newItem: NavagrahItem) =
                oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: NavagrahItem, newItem: NavagrahItem) =
                oldItem == newItem
        }
    }

    class NavagrahHeader(val binding: NavagrahHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            navagrahItem: NavagrahItem,
            landingCallback: LandingCallback?,
            isSubscribed: Boolean,
            analytics: Analytics
        ) {
            // A missing background URL becomes an empty string, leaving the load call to fall back
            // to the placeholder drawable.
            binding.backgroundImage.loadImageSvgOrNormal(
                navagrahItem.bg_image?.url ?: "",
                placeholder = R.drawable.img_placeholder_01
            )

            // Example: text "Hello {name}" with name "Asha" gives a span start of 6 and out "Hello
            // Asha", so bold and size cover "Asha" to the end (6..10). Without the placeholder the
            // start equals the full length and the spans are empty. Null text gives an empty
            // string with start 0.
            try {
                var out = navagrahItem.hero_title?.text
                // the span starts where the {name} placeholder was
                val lenstring = out?.split("{name}")?.get(0)?.length ?: 0
                out = out?.replace("{name}", navagrahItem.hero_title?.name ?: "") ?: ""
                val wordtoSpan = SpannableStringBuilder(out)
                wordtoSpan.setSpan(
                    StyleSpan(Typeface.BOLD),
                    lenstring,
                    out.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // AbsoluteSizeSpan takes pixels here, so the 20 dp size is converted against the
                // view's context first.
                val textSize = DeviceDetails.dpToPx(binding.root.context, 20)
                wordtoSpan.setSpan(
                    AbsoluteSizeSpan(textSize),
                    lenstring,
                    out.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.title.text = wordtoSpan
            } catch (e: Exception) {
                binding.title.text = navagrahItem.hero_title?.text
            }

            try {
                var out = navagrahItem.hero_description?.text
                // the highlight span covers the text put in place of {highlight_text}
                val lenstring =
                    out?.split("{highlight_text}")?.get(0)?.length ?: 0
                out = out?.replace(
                    "{highlight_text}",
                    navagrahItem.hero_description?.highlight_text ?: ""
                ) ?: ""
                val wordtoSpan = SpannableStringBuilder(out)

                // The highlight span ends at start plus highlight length. Example: "Your
                // {highlight_text} today" with "Sun" gives start 5 and end 8. If the placeholder
                // is missing and the highlight is non-empty, end runs past the text, setSpan
                // throws and the catch below shows the raw text.
                val lenHighlight =
                    navagrahItem.hero_description?.highlight_text?.length ?: 0
                val end = lenstring + lenHighlight
                wordtoSpan.setSpan(
                    StyleSpan(Typeface.BOLD),
                    lenstring,
                    end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                val textSize = DeviceDetails.dpToPx(binding.root.context, 20)
                wordtoSpan.setSpan(
                    AbsoluteSizeSpan(textSize),
                    lenstring,
                    end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                // An absent or unparsable colour string throws here, and because the text is only
                // assigned at the end, the catch then drops the bold and size spans too.
                val txtColor =
                    Color.parseColor(navagrahItem.hero_description?.highlight_text_color)
                val paddingSymmetricHorizontal =
                    DeviceDetails.dpToPx(binding.root.context, 6)
                val paddingSymmetricVertical = DeviceDetails.dpToPx(binding.root.context, 6)
                val paddingExtraTop = DeviceDetails.dpToPx(binding.root.context, 4)
                val paddingExtraBottom = DeviceDetails.dpToPx(binding.root.context, 4)
                val marginExtraStart = DeviceDetails.dpToPx(binding.root.context, 20)
                val marginExtraEnd = DeviceDetails.dpToPx(binding.root.context, 4)

                // Passes white, the parsed colour and the padding and margin values, all in
                // pixels, over the same start and end range as the bold span. Only the first
                // occurrence of the placeholder is highlighted.
                wordtoSpan.setSpan(
                    RoundedBackgroundSpan(
                        Color.WHITE,
                        txtColor,
                        paddingSymmetricHorizontal,
                        paddingSymmetricVertical,
                        paddingExtraTop,
                        paddingExtraBottom,
                        marginExtraStart,
                        marginExtraEnd
                    ), lenstring, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.description.text = wordtoSpan
            } catch (e: Exception) {
                binding.description.text = navagrahItem.hero_description?.text
            }

            // Missing icon URLs become empty strings, so the calendar placeholder is shown
            // instead.
            binding.calenderIcon.loadImageSvgOrNormal(
                navagrahItem.date?.icon?.url ?: "",
                placeholder = R.drawable.ic_calendar_white
            )
            binding.date.text = navagrahItem.date?.text

            // A tap on the card passes the first entry's CTA deeplink, or an empty string if there
            // are no entries, plus the item type.
            binding.root.setOnClickListener {
                landingCallback?.subscribeOrLogin(
                    navagrahItem.items?.getOrNull(0)?.cta?.action_attr?.deeplink ?: "",
                    navagrahItem.type ?: ""
                )
            }

            // Always sends a fixed link, whatever the item holds.
            binding.edit.setOnClickListener {
                landingCallback?.subscribeOrLogin(
                    "https://app.example/app-share/?screen=navagraha&sub_screen=profile",
                    navagrahItem.type ?: ""
                )
                // Uses the flag captured when bind ran, so the event follows the subscription
                // state at bind time, not at click time.
                if (isSubscribed) {
                    analytics.logEvent("navagraha_profile_edit", "user", "click")
                }
            }
        }
    }

}
