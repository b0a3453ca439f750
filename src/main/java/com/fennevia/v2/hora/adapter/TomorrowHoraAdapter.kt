/*
 * Shows a RecyclerView list of HoraItem rows in three kinds: an expandable hora card, a share card
 * and a title row with a help button. getItemViewType picks the kind from which fields of the item
 * are set, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands only the
 * needed part of the item to that holder's bind. Clicks open bottom sheets through the given child
 * FragmentManager and log analytics events. Share and card events are tied to tomorrow's date on
 * the device.
 */
package com.fennevia.v2.hora.adapter

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.TodayHoraBinding
import databinding.TodayHoraTitleBinding
import databinding.TodayShareBinding
import com.google.gson.Gson
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.helptext.HelpTextBottomSheet
import com.fennevia.v2.calendar.utils.CalendarUtils
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.visible
import com.fennevia.v2.hora.model.Helptext
import com.fennevia.v2.hora.model.Hora
import com.fennevia.v2.hora.model.HoraItem
import com.fennevia.v2.hora.model.WhatsappShare
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.locationservice.model.Locality
import app.preferences.AppPreferences
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.json.JSONObject

/**
 * The context may be null and is used only for the share button's fallback text. prefs is read
 * only by the share row for the stored location. The fragment manager hosts every bottom sheet
 * opened from a row.
 */
class TomorrowHoraAdapter(val context: Context?, val prefs: AppPreferences, val analyticsInstance: Analytics,
                          val childFragmentManager: FragmentManager) :
        ListAdapter<HoraItem, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * View type codes. getItemViewType returns them and onCreateViewHolder matches on them, so
     * they only need to differ from each other.
     */
    val ITEM = 100
    val SHARE_ITEM = 101
    val TITLE = 102

    /**
     * Delegates unchanged, so the count is the size of the list last submitted to the ListAdapter.
     */
    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    /**
     * The id is the row's position, so an item that moves to another position gets a different id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The order of checks decides ties. An item with hora is always a card, even if it also has
     * share or title data. A share row needs both whatsapp_share and metaData, so an item with
     * whatsapp_share, no metaData and a title becomes a TITLE row. An item with none of these gets
     * an ITEM row, and onBindViewHolder then binds nothing into it.
     */
    override fun getItemViewType(position: Int): Int {
        val currentItem = getItem(position)
        return when {
            currentItem.hora != null -> ITEM
            currentItem.whatsapp_share != null && currentItem.metaData != null -> SHARE_ITEM
            currentItem.title != null -> TITLE
            else -> ITEM
        }
    }

    /**
     * Dispatches on the holder's class rather than the view type. Each class follows from the view
     * type chosen in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TodayHoraViewHolder -> {
                val item = getItem(position).hora
                // A card row reached through the fallback in getItemViewType has no hora, so it is
                // left unbound.
                if (item != null)
                    holder.bind(position, item, analyticsInstance)
            }
            is TodayHoraTitleViewHolder -> {
                val item = getItem(position)
                // The title and help text are passed even when null. The title holder handles both
                // cases.
                holder.bind(item.title, item.helptext, analyticsInstance, childFragmentManager)
            }
            is TodayShareViewHolder -> {
                val item = getItem((position))
                // The context is passed along for the share button's fallback label, and prefs is
                // passed for the stored location read on click.
                holder.bind(context, item.whatsapp_share,childFragmentManager,analyticsInstance,prefs)
            }
        }
    }

    /**
     * Each binding is inflated against the parent for layout params but not attached, because
     * RecyclerView attaches the holder's root itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM -> {
                val binding = TodayHoraBinding.inflate(inflater, parent, false)
                TodayHoraViewHolder(binding)
            }
            SHARE_ITEM -> {
                val binding = TodayShareBinding.inflate(inflater, parent, false)
                TodayShareViewHolder(binding)
            }
            TITLE -> {
                val binding = TodayHoraTitleBinding.inflate(inflater, parent, false)
                TodayHoraTitleViewHolder(binding)
            }
            else -> {
                // getItemViewType returns only the three constants above, so this branch mirrors
                // the ITEM case as a default.
                val binding = TodayHoraBinding.inflate(inflater, parent, false)
                TodayHoraViewHolder(binding)
            }
        }
    }

    companion object {
        /**
         * One callback instance is shared by every adapter instance.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<HoraItem>() {
            // Relies on HoraItem's equals to decide whether a matched row must be rebound.
            override fun areContentsTheSame(oldItem: HoraItem, newItem: HoraItem): Boolean {
                return oldItem == newItem
            }

            // Two items count as the same row if any of the four fields is non-null on the old
            // item and equal on the new one. Hora cards are matched by their description text, so
            // two cards with the same description but different times are treated as one row, and
            // areContentsTheSame then decides whether it is rebound. Items with all four fields
            // null never match, so they are removed and inserted again.
            override fun areItemsTheSame(oldItem: HoraItem, newItem: HoraItem): Boolean {
                return ((oldItem.metaData != null && oldItem.metaData == newItem.metaData) ||
                        (oldItem.helptext != null && oldItem.helptext == newItem.helptext) ||
                        (oldItem.hora?.description != null && oldItem.hora?.description == newItem.hora?.description) ||
                        (oldItem.whatsapp_share != null && oldItem.whatsapp_share == newItem.whatsapp_share))
            }
        }
    }

    //========================= Share Item View Holder =======================
    class TodayShareViewHolder(val binding: TodayShareBinding) : RecyclerView.ViewHolder(binding.root){

        /**
         * All texts come from the nested whatsapp_share object, and any missing value becomes an
         * empty string. The button label falls back to the share_it string, or to empty text when
         * the context is null.
         */
        fun bind(context: Context?,item: WhatsappShare?,childFragmentManager: FragmentManager,analyticsInstance: Analytics,prefsInstance: AppPreferences){

            binding.apply {
                val header = item?.whatsapp_share?.header.orEmpty()
                tvHeader.text = header

                val subHeader = item?.whatsapp_share?.sub_header.orEmpty()
                tvSubHeader.text = subHeader

                val imageUrl = item?.whatsapp_share?.image_url.orEmpty()
                image.loadImageNormal(imageUrl)

                val buttonText = item?.whatsapp_share?.button_info?.button_txt ?: context?.getString(R.string.share_it).orEmpty()
                btnShare.text = buttonText
                // Puts the share icon on the start side only. The zeros mean no drawable on the
                // other three sides.
                btnShare.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_whatapp_share,0, 0, 0)

                // The card and the button do the same thing: open the share sheet, then log the
                // click.
                cardContainer.setOnClickListener {
                    onButtonClick(item,childFragmentManager,prefsInstance)
                    fireCardShareEvent(analyticsInstance)
                }

                btnShare.setOnClickListener {
                    onButtonClick(item,childFragmentManager,prefsInstance)
                    fireCardShareEvent(analyticsInstance)
                }
            }
        }

        /**
         * Nothing happens unless a deeplink exists and has an "action" query parameter. The
         * parameter's value is only tested for presence and is not passed on.
         */
        private fun onButtonClick(item: WhatsappShare?,childFragmentManager:FragmentManager,prefs: AppPreferences){
            val uri = item?.whatsapp_share?.button_info?.cta?.action_attr?.deeplink
            uri?.let { Uri.parse(it).getQueryParameter("action") }?.let {
                // When no "hora_location" is stored, the "{}" default still parses to a Locality
                // object, so localityData is not null here. Its display_name may be missing,
                // though.
                val localityData: Locality = Gson().fromJson(
                    prefs.sharedPreferences.getString("hora_location", "{}"),
                    Locality::class.java
                )
                // Builds a one-entry map whose only key is "location", holding the display name
                // read above.
                val data = arrayOf(Pair("location", localityData.display_name))
                val locationParam = hashMapOf(*data)
                // The share date is tomorrow's date on the device, formatted as for example
                // "05-03-2024".
                val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
                val currentDateTime = LocalDateTime.now().plusDays(1)
                val currentDate = currentDateTime.format(formatter)
                // Apart from the location map and the date string, every argument is a fixed value
                // for the hora screen.
                val bottomSeet = SharingScreenBottomSheetFragment("hora","main_feature","2",locationParam,currentDate,null,null,"TEXT",false)
                bottomSeet.setAttrs("static")
                bottomSeet.show(childFragmentManager,"share_screen");
            }
        }

        /**
         * Any exception from logging is swallowed, so a failing analytics call cannot break the
         * share click.
         */
        private fun fireCardShareEvent(analyticsInstance: Analytics) {
            try {
                analyticsInstance.logEvent(
                    "hora_share", "user", "click",
                    "hora", location = "", attr1 = "card",
                    isMixpanelEvent = true, mixpanel = JSONObject().put("card_type", "card"))
            } catch (_: Exception) {
            }
        }
    }

    //========================= Title View Holder =======================
    class TodayHoraTitleViewHolder(val binding: TodayHoraTitleBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the title text and wires the help button. The help content is read from the
         * helpText passed to this bind.
         */
        fun bind(
            title: String?,
            helpText: Helptext?,
            analyticsInstance: Analytics,
            childFragmentManager: FragmentManager
        ) {
            binding.tvTitle.text = title

            // The button is hidden only when visible is explicitly false. A null helpText or a
            // null visible flag shows it.
            if(helpText?.visible == false){
                binding.btnHelp.visibility = View.GONE
            }
            else
                binding.btnHelp.visibility = View.VISIBLE

            binding.btnHelp.setOnClickListener {
                // With a null helpText the sheet still opens, with empty title, text and icon.
                val helpTitle = helpText?.title ?: ""
                val text = helpText?.text ?: ""
                val icon = helpText?.icon_url ?: ""

                HelpTextBottomSheet.newInstance(
                    "hora", helpTitle,
                    text, icon
                ).show(childFragmentManager, "")

                // The help event is logged after the sheet is shown, with fixed daily/hora
                // attributes.
                analyticsInstance.logEvent(
                    "hora_help_text", "user", "click",
                    "hora", location = "", attr1 = "daily", attr2 = "hora",
                    isMixpanelEvent = true, mixpanel = JSONObject().put("type", "daily")
                        .put("category", "hora")
                )
            }

        }
    }


    //========================= Hora View Holder =======================
    class TodayHoraViewHolder(val binding: TodayHoraBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun setVisibility(item: Hora) {
            if (item.properties == null)
                binding.linearProperties.gone()
            else
                binding.linearProperties.visible()

        }

        /**
         * Fills every field of the card from the Hora. Each property line is built as a heading
         * plus " - " plus the value. A null properties object or value turns into the text "null",
         * and styleText shows it as " - ".
         */
        private fun setCard(item: Hora) {
            binding.apply {
                val name = planetName
                val rang = tvRang

                name.text = item.local_planet_name
                tvTime.text = item.start_end_time_txt
                tvDescription.text = item.description
                ivPlanet.loadImage(item.planet_img_url)
                tvProHeader.text = item.pros.pro_header
                tvProDescription.text = item.pros.pro_description
                tvConHeader.text = item.cons.con_header
                tvConDescription.text = item.cons.con_description

                //styling
                try {
                    // rang serves only as the source of the context for styleText on every line.
                    rang.text = styleText(rang, rang.context.getString(R.string.rang), " - " + item.properties?.`रंग`)
                    tvRal.text = styleText(rang, rang.context.getString(R.string.ral), " - " + item.properties?.`रत्न`)
                    tvSankya.text = styleText(rang, rang.context.getString(R.string.sankya), " - " + item.properties?.`संख्या`)
                    tvGathu.text = styleText(rang, rang.context.getString(R.string.gathu), " - " + item.properties?.`धातु`)
                    tvBhojan.text = styleText(rang, rang.context.getString(R.string.bhojan), " - " + item.properties?.`भोजन`)
                    tvPhool.text = styleText(rang, rang.context.getString(R.string.phool), " - " + item.properties?.`फूल`)
                    tvVaahan.text = styleText(rang, rang.context.getString(R.string.vaahan), " - " + item.properties?.`वाहन`)
                } catch (_: Exception) {
                }

            }

        }

        /**
         * Builds the heading in bold with the black_90 color, followed by the description in
         * black_60. For example, a 4-character heading with desc " - null" gives 4 bold characters
         * (offsets 0 to 4) and " - " colored at offsets 4 to 7. The two branches differ only in
         * the getColor overload: the one that takes a theme exists from API level 23 (M).
         */
        private fun styleText(view: View, heading: String, desc: String?): SpannableStringBuilder {
            val builder: SpannableStringBuilder
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                builder = SpannableStringBuilder()
                //Heading
                val color = view.context.resources.getColor(R.color.black_90, null)
                val foregroundColorSpan = ForegroundColorSpan(color)
                val spanStart = builder.length
                val styleSpan = StyleSpan(Typeface.BOLD)
                val boldStart = builder.length
                builder.append(heading)
                // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes the style and
                // text appended at its end does not. This keeps the description out of the bold
                // span.
                builder.setSpan(styleSpan, boldStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(foregroundColorSpan, spanStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                //Desc
                val descColor = view.context.resources.getColor(R.color.black_60)
                val descSpan = ForegroundColorSpan(descColor)
                val descStart = builder.length
                // Any description containing the letters "null" anywhere is replaced by " - ", not
                // just the text made from a null value.
                if (desc != null && !desc.contains("null"))
                    builder.append(desc)
                else
                    builder.append(" - ")
                builder.setSpan(descSpan, descStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                // Older devices use the getColor overload without a theme. Otherwise the output is
                // the same as above.
                builder = SpannableStringBuilder()
                //Heading
                val color = view.context.resources.getColor(R.color.black_90)
                val foregroundColorSpan = ForegroundColorSpan(color)
                val spanStart = builder.length
                val styleSpan = StyleSpan(Typeface.BOLD)
                val boldStart = builder.length
                builder.append(heading)
                builder.setSpan(styleSpan, boldStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(foregroundColorSpan, spanStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                //Desc
                val descColor = view.context.resources.getColor(R.color.black_60)
                val descSpan = ForegroundColorSpan(descColor)
                val descStart = builder.length
                if (desc != null && !desc.contains("null"))
                    builder.append(desc)
                else
                    builder.append(" - ")

                builder.setSpan(descSpan, descStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            return builder
        }


        /**
         * Resets every expandable part to hidden and the icon to "expand more", because a recycled
         * view may still be open from an earlier row. The listener captures position and data from
         * this bind. The slot number is position + 1, and position counts title and share rows
         * too. If a title is at position 0, the first card reports slot 2.
         */
        fun bind(position: Int, data: Hora, analyticsInstance: Analytics) {
            binding.tvDescription.visibility = View.GONE
            binding.prosSection.visibility = View.GONE
            binding.consSection.visibility = View.GONE
            binding.linearProperties.visibility = View.GONE
            binding.ivExpand.setImageResource(R.drawable.ic_expand_more)
            binding.btnExpand.setOnClickListener {
                val description = binding.tvDescription
                val flag = description.visibility
                val ivExpand = binding.ivExpand
                val linearProperties = binding.linearProperties
                val pros = binding.consSection
                val cons = binding.prosSection
                // The current visibility of the description is the only record of whether the card
                // is open. It is not saved per item, so each bind starts the card closed.
                if (flag == View.VISIBLE) {
                    description.visibility = View.GONE
                    pros.visibility = View.GONE
                    cons.visibility = View.GONE
                    linearProperties.visibility = View.GONE
                    ivExpand.setImageResource(R.drawable.ic_expand_more)
                    // The time slot is sent as "start - end", the selected date as the fixed text
                    // "tomorrow", and the date as tomorrow in yyyy-MM-dd form.
                    fireCardEvent(
                        "hora_card_close", position + 1, analyticsInstance,
                        data.start_time + " - " + data.end_time,
                        data.planet_name,"tomorrow", CalendarUtils.getTomorrowDate("yyyy-MM-dd"))
                } else {
                    description.visibility = View.VISIBLE
                    pros.visibility = View.VISIBLE
                    cons.visibility = View.VISIBLE
                    linearProperties.visibility = View.VISIBLE
                    ivExpand.setImageResource(R.drawable.ic_expand_less)

                    fireCardEvent(
                        "hora_card_open", position + 1, analyticsInstance,
                        data.start_time + " - " + data.end_time,
                        data.planet_name,"tomorrow", CalendarUtils.getTomorrowDate("yyyy-MM-dd"))
                }
            }
            // The card is filled after the click listener is set up. Each bind starts the card
            // collapsed.
            setCard(data)
        }

        /**
         * Sends the same values both as attributes and in the Mixpanel JSON. org.json's put with a
         * null value leaves that key out, so a null planet name or time slot is missing from the
         * JSON. Any exception from logging is swallowed, so a failing analytics call cannot block
         * the expand or collapse.
         */
        private fun fireCardEvent(
            eventType: String,
            slotNumber: Int,
            analyticsInstance: Analytics,
            selectedTimeSlot: String?,
            selectedPlanet: String?,
            selectedDate: String?,
            date: String?
        ) {
            try {
                analyticsInstance.logEvent(
                    eventType, "user", "click",
                    "hora", location = "", attr1 = slotNumber.toString(),
                    attr2 = selectedTimeSlot, attr3 = selectedPlanet,
                    attr4 = selectedDate, attr5 = date,
                    isMixpanelEvent = true, mixpanel = JSONObject().put("slot_number", slotNumber)
                        .put("selected_time_slot", selectedTimeSlot)
                        .put("planet_name", selectedPlanet)
                        .put("selected_date", selectedDate)
                        .put("date", date)
                )
            } catch (_: Exception) {
            }
        }

    }

}
