/*
 * Shows the day's hora list as a RecyclerView ListAdapter of HoraItem rows, using four layouts.
 * getItemViewType picks the layout from which fields of the row are set, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder dispatches by holder class. The plain and
 * main hora cards expand and collapse on tap and log open and close analytics. Only the main card
 * writes its open state back to hora.visible. The share row may open a sharing bottom sheet. The
 * analytics instance and child fragment manager are handed from the adapter into each holder's
 * bind.
 */
package com.fennevia.v2.hora.adapter

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.TodayHoraBinding
import bindings.TodayHoraMainBinding
import databinding.TodayHoraTitleBinding
import databinding.TodayShareBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.helptext.HelpTextBottomSheet
import com.fennevia.v2.calendar.utils.CalendarUtils
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.hora.model.Helptext
import com.fennevia.v2.hora.model.Hora
import com.fennevia.v2.hora.model.HoraItem
import com.fennevia.v2.hora.model.WhatsappShare
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import app.preferences.AppPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import org.json.JSONObject

/**
 * context may be null. Only the main holder receives it, and it skips the property rows and the
 * date title when it is null. The other holders get a Context from their own views.
 */
class TodayHoraAdapter(
  val context: Context?,
  val prefs: AppPreferences,
  val analyticsInstance: Analytics,
  val childFragmentManager: FragmentManager,
) :
  ListAdapter<HoraItem, RecyclerView.ViewHolder>(DIFF_UTIL) {

  /**
   * View type codes returned by getItemViewType and matched in onCreateViewHolder. They only need
   * to be distinct.
   */
  val MAIN_ITEM = 100
  val ITEM = 101
  val SHARE_ITEM = 102
  val TITLE = 103

  /**
   * The order of the checks decides the type. A row with both hora and helptext is MAIN_ITEM even
   * if it also carries share or title fields, and a row with hora alone is ITEM. Example: hora
   * null, title set, whatsapp_share set but metaData null gives TITLE. A row with none of these
   * falls back to ITEM, whose bind then does nothing because hora is null, so the row's views are
   * left as they were.
   */
  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    return when {
      (item.hora != null && item.helptext != null) -> MAIN_ITEM
      (item.hora != null) -> ITEM
      (item.whatsapp_share != null && item.metaData != null) -> SHARE_ITEM
      (item.title != null) -> TITLE
      else -> ITEM
    }
  }

  /**
   * Branches on the holder's class, not the view type, so each branch relies on onCreateViewHolder
   * having paired every type with its holder.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when {
      holder is TodayHoraViewHolder -> {
        val hora = getItem(position).hora
        // The adapter position becomes the card's index, which is logged later as slot index+2.
        hora?.let { holder.bind(position, it, analyticsInstance) }
      }
      holder is TodayHoraMainViewHolder -> {
        val horaItem = getItem(position)
        val hora = horaItem.hora
        val helptext = horaItem.helptext
        // Repeats the MAIN_ITEM condition from getItemViewType. If it fails, the holder's views
        // stay unchanged.
        if (hora != null && helptext != null) holder.bind(
          hora,
          helptext,
          analyticsInstance,
          childFragmentManager
        )
      }
      holder is TodayHoraTitleViewHolder -> {
        val item = getItem(position)
        holder.binding.titleText.text = item.title
      }
      holder is TodayShareViewHolder -> {
        val item = getItem(position)
        // Uses the item view's context instead of the adapter's nullable one, so the share row
        // always has a Context for its fallback button text.
        holder.bind(holder.itemView.context, item.whatsapp_share, childFragmentManager, analyticsInstance)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      ITEM -> TodayHoraViewHolder(TodayHoraBinding.inflate(inflater, parent, false))
      // Only this holder receives the adapter's context, and it may be null.
      MAIN_ITEM ->
        TodayHoraMainViewHolder(
          context,
          TodayHoraMainBinding.inflate(inflater, parent, false)
        )
      SHARE_ITEM ->
        TodayShareViewHolder(
          TodayShareBinding.inflate(inflater, parent, false)
        )
      TITLE ->
        TodayHoraTitleViewHolder(
          TodayHoraTitleBinding.inflate(inflater, parent, false)
        )
      else -> TodayHoraViewHolder(TodayHoraBinding.inflate(inflater, parent, false))
    }
  }

  /**
   * Plain hora card that starts collapsed on every bind and toggles between open and closed on
   * each tap of cardToggle.
   */
  class TodayHoraViewHolder(val binding: TodayHoraBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
      index: Int,
      hora: Hora,
      analyticsInstance: Analytics,
    ) {
      // The listener captures this bind's index and hora. It is replaced on every bind, so a
      // recycled holder reports the row it currently shows.
      binding.cardToggle.setOnClickListener {
        val currentVisibility = binding.description.visibility
        val expandIcon = binding.expandIcon
        val detailsThird  = binding.detailsThird
        val detailsSecond = binding.detailsSecond
        val detailsFirst =  binding.detailsFirst
        val descriptionLayout = binding.description
        // The description's visibility is the only open or closed state here. Nothing is stored on
        // the hora, so every bind starts the card closed.
        if (currentVisibility == VISIBLE) {
          descriptionLayout.visibility = GONE
          detailsFirst.visibility = GONE
          detailsSecond.visibility = GONE
          detailsThird.visibility = GONE
          expandIcon.setImageResource(R.drawable.ic_expand_more)
          // Slot number is position+2, so position 1 is logged as slot 3. The date argument is
          // computed when the card is tapped, not when it is bound.
          fireCardEvent("hora_card_close", index+2, analyticsInstance, "${hora.start_time} - ${hora.end_time}", hora.planet_name, "today", CalendarUtils.getCurrentDate("yyyy-MM-dd"))
        } else {
          descriptionLayout.visibility = VISIBLE
          detailsFirst.visibility = VISIBLE
          detailsSecond.visibility = VISIBLE
          detailsThird.visibility = VISIBLE
          expandIcon.setImageResource(R.drawable.ic_expand_less)
          fireCardEvent("hora_card_open", index+2, analyticsInstance, "${hora.start_time} - ${hora.end_time}", hora.planet_name, "today", CalendarUtils.getCurrentDate("yyyy-MM-dd"))
        }
      }
      // These resets run after the listener is set and close all four sections whatever state a
      // recycled holder was left in.
      binding.description.visibility = GONE
      binding.detailsFirst.visibility = GONE
      binding.detailsSecond.visibility = GONE
      binding.detailsThird.visibility = GONE
      binding.expandIcon.setImageResource(R.drawable.ic_expand_more)
      setCard(hora)
    }

    /**
     * Sends the slot index as a string plus time slot, planet, selected date and date as
     * positional attributes. The same values go into the mixpanel JSON under named keys. Any
     * exception from logging is swallowed so the click handler never fails.
     */
    private fun fireCardEvent(eventName:String, index: Int, analyticsInstance: Analytics, selected_time_slot: String, planet_name: String, selected_date: String ,date : String) {
      try {
        analyticsInstance.logEvent(
          eventName,
          "user",
          "click",
          "hora", null, "",
          index.toString(),
          selected_time_slot,
          planet_name, selected_date,
          date,
          isMixpanelEvent = true, mixpanel =
          JSONObject().put("slot_number", index)
          .put("selected_time_slot", selected_time_slot)
          .put("planet_name", planet_name)
          .put("selected_date", selected_date)
          .put("date",date))
      } catch (ex: Exception) {
      }
    }

    private fun setCard(hora: Hora) {
      val planetName = binding.planetName
      val tvRang = binding.tvRang

      // Fills the card's text and planet image. The let calls on pros and cons just read their
      // fields.
      planetName.text = hora.local_planet_name
      binding.startEndTime.text = hora.start_end_time_txt
      binding.description.text = hora.description
      binding.ivPlanet.loadImage(hora.planet_img_url)

      binding.proHeader.text = hora.pros.let { it.pro_header }
      binding.proDescription.text = hora.pros.let { it.pro_description }
      binding.conHeader.text = hora.cons.let { it.con_header }
      binding.conDescription.text = hora.cons.let { it.con_description }


      // Each value is prefixed with " - ", so a null properties object or field produces the text
      // " - null", which styleText replaces with " - ". An exception in one line skips the
      // remaining rows, which keep their previous text.
      try {
        // tvRang is passed as the view for all seven rows only to reach a context.
        tvRang.text = styleText(tvRang, tvRang.context.getString(R.string.rang), " - "+hora.properties?.`रंग`)
        binding.tvRal.text = styleText(tvRang, tvRang.context.getString(R.string.ral), " - "+hora.properties?.`रत्न`)
        binding.tvSankya.text = styleText(tvRang, tvRang.context.getString(R.string.sankya), " - "+hora.properties?.`संख्या`)
        binding.tvGathu.text = styleText(tvRang, tvRang.context.getString(R.string.gathu), " - "+hora.properties?.`धातु`)
        binding.tvBhojan.text = styleText(tvRang, tvRang.context.getString(R.string.bhojan), " - "+hora.properties?.`भोजन`)
        binding.tvPhool.text = styleText(tvRang, tvRang.context.getString(R.string.phool), " - "+hora.properties?.`फूल`)
        binding.tvVaahan.text = styleText(tvRang, tvRang.context.getString(R.string.vaahan), " - "+hora.properties?.`वाहन`)
      } catch (_: Exception) {

      }

    }

    // Bold coloured heading followed by the description; a missing value shows " - " instead.
    private fun styleText(view: View, heading: String, desc: String?): SpannableStringBuilder {
      // Both branches build the same layout: the heading gets bold and black_90 spans over [0,
      // heading length), and the description gets a black_60 span over the rest. Example: a
      // 4-character heading with " - Red" gives spans 0..4 and 4..10. The branches differ only in
      // which getColor overload the heading colour uses.
      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val ssb = SpannableStringBuilder()
        val headingColor = ForegroundColorSpan(view.context.resources.getColor(R.color.black_90, null))
        val headingColorStart = ssb.length
        val headingBold = StyleSpan(Typeface.BOLD)
        val headingBoldStart = ssb.length
        ssb.append(heading)
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the span's start takes its style, while
        // text appended at its end does not.
        ssb.setSpan(headingBold, headingBoldStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(headingColor, headingColorStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val descColor = ForegroundColorSpan(
          view.context.resources.getColor(
            R.color.black_60
          )
        )
        val descStart = ssb.length
        // The check is on the whole string, so " - null" built from a missing property matches and
        // shows " - " instead.
        if (desc != null && !desc.contains("null")) ssb.append(desc) else ssb.append(" - ")
        ssb.setSpan(descColor, descStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb
      } else {
        val ssb = SpannableStringBuilder()
        val headingColor = ForegroundColorSpan(
          view.context.resources.getColor(
            R.color.black_90
          )
        )
        val headingColorStart = ssb.length
        val headingBold = StyleSpan(Typeface.BOLD)
        val headingBoldStart = ssb.length
        ssb.append(heading)
        ssb.setSpan(headingBold, headingBoldStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(headingColor, headingColorStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val descColor = ForegroundColorSpan(
          view.context.resources.getColor(
            R.color.black_60
          )
        )
        val descStart = ssb.length
        if (desc != null && !desc.contains("null")) ssb.append(desc) else ssb.append(" - ")
        ssb.setSpan(descColor, descStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb
      }
    }

  }

  /**
   * Main hora card with a help button and today's date title. Its open state is kept in
   * hora.visible so it survives rebinding.
   */
  class TodayHoraMainViewHolder(
    val context: Context?,
    val binding: TodayHoraMainBinding
  ) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
      hora: Hora,
      helptext: Helptext?,
      analyticsInstance: Analytics,
      childFragmentManager: FragmentManager,
    ) {

      binding.planetName.text = hora.local_planet_name
      binding.startEndTime.text = hora.start_end_time_txt
      binding.description.text = hora.description
      binding.ivPlanet.loadImage(hora.planet_img_url)

      binding.proHeader.text = hora.pros.let { it.pro_header }
      binding.proDescription.text = hora.pros.let { it.pro_description }
      binding.conHeader.text = hora.cons.let { it.con_header }
      binding.conDescription.text = hora.cons.let { it.con_description }

      // Only detailsThird is restored from hora.visible here, and it also stays hidden when
      // properties is null. The description and the first and second details sections are not set
      // in bind.
      if (hora.properties == null || !hora.visible) {
        binding.detailsThird.visibility = GONE
      } else {
        binding.detailsThird.visibility = VISIBLE
      }

      try {
        // With a null context the property rows are not written and keep their previous text. Any
        // exception stops the remaining rows.
        context?.let {
          binding.tvRang.text =  styleText(it, it.getString(R.string.rang), " - "+hora.properties?.`रंग`)
          binding.tvRal.text = styleText(it, it.getString(R.string.ral), " - "+hora.properties?.`रत्न`)
          binding.tvSankya.text = styleText(it, it.getString(R.string.sankya), " - "+hora.properties?.`संख्या`)
          binding.tvGathu.text = styleText(it, it.getString(R.string.gathu), " - "+hora.properties?.`धातु`)
          binding.tvBhojan.text = styleText(it, it.getString(R.string.bhojan), " - "+hora.properties?.`भोजन`)
          binding.tvPhool.text = styleText(it, it.getString(R.string.phool), " - "+hora.properties?.`फूल`)
          binding.tvVaahan.text = styleText(it, it.getString(R.string.vaahan), " - "+hora.properties?.`वाहन`)
        }
      } catch (_: Exception) {

      }

      // The listener decides open or close from the description's visibility at the moment of the
      // tap.
      binding.cardToggle.setOnClickListener {
        onCardClick(this, hora, analyticsInstance, it)
      }

      // The button is hidden only when helptext exists and is marked not visible. A null helptext
      // still shows the button, and the sheet then gets empty strings for title, text and icon
      // URL.
      if (helptext != null && !helptext.visible) {
        binding.helpButton.visibility = GONE
      } else {
        binding.helpButton.visibility = VISIBLE
        binding.helpButton.setOnClickListener {
          // The sheet is shown with an empty tag, and the help event is logged after the show
          // call.
          HelpTextBottomSheet.newInstance(
            "hora",
            helptext?.title ?: "",
            helptext?.text ?: "",
            helptext?.icon_url ?: ""
          ).show(childFragmentManager, "")
          analyticsInstance.logEvent(
            "hora_help_text",
            "user",
            "click",
            "hora", null, "",
            "daily",
            "hora",
            isMixpanelEvent = true, mixpanel = JSONObject().put("type", "daily").put("category", "hora")
          )
        }
      }

      // Rebuilt on every bind, so the title shows the date at bind time.
      updateTodayTitle()
    }

    private fun onCardClick(
      holder: TodayHoraMainViewHolder,
      hora: Hora,
      analyticsInstance: Analytics,
      it: View,
    ) {
      // Forwards to toggleCard with this holder.
      toggleCard(holder, hora, analyticsInstance, it)
    }

    private fun toggleCard(
      holder: TodayHoraMainViewHolder,
      hora: Hora,
      analyticsInstance: Analytics,
      it: View,
    ) {
      // Closing sets hora.visible to false and opening sets it to true, so a later bind shows or
      // hides detailsThird to match.
      val currentVisibility = binding.description.visibility
      val expandIcon = binding.expandIcon
      val detailsThird  = binding.detailsThird
      val detailsSecond = binding.detailsSecond
      val detailsFirst =  binding.detailsFirst
      val descriptionLayout = binding.description
      if (currentVisibility == VISIBLE) {
        hora.visible = false
        descriptionLayout.visibility = GONE
        detailsFirst.visibility = GONE
        detailsSecond.visibility = GONE
        detailsThird.visibility = GONE
        expandIcon.setImageResource(R.drawable.ic_expand_more)
        // The main card always logs slot number 1. Plain cards log position+2 instead.
        holder.fireCardEvent(analyticsInstance,"hora_card_close",1)
      } else {
        hora.visible = true
        descriptionLayout.visibility = VISIBLE
        detailsFirst.visibility = VISIBLE
        detailsSecond.visibility = VISIBLE
        detailsThird.visibility = VISIBLE
        expandIcon.setImageResource(R.drawable.ic_expand_less)
        holder.fireCardEvent(analyticsInstance,"hora_card_open",1)
      }
    }

    // Shows today's date with the month names swapped for their Hindi forms.
    private fun updateTodayTitle() {
      // SimpleDateFormat uses the default locale, so the month name is in the device's language. A
      // month is replaced only when an entry's value appears in the formatted string. Otherwise
      // the date stays as formatted.
      var date = SimpleDateFormat("dd MMMM yyyy").format(Calendar.getInstance().time)
      context?.let {
        val hindiMonths = CalendarUtils.getHindiMonthList(it)
        // For each entry, the value is searched for and the key is substituted in its place.
        hindiMonths.entries.forEach { (hindi, english) ->
          if (date.contains(english))
            date = date.replace(english, hindi)
        }
        val today = it.getString(R.string.today)
        val hora = it.getString(R.string.hora_fill)
        // The title is the today string, the date and the hora string, joined by single spaces.
        val str = "$today $date $hora"
        binding.tvToday.text = str
      }
    }

    // Bold coloured heading followed by the description in a lighter colour.
    private fun styleText(context: Context, heading: String, desc: String): SpannableStringBuilder {
      // Same span layout as the plain card's styleText, but the description is appended exactly as
      // given, with no null check.
      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val ssb = SpannableStringBuilder()
        val headingColor = ForegroundColorSpan(context.resources.getColor(R.color.black_90, null))
        val headingColorStart = ssb.length
        val headingBold = StyleSpan(Typeface.BOLD)
        val headingBoldStart = ssb.length
        ssb.append(heading)
        ssb.setSpan(headingBold, headingBoldStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(headingColor, headingColorStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val descColor = ForegroundColorSpan(
          context.resources.getColor(
            R.color.black_60
          )
        )
        val descStart = ssb.length
        ssb.append(desc)
        ssb.setSpan(descColor, descStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb
      } else {
        val ssb = SpannableStringBuilder()
        val headingColor = ForegroundColorSpan(
          context.resources.getColor(
            R.color.black_90
          )
        )
        val headingColorStart = ssb.length
        val headingBold = StyleSpan(Typeface.BOLD)
        val headingBoldStart = ssb.length
        ssb.append(heading)
        ssb.setSpan(headingBold, headingBoldStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(headingColor, headingColorStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val descColor = ForegroundColorSpan(
          context.resources.getColor(
            R.color.black_60
          )
        )
        val descStart = ssb.length
        ssb.append(desc)
        ssb.setSpan(descColor, descStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb
      }
    }

    /**
     * Logs only the slot index as attr1 and slot_number. Exceptions are swallowed.
     */
    private fun fireCardEvent(
      analyticsInstance: Analytics,
      eventName: String,
      index: Int,
    ) {

      try {
        analyticsInstance.logEvent(
          eventName,
          "user",
          "click",
          "hora", location = "", attr1 = index.toString(),
          isMixpanelEvent = true, mixpanel = JSONObject().put("slot_number", index))
      } catch (ex: Exception) {
      }
    }
  }

  /**
   * Share promotion row that reads its content from the nested whatsapp_share object.
   */
  class TodayShareViewHolder(val binding: TodayShareBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
      context: Context,
      whatsapp_share: WhatsappShare?,
      childFragmentManager: FragmentManager,
      analyticsInstance: Analytics,
    ) {
      // The row's whatsapp_share wraps an inner whatsapp_share that holds the content. A null
      // anywhere in the chain gives an empty string.
      val headerText = whatsapp_share?.whatsapp_share?.header ?: ""
      val subHeaderText = whatsapp_share?.whatsapp_share?.sub_header ?: ""
      val imageUrl = whatsapp_share?.whatsapp_share?.image_url ?: ""

      binding.shareHeader.text = headerText
      binding.shareSubHeader.text = subHeaderText

      binding.shareImage.loadImageNormal(imageUrl)

      // The share_it resource is used only when the chain or button_txt is null. An empty
      // button_txt is shown as empty.
      val buttonText = whatsapp_share?.whatsapp_share?.button_info?.button_txt ?: context.getString(R.string.share_it)
      binding.shareButton.text = buttonText
      binding.shareButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_whatapp_share, 0, 0, 0)
      // The card and the button share one handler, so tapping either behaves the same.
      binding.shareCard.setOnClickListener {
        onShareClick(this, whatsapp_share, childFragmentManager, analyticsInstance, it)
      }

      binding.shareButton.setOnClickListener {
        onShareClick(this, whatsapp_share, childFragmentManager, analyticsInstance, it)
      }
    }

    private fun onShareClick(holder: TodayShareViewHolder, whatsapp_share: WhatsappShare?, childFragmentManager: FragmentManager, analyticsInstance: Analytics, it: View) {
      shareClick(holder, whatsapp_share, childFragmentManager, analyticsInstance)
    }

    /**
     * The sheet is attempted first and the event is logged afterwards. The event fires even when
     * no sheet opens, because onButtonClick catches its own exceptions.
     */
    private fun shareClick(holder: TodayShareViewHolder, whatsapp_share: WhatsappShare?, childFragmentManager: FragmentManager, analyticsInstance: Analytics) {
      holder.onButtonClick(whatsapp_share, childFragmentManager)
      holder.fireCardShareEvent(analyticsInstance)
    }

    // Opens the sharing sheet only when the deeplink carries an "action" parameter.
    private fun onButtonClick(whatsapp_share: WhatsappShare?, childFragmentManager: FragmentManager) {
      try {
        // The deeplink must be non-null and non-empty before it is parsed.
        if (whatsapp_share?.whatsapp_share?.button_info?.cta?.action_attr?.deeplink?.isNotEmpty() == true) {
          val uri = Uri.parse(whatsapp_share?.whatsapp_share?.button_info?.cta?.action_attr?.deeplink)
          // Only the presence of the action parameter matters. Neither its value nor the rest of
          // the deeplink reaches the sheet, whose arguments are fixed. Uri.getQueryParameter
          // throws on a non-hierarchical URI, and the catch below then leaves nothing shown.
          if (uri.getQueryParameter("action") != null) {
            SharingScreenBottomSheetFragment(
              "hora",
              "main_feature",
              "2",
              HashMap(),
              "default",
              null,
              null,
              "TEXT",
              false
            ).also {
              // setAttrs is applied before the sheet is shown.
              it.setAttrs("static")
              it.show(childFragmentManager, "share_screen")
            }
          }
        }
      } catch (ex: Exception) {
      }
    }

    /**
     * Logs attr1 and card_type as "card" whether the card or the button was tapped.
     */
    private fun fireCardShareEvent(analyticsInstance: Analytics) {
      try {
        analyticsInstance.logEvent(
          "hora_share",
          "user",
          "click",
          "hora", location = "", attr1 = "card",
          isMixpanelEvent = true, mixpanel = JSONObject().put("card_type", "card")
        )
      } catch (ex: Exception) {

      }
    }
  }

  /**
   * Has no bind method; onBindViewHolder writes titleText directly.
   */
  class TodayHoraTitleViewHolder(val binding: TodayHoraTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {
  }


  companion object {
    /**
     * DiffUtil callback for the ListAdapter. areItemsTheSame decides whether two rows are the same
     * row, and areContentsTheSame decides whether that row needs rebinding.
     */
    private val DIFF_UTIL = object : DiffUtil.ItemCallback<HoraItem>() {
      override fun areContentsTheSame(oldItem: HoraItem, newItem: HoraItem): Boolean {
        // Relies on HoraItem's equals.
        return oldItem == newItem
      }

      // Same item when metadata or help text match; otherwise it needs a matching
      // hora description or the same share block.
      override fun areItemsTheSame(oldItem: HoraItem, newItem: HoraItem): Boolean {
        // Example: when the old metaData is non-null and equals the new one, the first condition
        // is false and the result is true at once. Title-only rows have null metaData, helptext,
        // hora and share, so they always come out false and DiffUtil removes and reinserts them.
        return if ((oldItem.metaData == null || oldItem.metaData != newItem.metaData)
          && (oldItem.helptext == null || oldItem.helptext != newItem.helptext)
        ) {
          (oldItem.hora?.description != null
            && oldItem.hora?.description == newItem.hora?.description)
            || (oldItem.whatsapp_share != null && oldItem.whatsapp_share == newItem.whatsapp_share)
        } else {
          true
        }
      }
    }
  }
}
