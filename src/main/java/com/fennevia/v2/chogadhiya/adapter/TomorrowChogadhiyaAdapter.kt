/*
 * Renders the tomorrow choghadiya list as a ListAdapter over ChoghadiyaItem rows. The kind of each
 * row depends on which field is set: a slot card, a title row with an optional help button, or a
 * share card. The adapter passes its preferences, Analytics and child FragmentManager into each
 * holder's bind, and the click handlers use them to log events and show bottom sheets. Slot cards
 * expand and collapse in place, and the open state lives only in view visibility. DiffUtil matches
 * rows by description, help text or share data.
 */
package com.fennevia.v2.chogadhiya.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.TodayHoraTitleBinding
import databinding.TodayShareBinding
import databinding.TomorrowChogadhiyaBinding
import com.google.gson.Gson
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.helptext.HelpTextBottomSheet
import com.fennevia.v2.calendar.utils.CalendarUtils
import com.fennevia.v2.chogadhiya.ACTION
import com.fennevia.v2.chogadhiya.model.Choghadiya
import com.fennevia.v2.chogadhiya.model.ChoghadiyaItem
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.hora.model.Helptext
import com.fennevia.v2.hora.model.WhatsappShare
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.locationservice.model.Locality
import app.preferences.AppPreferences
import org.json.JSONObject

class TomorrowChogadhiyaAdapter(val prefs: AppPreferences, val analyticsInstance: Analytics, val childFragmentManager: FragmentManager) : ListAdapter<ChoghadiyaItem, RecyclerView.ViewHolder>(DIFF_UTIL) {
    /**
     * View-type ids are returned by getItemViewType and switched on in onCreateViewHolder. Any
     * type other than SHARE_ITEM or TITLE gets a slot card.
     */
    val ITEM = 100
    val SHARE_ITEM = 101
    val TITLE = 102

    class TomorrowChogadhiyaViewHolder(val binding: TomorrowChogadhiyaBinding) : RecyclerView.ViewHolder(binding.root){
        /**
         * position arrives already 1-based from onCardToggleClick. The positional arguments fill
         * logEvent's attribute slots in order: slot number, time range, choghadiya name, the
         * "tomorrow" label and the yyyy-MM-dd date. The Mixpanel JSON carries the same values by
         * name, and any exception from logging is swallowed.
         */
        private fun fireCardEvent(interaction_attr: String, position: Int, analytics: Analytics, timings: String, choghadiya_name: String, selectedDate: String, date: String?) {
            try {
                analytics.logEvent(
                    interaction_attr, "user", "click", "choghadiya", null, "",
                    "" + position,
                    "" + timings, // time slot
                    choghadiya_name, // choghadiya
                    selectedDate,
                    date,
                    isMixpanelEvent = true, mixpanel = JSONObject().put("slot_number",
                        position).put("selected_time_slot",
                        timings).put("choghadiya_name",
                        choghadiya_name).put("selected_date",
                        selectedDate).put("date",
                        date),
                )
            } catch (ex: Exception) { }
        }

        companion object {
            /**
             * Logs choghadiya_cardClose when collapsing and choghadiya_cardOpen when expanding.
             * The !! on start_time, end_time and mood_name runs before fireCardEvent's try, so a
             * null there throws out of the click handler. The slot number is position + 1, and
             * position counts every adapter row, so title or share rows placed before a card raise
             * its number.
             */
            private fun onCardToggleClick(binding: TomorrowChogadhiyaBinding, holder: TomorrowChogadhiyaViewHolder, position: Int, analytics: Analytics, choghadiya: Choghadiya) {
                val desc = binding.description
                val expandImage = binding.expandIcon
                val divider = binding.divider
                // The current visibility of the description is the only open/closed state; bind
                // resets it to closed.
                if (desc.visibility == View.VISIBLE) {
                    desc.visibility = View.GONE
                    divider.visibility = View.GONE

                    expandImage.setImageResource(R.drawable.ic_expand_more)
                    holder.fireCardEvent("choghadiya_cardClose",
                        position + 1,
                        analytics,
                        "${choghadiya.start_time!!} - ${choghadiya.end_time!!}",
                        choghadiya.mood_name!!,
                        "tomorrow",
                        CalendarUtils.getTomorrowDate("yyyy-MM-dd"))
                } else {
                    desc.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE

                    expandImage.setImageResource(R.drawable.ic_expand_less)
                    holder.fireCardEvent("choghadiya_cardOpen",
                        position + 1,
                        analytics,
                        "${choghadiya.start_time!!} - ${choghadiya.end_time!!}",
                        choghadiya.mood_name!!,
                        "tomorrow",
                        CalendarUtils.getTomorrowDate("yyyy-MM-dd"))
                }
            }
        }

        private fun setCard(choghadiya: Choghadiya){
            // planetDesc shows start_end_time_txt. mood_name must be non-null for the colour
            // lookup below.
            binding.description.text = choghadiya.description
            binding.title.text = choghadiya.mood_name
            binding.planetDesc.text = choghadiya.start_end_time_txt
            binding.title.setTextColor(ContextCompat.getColorStateList(binding.title.context, setTitleTextColor(choghadiya.mood_name!!)))
        }

        /**
         * Returns a colour resource id rather than a colour. Three mood names map to
         * red_text_color, one to yellow_text_color and three to green_text_color, all by exact
         * string equality. Any other text falls back to black_90.
         */
        private fun setTitleTextColor(mood: String): Int{
            return when(mood){
                "रोग" -> R.color.red_text_color
                "उद्वेग" -> R.color.red_text_color
                "काल" -> R.color.red_text_color
                "चर" -> R.color.yellow_text_color
                "लाभ" -> R.color.green_text_color
                "शुभ" -> R.color.green_text_color
                "अमृत" -> R.color.green_text_color
                else -> R.color.black_90
            }
        }

        fun bind(position: Int, choghadiya: Choghadiya, analyticsInstance: Analytics) {
            // Views are recycled, so every bind forces the collapsed state and installs a new
            // listener that captures this position and choghadiya. Without this reset, a reused
            // view could show another slot's description open.
            binding.description.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.expandIcon.setImageResource(R.drawable.ic_expand_more)
            binding.card.setOnClickListener {
                onCardToggleClick(
                    binding,
                    this,
                    position,
                    analyticsInstance,
                    choghadiya
                )
            }
            setCard(choghadiya)
        }
    }

    class TodayHoraTitleViewHolder(val context: Context, val binding: TodayHoraTitleBinding): RecyclerView.ViewHolder(binding.root) {
        companion object {
            private fun onHelpTextClick(
                helptext: Helptext?,
                childFragmentManager: FragmentManager,
                analytics: Analytics,
                view: View
            ) {
                // Shows HelpTextBottomSheet on the child FragmentManager, using empty strings for
                // any help fields that are missing. It then logs a help-text event with fixed
                // "daily" and "hora" attributes.
                HelpTextBottomSheet.newInstance(
                    source = "choghadiya",
                    title = helptext?.title ?: "",
                    desc = helptext?.text ?: "",
                    category = "hora",
                    imageUrl = helptext?.icon_url ?: ""
                ).show(childFragmentManager, "")
                analytics.logEvent(
                    "hora_help_text", "user", "click", "hora", null, "",
                    "daily",
                    "hora",
                    isMixpanelEvent = true, mixpanel = JSONObject().put("type","daily").put("category","hora")
                )
            }
        }

        fun bind(title: String?, helptext: Helptext?, analyticsInstance: Analytics, childFragmentManager: FragmentManager) {
            binding.title.text = title
            // The help button is hidden only when helptext is present and visible is false. A null
            // helptext still shows the button, and tapping it opens a sheet with empty title, text
            // and image. A present helptext with a null visible throws here.
            if(helptext != null && ! helptext.visible!!)
                binding.helpButton.visibility = View.GONE
            else
                binding.helpButton.visibility = View.VISIBLE
            binding.helpButton.setOnClickListener { onHelpTextClick(helptext, childFragmentManager, analyticsInstance, it) }
        }

    }

    class TodayShareViewHolder(val binding: TodayShareBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Logs the share with card_type "card", which tells it apart from the fragment's FAB share
         * logged as "fab".
         */
        private fun fireCardShareEvent(analytics: Analytics) {
            try {
                analytics.logEvent(
                "choghadiya_share", "user", "click", "choghadiya", null, "",
                "card",
                isMixpanelEvent = true, mixpanel = JSONObject().put("card_type","card")
                )
            } catch (ex: Exception) {
            }
        }

        private fun onButtonClick(
            childFragmentManager: FragmentManager,
            whatsappShareData: WhatsappShare?,
            prefInstance: AppPreferences
        ) {
            try {
                // The sharing sheet opens only when the CTA deeplink carries an ACTION query
                // parameter; its value is not used for anything else. display_name comes from the
                // same "chogadhiya_location" preference the fragment keeps and is passed as the
                // "location" variable. Any exception in this chain ends silently with no sheet
                // shown.
                val action_attr = whatsappShareData?.whatsapp_share?.button_info?.cta?.action_attr?.deeplink
                val source = Uri.parse(action_attr).getQueryParameter(ACTION)
                if (source != null) {
                    val location =
                        Gson().fromJson(prefInstance.sharedPreferences.getString("chogadhiya_location", "{}"), Locality::class.java).display_name
                    val variables = hashMapOf(
                        "location" to location
                    )
                    SharingScreenBottomSheetFragment(
                        "choghadiya",
                        "main_feature",
                        "2",
                        variables,
                        "default",
                        null,
                        null,
                        "TEXT",
                        false
                    ).let {
                        it.setAttrs("static")
                        it.show(childFragmentManager, "share_screen")
                    }
                }
            } catch (ex: java.lang.Exception) {
            }
        }

        companion object {
            /**
             * Card taps and button taps run the same steps: try to open the sheet, then log the
             * share. The share is logged even when no sheet opened.
             */
            private fun onShareCardClick(holder: TodayShareViewHolder, childFragmentManager: FragmentManager, whatsappShareData: WhatsappShare?, prefInstance: AppPreferences, analyticsInstance: Analytics, view: View?) {
                holder.onButtonClick(childFragmentManager, whatsappShareData, prefInstance)
                holder.fireCardShareEvent(analyticsInstance)
            }

            private fun onShareButtonClick(holder: TodayShareViewHolder, childFragmentManager: FragmentManager, whatsappShareData: WhatsappShare?, prefInstance: AppPreferences, analyticsInstance: Analytics, view: View?) {
                holder.onButtonClick(childFragmentManager, whatsappShareData, prefInstance)
                holder.fireCardShareEvent(analyticsInstance)
            }
        }

        fun bind(
            context: Context,
            whatsappShareData: WhatsappShare?,
            childFragmentManager: FragmentManager,
            analyticsInstance: Analytics,
            prefsInstance: AppPreferences
        )
        {
            // Missing share fields show empty header text, and the image loader receives an empty
            // string. The button text falls back to R.string.share_it.
            binding.header.text = whatsappShareData?.whatsapp_share?.header ?: ""
            binding.subHeader.text = whatsappShareData?.whatsapp_share?.sub_header ?: ""
            binding.image.loadImageNormal(whatsappShareData?.whatsapp_share?.image_url ?: "")

            val btnTxt = whatsappShareData?.whatsapp_share?.button_info?.button_txt ?: context.getString(
                                                                                R.string.share_it)
            binding.button.text = btnTxt
            // Puts the WhatsApp icon at the start of the button and clears the other three
            // drawable slots.
            binding.button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_whatapp_share, 0, 0, 0)
            binding.card.setOnClickListener { onShareCardClick(this, childFragmentManager, whatsappShareData, prefsInstance, analyticsInstance, it) }
            binding.button.setOnClickListener { onShareButtonClick(this, childFragmentManager, whatsappShareData, prefsInstance, analyticsInstance, it) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The checks run in order: choghadiya first, then whatsapp_share, then title. A row with
        // both a title and a choghadiya shows as a card, and a row with none of the three is typed
        // ITEM.
        return when {
            item.choghadiya != null -> ITEM
            item.whatsapp_share != null -> SHARE_ITEM
            item.title != null -> TITLE
            else -> ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TomorrowChogadhiyaViewHolder -> {
                // A row typed ITEM that has no choghadiya skips bind, so the holder keeps whatever
                // it last showed or its freshly inflated content.
                getItem(position).choghadiya?.let {
                    (holder).bind(position, it, analyticsInstance)
                }
            }
            is TodayHoraTitleViewHolder -> {
                val item = getItem(position)
                holder.bind(item.title, item.helptext, analyticsInstance, childFragmentManager)
            }
            is TodayShareViewHolder -> {
                val item = getItem(position)
                holder.bind(holder.itemView.context, item.whatsapp_share, childFragmentManager, analyticsInstance, prefs)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SHARE_ITEM -> {
                TodayShareViewHolder(TodayShareBinding.inflate(inflater, parent, false))
            }
            TITLE -> TodayHoraTitleViewHolder(parent.context ,TodayHoraTitleBinding.inflate(inflater, parent, false))
            else -> {
                // Used for ITEM and for any unknown view type. The layout is inflated first and
                // then bound to TomorrowChogadhiyaBinding.
                val view1 = inflater.inflate(R.layout.tomorrow_chogadhiya_item, parent, false)
                val binding = TomorrowChogadhiyaBinding.bind(view1)
                TomorrowChogadhiyaViewHolder(binding)
            }
        }
    }

    companion object {
        /**
         * areContentsTheSame relies on ChoghadiyaItem.equals to decide whether a matched row must
         * be rebound. areItemsTheSame never matches rows where none of the three keys is set, so
         * DiffUtil removes and reinserts such rows instead of updating them.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<ChoghadiyaItem>() {
            override fun areContentsTheSame(oldItem: ChoghadiyaItem, newItem: ChoghadiyaItem) = oldItem == newItem

            // Items match on the first populated key that is equal: description, help text or share block
            override fun areItemsTheSame(oldItem: ChoghadiyaItem, newItem: ChoghadiyaItem) =
                (oldItem.choghadiya?.description != null && oldItem.choghadiya?.description == newItem.choghadiya?.description)
                    || (oldItem.helptext != null && oldItem.helptext == newItem.helptext)
                    || (oldItem.whatsapp_share != null && oldItem.whatsapp_share == newItem.whatsapp_share)
        }
    }
}
