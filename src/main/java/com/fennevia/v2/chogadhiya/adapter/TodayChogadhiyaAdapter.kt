/*
 * Renders one day's choghadiya list as four kinds of RecyclerView rows: a title row, a main card,
 * expandable slot cards and a share card. getItemViewType picks the row kind from which fields of
 * each ChoghadiyaItem are non-null. onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder sends the item to that holder's bind. Cards expand and collapse by switching
 * view visibility, and each toggle logs an analytics event. Help and share taps open bottom sheets
 * through the child FragmentManager given to the adapter.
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
import databinding.TodayChogadhiyaItemBinding
import databinding.TodayChoghadiyaMainBinding
import databinding.TodayHoraTitleBinding
import databinding.TodayShareBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.helptext.HelpTextBottomSheet
import com.fennevia.v2.calendar.utils.CalendarUtils
import com.fennevia.v2.chogadhiya.model.Choghadiya
import com.fennevia.v2.chogadhiya.model.ChoghadiyaItem
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.hora.model.WhatsappShare
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import app.preferences.AppPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import org.json.JSONObject

/**
 * The nullable context is passed only to the main-card holder, which skips its date header and
 * mood colour when it is null. childFragmentManager hosts the help and share sheets opened from
 * the rows.
 */
class TodayChogadhiyaAdapter(
    val context: Context?,
    val prefs: AppPreferences,
    val analyticsInstance: Analytics,
    val childFragmentManager: FragmentManager
) : ListAdapter<ChoghadiyaItem, RecyclerView.ViewHolder>(
    DIFF_UTIL
) {

    /**
     * The view-type codes only need to be distinct. ITEM is also the type for items that match no
     * other case, and onCreateViewHolder's else branch inflates it.
     */
    val MAIN_ITEM = 100
    val ITEM = 101
    val SHARE_ITEM = 102
    val TITLE = 103


    companion object {
        /**
         * DiffUtil treats two items as the same row when they share a non-null key. The key is the
         * choghadiya description, the help text or the share payload.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<ChoghadiyaItem>() {

            override fun areItemsTheSame(
                oldItem: ChoghadiyaItem,
                newItem: ChoghadiyaItem
            ): Boolean {
                // && binds tighter than ||, so this is three separate alternatives. Items whose
                // three keys are all null, such as title rows, never count as the same. DiffUtil
                // therefore treats an old and a new title row as a removal plus an insertion, not
                // an update.
                return oldItem.choghadiya?.description != null && oldItem.choghadiya?.description == newItem.choghadiya?.description ||
                        oldItem.helptext != null && oldItem.helptext == newItem.helptext ||
                        oldItem.whatsapp_share != null && oldItem.whatsapp_share == newItem.whatsapp_share
            }

            override fun areContentsTheSame(
                oldItem: ChoghadiyaItem,
                newItem: ChoghadiyaItem
            ): Boolean {
                // Content equality depends entirely on ChoghadiyaItem's equals. A row is rebound
                // only when this returns false.
                return oldItem == newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The order of checks decides ties. An item with both choghadiya and helptext becomes
        // MAIN_ITEM. One with choghadiya but no helptext is ITEM even if it has a title.
        // whatsapp_share wins over title. An item with none of these fields falls back to ITEM.
        return if (getItem(position).choghadiya != null && getItem(position).helptext != null) {
            MAIN_ITEM
        } else if (getItem(position).choghadiya != null) {
            ITEM
        } else if (getItem(position).whatsapp_share != null) {
            SHARE_ITEM
        } else if (getItem(position).title != null) {
            TITLE
        } else {
            ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, so each branch must match the holder that
        // onCreateViewHolder builds for that view type.
        if (holder is TodayChogadhiyaViewHolder) {
            val item: ChoghadiyaItem? = getItem(position)
            // Fallback ITEM rows with a null choghadiya reach this branch but are not bound.
            if (item != null && item.choghadiya != null) {
                // The adapter position is passed through so the row holder can report a slot
                // number in its analytics.
                holder.bind(position, item.choghadiya, analyticsInstance)
            }
        } else if (holder is TodayTitleViewHolder) {
            val item: ChoghadiyaItem = getItem(position)
            holder.bind(item)
        } else if (holder is TodayChoghadiyaMainViewHolder) {
            val item: ChoghadiyaItem = getItem(position)
            // This repeats the MAIN_ITEM condition from getItemViewType, so bind can rely on both
            // choghadiya and helptext being present.
            if (item.choghadiya != null && item.helptext != null) {
                holder.bind(item, childFragmentManager, analyticsInstance)
            }
        }else if (holder is TodayShareViewHolder) {
            val item: ChoghadiyaItem = getItem(position)
            // The holder's own view context is used here, not the adapter's nullable one, because
            // share bind needs a non-null context for its default button text.
            val context = holder.itemView.context
            holder.bind(context,item.whatsapp_share,childFragmentManager,analyticsInstance)
        }
    }

    /**
     * Each view type maps to one binding and holder pair. Any code not listed, including ITEM,
     * gets the plain slot card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TITLE ->{
                val binding = TodayHoraTitleBinding.inflate(inflater,parent,false)
                TodayTitleViewHolder(binding)
            }
            MAIN_ITEM -> {
                val binding: TodayChoghadiyaMainBinding = TodayChoghadiyaMainBinding.inflate(inflater, parent, false)
                TodayChoghadiyaMainViewHolder(context,binding)
            }
            SHARE_ITEM -> {
                val binding = TodayShareBinding.inflate(inflater,parent,false)
                TodayShareViewHolder(binding)
            }
            else -> {
                val binding: TodayChogadhiyaItemBinding = TodayChogadhiyaItemBinding.inflate(inflater, parent, false)
                TodayChogadhiyaViewHolder(binding)
            }
        }
    }

    /**
     * Holds one expandable choghadiya slot card.
     */
    class TodayChogadhiyaViewHolder(
        val binding: TodayChogadhiyaItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            position: Int,
            data: Choghadiya,
            analyticsInstance: Analytics
        ) {
            // Expanded or collapsed state lives only in view visibility. Each bind starts the row
            // collapsed, so a recycled holder does not carry over the previous row's state.
            binding.descText.visibility = View.GONE
            binding.detailsDivider.visibility = View.GONE
            binding.expandIcon.setImageResource(R.drawable.ic_expand_more)
            // The click handler decides open or close from descText's current visibility. The slot
            // number it reports is the adapter position plus 2, so position 0 logs slot 2 and
            // position 3 logs slot 5. The main card always logs slot 1.
            binding.card.setOnClickListener {
                if (binding.descText.visibility == View.VISIBLE) {
                    binding.descText.visibility = View.GONE
                    binding.detailsDivider.visibility = View.GONE
                    binding.expandIcon.setImageResource(R.drawable.ic_expand_more)
                    fireCardEvent("choghadiya_cardClose", position + 2,analyticsInstance,
                        "${data.start_time} - ${data.end_time}", data.mood_name, "today",
                        CalendarUtils.getCurrentDate("yyyy-MM-dd")
                    )
                } else {
                    binding.descText.visibility = View.VISIBLE
                    binding.detailsDivider.visibility = View.VISIBLE
                    binding.expandIcon.setImageResource(R.drawable.ic_expand_less)
                    fireCardEvent("choghadiya_cardOpen", position + 2, analyticsInstance,
                        "${data.start_time} - ${data.end_time}", data.mood_name, "today",
                        CalendarUtils.getCurrentDate("yyyy-MM-dd")
                    )
                }
            }
            setCard(data)
        }

        /**
         * Fills the card's text fields and colours the title by mood.
         */
        private fun setCard(choghadiya: Choghadiya) {
            binding.descText.text = choghadiya.description
            val title = choghadiya.mood_name
            binding.titleText.text = title
            binding.planetText.text = choghadiya.start_end_time_txt
            // setTitleTextColor returns a colour resource id, which is resolved here into a
            // ColorStateList.
            binding.titleText.setTextColor(
                ContextCompat.getColorStateList(
                    binding.titleText.context,
                    setTitleTextColor(binding.titleText.context, choghadiya.mood_name)
                )
            )
        }

        /**
         * Matches the mood name against localized string resources, so matching follows the
         * current app language. For example, a mood equal to the chogadhiya_rog string gets
         * red_text_color. Null or unrecognised names get black_90.
         */
        private fun setTitleTextColor(context: Context, title: String?): Int {
            return if (title == context.getString(R.string.chogadhiya_char)) {
                R.color.yellow_text_color
            } else if (title == context.getString(R.string.chogadhiya_udheg) || title == context.getString(
                    R.string.chogadhiya_rog
                ) || title == context.getString(R.string.chogadhiya_kaal)
            ) {
                R.color.red_text_color
            } else if (title == context.getString(R.string.chogadhiya_amruth) || title == context.getString(
                    R.string.chogadhiya_laab
                ) || title == context.getString(R.string.chogadhiya_shubh)
            ) {
                R.color.green_text_color
            } else {
                R.color.black_90
            }
        }

        /**
         * The same values go out twice: as positional logEvent arguments and as the mixpanel JSON.
         * Any exception, including a JSONException from put, is caught and ignored, so a logging
         * failure cannot break the card toggle.
         */
        private fun fireCardEvent(
            eventName: String,
            slotNumber: Int,
            analyticsInstance: Analytics,
            selectedTimeSlot : String,
            choghadiyaName: String,
            selected_date: String,
            date: String
        ) {
            try {
                analyticsInstance.logEvent(eventName,
                    "user",
                    "click",
                    "choghadiya",
                    null,
                    "",
                    slotNumber.toString(),
                    selectedTimeSlot,
                    choghadiyaName,
                    selected_date,
                    date,
                    isMixpanelEvent = true, mixpanel = JSONObject().put("slot_number", slotNumber)
                        .put("selected_time_slot", selectedTimeSlot)
                        .put("choghadiya_name", choghadiyaName)
                        .put("selected_date", selected_date)
                        .put("date", date)
                )
            }catch (e:Exception){

            }
        }
    }

    /**
     * Holds the highlighted main card, which also carries the help icon and the dated header.
     */
    class TodayChoghadiyaMainViewHolder(
        val context: Context?,
        val binding: TodayChoghadiyaMainBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            choghadiyaItem: ChoghadiyaItem,
            childFragmentManager: FragmentManager,
            analyticsInstance: Analytics
        ) {
            binding.descText.text = choghadiyaItem.choghadiya?.description
            binding.moodText.text = choghadiyaItem.choghadiya?.mood_name
            binding.timeText.text = choghadiyaItem.choghadiya?.start_end_time_txt
            // The pattern gives the day number, the full month name in the default locale, and a
            // four-digit year.
            val dateFormatter = SimpleDateFormat("dd MMMM yyyy")
            val todayDate = dateFormatter.format(Calendar.getInstance().time)
            var finalTodayDate = todayDate
            if (context != null) {
                val monthYearHindiList = CalendarUtils.getHindiMonthList(context)
                // Each map value found in the formatted date is replaced by its map key. In effect
                // the month text is swapped using the list that CalendarUtils returns for this
                // context.
                for ((k, v) in monthYearHindiList.entries) {
                    if (finalTodayDate.contains(v)) {
                        finalTodayDate = finalTodayDate.replace(v, k)
                    }
                }
                // The header is today's string resource, then the converted date, then the
                // choghadiya_fill string, separated by spaces.
                binding.todayText.text =
                    "${context.getString(R.string.today)} $finalTodayDate ${context.getString(R.string.choghadiya_fill)}"
                binding.moodText.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        setTitleTextColor(context, choghadiyaItem.choghadiya?.mood_name)
                    )
                )
            }
            //Help icon visibility
            if (choghadiyaItem.helptext != null && choghadiyaItem.helptext.visible == false) {
                // The icon is hidden only when visible is exactly false. A null visible flag
                // leaves the icon shown.
                binding.helpView.visibility = View.GONE
            } else {
                binding.helpView.visibility = View.VISIBLE
            }
            //Expand view
            binding.cardView.setOnClickListener{ 
                // The toggle logic lives in the companion object, so the holder passes itself in.
                onToggleClick(this,analyticsInstance,it)
            }
            binding.helpView.setOnClickListener{
                onHelpClick(choghadiyaItem,childFragmentManager,analyticsInstance,it)
            }
        }

        /**
         * Uses the same mood-to-colour mapping as the slot row holder. The two copies must be
         * changed together, or the same mood will show in different colours.
         */
        private fun setTitleTextColor(context: Context, title: String?): Int {
            return if (title == context.getString(R.string.chogadhiya_char)) {
                R.color.yellow_text_color
            } else if (title == context.getString(R.string.chogadhiya_udheg) || title == context.getString(
                    R.string.chogadhiya_rog
                ) || title == context.getString(R.string.chogadhiya_kaal)
            ) {
                R.color.red_text_color
            } else if (title == context.getString(R.string.chogadhiya_amruth) || title == context.getString(
                    R.string.chogadhiya_laab
                ) || title == context.getString(R.string.chogadhiya_shubh)
            ) {
                R.color.green_text_color
            } else {
                R.color.black_90
            }
        }

        /**
         * Reports only the slot number, both as a positional argument and in the mixpanel JSON.
         * Any exceptions are caught and ignored.
         */
        private fun fireCardEvent(eventName: String, slotNumber: Int, analyticsInstance: Analytics) {
            try {
                analyticsInstance.logEvent(eventName,
                    "user",
                    "click",
                    "choghadiya",
                    null,
                    "",
                    slotNumber.toString(),
                    isMixpanelEvent = true, mixpanel = JSONObject().put("slot_number", slotNumber)
                )
            } catch (e: Exception) {
            }
        }
        /**
         * These helpers sit in the companion object and reach holder state through the explicit
         * holder argument. They can still call the holder's private fireCardEvent.
         */
        companion object{
            private fun onToggleClick(
                holder: TodayChoghadiyaMainViewHolder,
                analyticsInstance: Analytics,
                it: View?
            ){
                // Toggles descText together with detailsView and switches the arrow icon. Open and
                // close both report slot 1.
                if (holder.binding.descText.visibility == View.VISIBLE) {
                    holder.binding.descText.visibility = View.GONE
                    holder.binding.detailsView.visibility = View.GONE
                    holder.binding.expandIcon.setImageResource(R.drawable.ic_expand_more)
                    holder.fireCardEvent("choghadiya_cardClose", 1,analyticsInstance)
                } else {
                    holder.binding.descText.visibility = View.VISIBLE
                    holder.binding.detailsView.visibility = View.VISIBLE
                    holder.binding.expandIcon.setImageResource(R.drawable.ic_expand_less)
                    holder.fireCardEvent("choghadiya_cardOpen", 1, analyticsInstance)
                }
            }
            private fun onHelpClick(
                choghadiyaItem: ChoghadiyaItem,
                childFragmentManager: FragmentManager,
                analyticsInstance: Analytics,
                it: View?
            ){
                // A missing helptext or missing field is passed as an empty string, so the sheet
                // always receives non-null arguments.
                val bottomSheet = HelpTextBottomSheet.newInstance(
                    "choghadiya",
                    choghadiyaItem.helptext?.title ?: "",
                    choghadiyaItem.helptext?.text ?: "",
                    choghadiyaItem.helptext?.icon_url ?: ""
                )
                bottomSheet.show(childFragmentManager, "")
                // Logs the help-text tap with fixed "daily" and "choghadiya" labels, after the
                // sheet has been shown.
                analyticsInstance.logEvent(
                    "choghadiya_help_text",
                    "user",
                    "click",
                    "choghadiya",
                    null,
                    "",
                    "daily",
                    "choghadiya",
                    isMixpanelEvent = true, mixpanel = JSONObject().put("type", "daily").put("category", "choghadiya")
                )
            }
        }

    }

    /**
     * Holds the share card. A tap on the card or on its button runs the same open-sheet and
     * log-event pair.
     */
    class TodayShareViewHolder(
        val binding:TodayShareBinding
    ):RecyclerView.ViewHolder(binding.root){
        companion object {
            private fun onShareClick(
                holder: TodayShareViewHolder,
                childFragmentManager: FragmentManager,
                data: WhatsappShare?, analyticsInstance: Analytics, v: View?
            ){
                // Runs the same two steps as the card's own click listener.
                holder.onButtonClick(childFragmentManager,data)
                holder.fireCardShareEvent(analyticsInstance)
            }
        }
        fun bind(context: Context,data:WhatsappShare?,childFragmentManager: FragmentManager,analyticsInstance: Analytics) {
            // Missing share fields become empty text or an empty image URL instead of leaving old
            // text from a recycled view.
            binding.headerText.text = data?.whatsapp_share?.header ?: ""
            binding.subHeaderText.text = data?.whatsapp_share?.sub_header ?: ""
            binding.shareImage.loadImageNormal(data?.whatsapp_share?.image_url ?: "")
            // The server-provided button text is used when present. Otherwise the share_it string
            // is shown.
            val btnText = data?.whatsapp_share?.button_info?.button_txt ?: context.getString(R.string.share_it)
            binding.shareButton.apply {
                text = btnText
                // Places the share icon on the left side of the button text.
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_whatapp_share, 0, 0, 0)
            }
            binding.shareCard.setOnClickListener {
                onButtonClick(childFragmentManager,data)
                fireCardShareEvent(analyticsInstance)
            }
            binding.shareButton.setOnClickListener{
                onShareClick(this,childFragmentManager,data,analyticsInstance,it)
            }
        }

        /**
         * Opens the sharing sheet only when the deeplink is non-empty and its URI has an "action"
         * query parameter. The parameter's value is not used. A deeplink with no action parameter
         * does nothing. Any exception, such as a parse failure, is caught, so the click simply has
         * no effect.
         */
        private fun onButtonClick(fragmentManager: FragmentManager, data: WhatsappShare?) {
            var showAbTesting = false
            try {
                if (data?.whatsapp_share?.button_info?.cta?.action_attr?.deeplink?.isNotEmpty() == true
                ) {
                    showAbTesting = true
                }
                if (showAbTesting) {
                    val uri =
                        Uri.parse(data?.whatsapp_share?.button_info?.cta?.action_attr?.deeplink)
                    val queryParameter = uri.getQueryParameter("action")
                    if (queryParameter != null) {
                        val share = SharingScreenBottomSheetFragment(
                            "choghadiya",
                            "main_feature",
                            "2",
                            HashMap(),
                            "default",
                            null,
                            null,
                            "TEXT",
                            false
                        )
                        // setAttrs is called before show, so the sheet has its attributes set when
                        // it opens.
                        share.setAttrs("static")
                        share.show(fragmentManager, "share_screen")

                    }
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Logs a share tap with card_type "card", whether the tap came from the card or the
         * button. Exceptions are caught and ignored.
         */
        private fun fireCardShareEvent(analyticsInstance: Analytics) {
            try {
                analyticsInstance.logEvent(
                    "choghadiya_share",
                    "user",
                    "click",
                    "choghadiya",
                    null,
                    "",
                    "card",
                    isMixpanelEvent = true, mixpanel = JSONObject().put("card_type", "card")
                )
            }catch (e:Exception){

            }
        }
    }

    /**
     * Shows the item's title text. A null title clears the text view.
     */
    class TodayTitleViewHolder(val binding:TodayHoraTitleBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(data:ChoghadiyaItem){
            binding.titleText.text = data.title
        }
    }
}
