/*
 * Shows a bottom sheet that lists MandirShareItem rows and reports which one the user picks. The
 * five-argument constructor supplies the data. onCreateView builds the binding. onViewCreated then
 * logs an impression, fills the header and list, and wires the close button. When a row is tapped,
 * the adapter calls back into setOnClickListener, which logs a select event, dismisses the sheet
 * and passes the item and position to callback. All three analytics events read from the same
 * eventAttributes object.
 */
package com.fennevia.v2.mandirHome.home

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.mandirHome.adapters.MandirShareBottomSheetAdapter
import com.fennevia.v2.mandirHome.models.MandirShareItem
import databinding.FragmentMandirShareBottomSheetBinding
import logging.AppLogger
import org.json.JSONObject
import org.koin.android.ext.android.inject

class MandirShareBottomSheetFragment : BottomSheetDialogFragment, MandirShareBottomSheetAdapter.OnClickListener {
  private lateinit var binding: FragmentMandirShareBottomSheetBinding

  /**
   * Receives the tapped item and its adapter position. It is invoked after dismissal has been
   * requested, and it stays null when the fragment was built through the no-argument constructor.
   */
  var callback: ((MandirShareItem?, Int) -> Unit)? = null
  var items: List<MandirShareItem>? = null
  var headerText: String? = null
  var godName: String? = null

  /**
   * Each event reads the keys god_id, god_avatar_code, avatar_position and god_type. If a key is
   * missing, getString throws, and the event method's catch logs the error and skips that event.
   */
  var eventAttributes: JSONObject? = null

  constructor(
    godName: String?,
    headerText: String?,
    items: List<MandirShareItem>,
    eventAttributes: JSONObject,
    callback: (MandirShareItem?, Int) -> Unit
  ) : this() {
    this.callback = callback;
    this.items = items;
    this.headerText = headerText;
    this.godName = godName
    this.eventAttributes = eventAttributes;
  }

  /**
   * Used when the fragment is created without arguments. Every field then stays null, so the list
   * gets a null adapter and no callback runs.
   */
  constructor() {
  }

  private val analyticsInstance: Analytics by inject()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflated with attachToRoot false because the returned root is attached by the dialog. The
    // binding must be set here before onViewCreated reads it.
    binding =
      FragmentMandirShareBottomSheetBinding.bind(
        inflater.inflate(
          R.layout.fragment_mandir_share_bottom_sheet, container, false
        )
      )
    return binding.getRoot()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)


    fireImpression()
    setupUI()
    onClicks()
  }


  override fun setOnClickListener(
    item: MandirShareItem?,
    position: Int
  ) {
    // A null item or deeplink is still parsed; any screen value other than share_screen or
    // teltaza, or none at all, is logged as add_god.
    val de = item?.deeplink
    val uri = Uri.parse(de ?: "")
    val screen = uri.getQueryParameter("screen")

    // A deeplink ending in ?screen=share_screen logs share, and screen=teltaza logs teltaza. Both
    // screen=profile and a missing screen parameter log add_god.
    if (screen != null) {
      when (screen) {
        "share_screen" -> {
          fireMandirPopupSelect("share")
        }

        "teltaza" -> {
          fireMandirPopupSelect("teltaza")
        }

        else -> {
          fireMandirPopupSelect("add_god")
        }
      }
    } else {
      fireMandirPopupSelect("add_god")
    }

    // Dismissal runs before the callback. Because runCatching drops any failure, the callback is
    // still invoked.
    runCatching { dismissAllowingStateLoss() }
    callback?.invoke(item, position)

  }

  fun setupUI() {
    binding.tvHeader.setText(headerText)

    val mLayoutManager = LinearLayoutManager(requireContext())
    binding.rvMandirShare.setLayoutManager(mLayoutManager)
    val adapter = items?.let {
      MandirShareBottomSheetAdapter(it, this, godName)
    }
    binding.rvMandirShare.setAdapter(adapter)
  }


  fun onClicks() {
    // This close button is the only place in this class that logs the dismiss event.
    binding.ivClose.setOnClickListener {
      fireDismissEvent()
      dismiss()
    }
  }

  override fun show(
    fragmentManager: FragmentManager,
    tag: String?
  ) {

    // The passed tag is ignored, and the fragment is always added as
    // mandirShareBottomSheetFragment. commitAllowingStateLoss lets this run after state has been
    // saved, and runCatching swallows any exception the transaction throws.
    runCatching {
      val fragTransaction = fragmentManager.beginTransaction()
      fragTransaction.add(this, "mandirShareBottomSheetFragment")
      fragTransaction.commitAllowingStateLoss()
    }
  }

  private fun fireImpression() {
    try {
      analyticsInstance.logEvent(
        "mandir_add_popUp_impression",
        "user",
        "impression",
        "mandir",
        attr1 = this@MandirShareBottomSheetFragment.eventAttributes?.getString("god_id"),
        attr2 = this@MandirShareBottomSheetFragment.eventAttributes?.getString("god_avatar_code"),
        attr3 = this@MandirShareBottomSheetFragment.eventAttributes?.getString("avatar_position"),
        attr4 = this@MandirShareBottomSheetFragment.eventAttributes?.getString("god_type"),
        mixpanel = eventAttributes,
        isMixpanelEvent = true,
      )
    } catch (e: Exception) {
      AppLogger.error("Event mandir_add_popUp_impression Error : $e")
    }
  }

  private fun fireDismissEvent() {
    try {
      analyticsInstance.logEvent(
        "mandir_add_popup_dismiss",
        "user",
        "click",
        "mandir",
        attr1 = this@MandirShareBottomSheetFragment.eventAttributes?.getString("god_id"),
        attr2 = this@MandirShareBottomSheetFragment.eventAttributes?.getString("god_avatar_code"),
        attr3 = this@MandirShareBottomSheetFragment.eventAttributes?.getString("avatar_position"),
        attr4 = this@MandirShareBottomSheetFragment.eventAttributes?.getString("god_type"),
        mixpanel = eventAttributes,
        isMixpanelEvent = true,
      )
    } catch (e: Exception) {
      AppLogger.error("Event mandir_add_popup_dismiss Error : $e")
    }
  }


  /**
   * JSONObject.put returns the same eventAttributes object, so property_selected is written into
   * it and remains there for any later event this fragment logs.
   */
  private fun fireMandirPopupSelect(propertySelected: String) {
    try {
      analyticsInstance.logEvent(
        "mandir_add_popup_select",
        "user",
        "click",
        "mandir",
        attr1 = this@MandirShareBottomSheetFragment.eventAttributes?.getString("god_id"),
        attr2 = this@MandirShareBottomSheetFragment.eventAttributes?.getString("god_avatar_code"),
        attr3 = this@MandirShareBottomSheetFragment.eventAttributes?.getString("avatar_position"),
        attr4 = this@MandirShareBottomSheetFragment.eventAttributes?.getString("god_type"),
        mixpanel = eventAttributes?.put("property_selected", propertySelected),
        isMixpanelEvent = true,
      )
    } catch (e: Exception) {
      AppLogger.error("Event mandir_add_popup_select Error : $e")
    }
  }

}
