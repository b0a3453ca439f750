/*
 * Shows a bottom sheet that asks for a name, pre-filled from the caller, and reports it back
 * through callbacks when the sheet closes. The secondary constructor stores the caller's lambdas
 * and state in fields. onViewCreated then fills the text field, wires the save button and, if
 * asked, fires an impression event. Pressing save checks the text, sets isClickedOnSave and
 * dismisses the sheet. onDismiss reads that flag to decide whether to call onSaveClick, then calls
 * onDismiss in every case. Both analytics events pass url as the source name and as the
 * source_location extra.
 */
package com.fennevia.v2.leaderboard.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import cn.NameAndLocationBottomSheetBinding

import com.fennevia.R
import com.fennevia.v2.common.fragments.BottomSheetBaseFragment
import com.fennevia.v2.locationservice.model.Locality

import org.json.JSONObject

class NameAndLocationBottomSheetFragment() : BottomSheetBaseFragment<NameAndLocationBottomSheetBinding>() {

  private var navigateToLocalitySearch: ((String, Locality?) -> Unit)? = null

  private var selectedLocality: Locality? = null

  private var enteredName: String? = null

  private var onDismiss: (() -> Unit)? = null

  private var onSaveClick: ((String, Locality?) -> Unit)? = null

  /**
   * Set only by a save click that passes the check, and it tells onDismiss to report the name, so
   * closing by swipe or back reports nothing.
   */
  private var isClickedOnSave: Boolean = false

  private var shouldTriggerImpression: Boolean = false

  private var url: String? = null

  /*
  * Constructor: Use this constructor to create a new instance of the bottom sheet
  * */
  constructor(
    navigateToLocalitySearch: ((String, Locality?) -> Unit)?,
    selectedLocality: Locality? = null,
    enteredName: String? = null,
    onDismiss: (() -> Unit)?,
    onSaveClick: ((String, Locality?) -> Unit)?,
    shouldTriggerImpression : Boolean = false,
    url: String?
  ) : this() {
    this.navigateToLocalitySearch = navigateToLocalitySearch
    this.selectedLocality = selectedLocality
    this.enteredName = enteredName
    this.onDismiss = onDismiss
    this.onSaveClick = onSaveClick
    this.shouldTriggerImpression = shouldTriggerImpression
    this.url = url
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setBaseFragmentValues("name_and_location_bottom_sheet")
    setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
  }

  override fun getViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = NameAndLocationBottomSheetBinding.inflate(inflater, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setUI()
    setOnClickListeners()
    fireImpressionEvent()
  }

  private fun fireImpressionEvent() {
    catchAll {
      // The impression is sent only when the caller asks for it, so a sheet built with the default
      // false sends nothing.
      if (shouldTriggerImpression)
        fireAnalyticsEvent(
          "webview_profile_bottomsheet_impression",
          objectIdType = "app",
          eventObjectType = "impression",
          sourceName = url,
          appExtras = JSONObject().put("source_location",url)
        )
    }
  }

  private fun fireCTAClickEvent() {
    catchAll {
      fireAnalyticsEvent(
        "webview_profile_bottomsheet_click",
        objectIdType = "user",
        eventObjectType = "click",
        sourceName = url,
        appExtras = JSONObject().put("source_location",url)
      )
    }
  }

  private fun setOnClickListeners() {
    binding.btSave.setOnClickListener {
      // The click event fires before the check, so an empty name still logs a click.
      fireCTAClickEvent()
      enteredName = "${binding.etName.text}"
      // Only a zero-length name is rejected, so a name of a single space has length one and
      // passes.
      if (enteredName?.isEmpty() == true) {
        Toast.makeText(requireContext(), "Name can't be empty", Toast.LENGTH_SHORT).show()
        return@setOnClickListener
      } else {
        isClickedOnSave = true
        dismiss()
      }
    }
  }

  private fun setUI() {
    enteredName?.let {
      binding.etName.setText(it)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the caller's lambdas so the fragment no longer refers to them once its view is gone.
    onSaveClick = null
    navigateToLocalitySearch = null
    onDismiss = null
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    if (isClickedOnSave)
      // Passes the field's current text, not enteredName, together with the locality given at
      // construction.
      onSaveClick?.let { it("${binding.etName.text}", selectedLocality) }
    onDismiss?.let { it() }
  }
}
