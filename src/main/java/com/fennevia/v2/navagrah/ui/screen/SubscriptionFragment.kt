/*
 * Shows the subscription details screen and lets the user cancel through a confirmation dialog. It
 * observes the subscription view model's info stream, showing a shimmer while loading and
 * rendering header, banner, items and buttons on success, keeping the model for the dialog.
 * Confirming a cancel registers an observer on the end-subscription result and then starts the
 * request; each result waits five seconds on a main-thread handler before a toast and layout
 * change report it. Activity-scoped view models carry flags between screens: profile updates
 * trigger a re-observe, payment success redirects to the profile, and a finished cancel marks the
 * profile updated on destroy.
 */
package com.fennevia.v2.navagrah.ui.screen

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration

import databinding.CancelDialogBinding
import databinding.SubscriptionBinding

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.navagrah.data.model.ErrorResponse
import com.fennevia.v2.navagrah.data.model.NavagrahaUnsubscribeData
import com.fennevia.v2.navagrah.data.model.SubscriptionModel
import com.fennevia.v2.navagrah.ui.adapter.SubscriptionItemsAdapter
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahLandingSharedVM
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahProfileVM
import com.fennevia.v2.navagrah.ui.viewmodel.SubscriptionVM

import network.ResourceStatus

import org.json.JSONObject

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import retrofit2.Response

class SubscriptionFragment : BaseFragment<SubscriptionBinding>() {
    /**
     * Injected directly rather than taken from the activity scope, unlike the two view models
     * shared with other screens of the same activity.
     */
    private val navagrahSubscriptionVM: SubscriptionVM by inject()
    private val navagrahProfileVM: NavagrahProfileVM by activityViewModel()
    /**
     * Latest successful response; null until the first SUCCESS, so the dialog and cancel events
     * fall back to empty text, an empty subscription id and "false" before then.
     */
    private var subscriptionModel: SubscriptionModel? = null
    /**
     * Created only when an end-subscription result arrives; cleared in onDestroyView so a pending
     * delayed result is dropped if the view goes away first.
     */
    private var handler: Handler? = null
    /**
     * Set as soon as any end-subscription result arrives, successful or not, and read only in
     * onDestroy.
     */
    private var subscriptionCancelled: Boolean = false
    private val sharedViewModel: NavagrahLandingSharedVM by activityViewModel()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SubscriptionBinding = SubscriptionBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.ivBack?.setOnClickListener { findNavController().navigateUp() }
        // The flag lives in the activity scope, so a profile change made on another screen reaches
        // this one and re-runs callApi.
        navagrahProfileVM.profileUpdated.observe(viewLifecycleOwner) {
            if (it == true) callApi()
        }
        sharedViewModel.paymentSuccess.observe(viewLifecycleOwner) {
            // The flag is reset to false after redirecting because LiveData replays its last value
            // to new observers; leaving it true would redirect again whenever this view is
            // recreated.
            if (it == true) {
                redirectToProfile()
                sharedViewModel.paymentSuccess.postValue(false)
            }
        }
        callApi()
    }

    private fun callApi() {
        // Only attaches an observer; what is shown depends entirely on the status the view model
        // emits.
        navagrahSubscriptionVM.subscriptionInfo.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    binding?.shimmerFrameLayout?.stopShimmer()
                    binding?.shimmerFrameLayout?.visibility = View.GONE
                    resource.data?.let { updateUI(it) }
                }
                ResourceStatus.ERROR -> {
                    binding?.shimmerFrameLayout?.stopShimmer()
                    binding?.shimmerFrameLayout?.visibility = View.GONE
                }
                ResourceStatus.LOADING -> {
                    // Loading hides the ended-state layout and restart button so a previous
                    // render's ended state is not left on screen during a refresh.
                    binding?.shimmerFrameLayout?.visibility = View.VISIBLE
                    binding?.subscriptionEndLayout?.visibility = View.GONE
                    binding?.restartButton?.visibility = View.GONE
                    binding?.shimmerFrameLayout?.startShimmer()
                }
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells observers of the shared profile flag that data changed once a cancel result has
        // come in, after this fragment is gone.
        if (subscriptionCancelled) navagrahProfileVM.profileUpdated.postValue(true)
    }

    override fun onDestroyView() {
        handler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun updateUI(subscriptionResponse: SubscriptionModel) {
        // A null subscribed value is reported as "false" in both the attribute and the JSON
        // payload.
        fireEvent(
            event = "navagraha_manage_subscription_impression",
            subtype = "impression",
            eventType = "app",
            attr1 = "${subscriptionResponse.subscribed ?: false}",
            jsonObject = JSONObject().apply {
                put("status", "${subscriptionResponse.subscribed ?: false}")
            })
        // Stored before the views are filled because the cancel dialog and its click handlers read
        // the popup text, trial flag and subscription id from it later.
        subscriptionModel = subscriptionResponse
        binding?.apply {
            tvToolbarTitle.text = subscriptionResponse.header
            banner.loadImageSvgOrNormal(
                subscriptionResponse.image?.url ?: "",
                R.drawable.img_default_horizontal_lg,
            )

            val adapter = SubscriptionItemsAdapter()
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(requireContext(), R.drawable.settings_divider)
                ?.let { dividerItemDecoration.setDrawable(it) }
            itemRecyclerview.visibility = View.VISIBLE
            itemRecyclerview.addItemDecoration(dividerItemDecoration)
            itemRecyclerview.adapter = adapter
            adapter.submitList(subscriptionResponse.items)


            subscriptionResponse.button?.let { button ->
                cancelButton.visibility = View.VISIBLE
                cancelButton.text = button.text
                // Any exception from parsing the server color string leaves the button's current
                // text color in place.
                try {
                    cancelButton.setTextColor(Color.parseColor(button.color))
                } catch (e: Exception) {
                }
                try {
                    // A background equal to the string "#FFFFFF" is skipped, leaving the layout's
                    // own background on the button.
                    if (button.background_color != "#FFFFFF") {
                        cancelButton.setBackgroundColor(
                            Color.parseColor(
                                button.background_color
                            )
                        )
                    }
                } catch (e: Exception) {
                }
                cancelButton.setOnClickListener {
                    onCancelCta(it)
                }
            }

            // The ended-state views are filled whenever this data is present, even for a
            // subscribed user; they stay hidden until subscribed is false or a free-trial cancel
            // succeeds.
            subscriptionResponse.unsubscribe_state_data?.let { unsubscribeStateData ->
                subscriptionEndIcon.loadImageSvgOrNormal(
                    unsubscribeStateData.icon?.url ?: ""
                )
                subscriptionEndTitle.text = unsubscribeStateData.header
                subscriptionEndSubTitle.text = unsubscribeStateData.sub_header
                restartButton.text = unsubscribeStateData.button?.text
                try {
                    restartButton.setTextColor(Color.parseColor(unsubscribeStateData.button?.color))
                } catch (e: Exception) {
                }
                try {
                    if (unsubscribeStateData.button?.background_color != "#FFFFFF") {
                        restartButton.setBackgroundColor(
                            Color.parseColor(
                                unsubscribeStateData.button?.background_color
                            )
                        )
                    }
                } catch (e: Exception) {
                }
                restartButton.setOnClickListener { onUnsubscribeStateClicked(unsubscribeStateData) }
            }

            // Only an explicit false switches to the ended layout; a null subscribed value keeps
            // the active layout with its list and cancel button.
            if (subscriptionResponse.subscribed == false) {
                cancelButton.visibility = View.GONE
                itemRecyclerview.visibility = View.GONE
                restartButton.visibility = View.VISIBLE
                subscriptionEndLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun redirectToProfile() {
        try {
            // Navigation failures are swallowed, so the user simply stays on this screen.
            findNavController().navigate(
                "https://app.example/app-share/?screen=navagraha&sub_screen=profile".toUri()
            )
        } catch (e: Exception) {
        }
    }

    private fun onUnsubscribeStateClicked(data: NavagrahaUnsubscribeData) {
        try {
            // A missing deeplink becomes an empty Uri, and the resulting navigation error is
            // swallowed like any other.
            findNavController().navigate(
                Uri.parse(data.button?.cta?.action_attr?.deeplink ?: "")
            )
        } catch (e: Exception) {
        }
    }

    private fun onCancelCta(it: View) {
        // Connectivity is checked before the dialog opens so an offline user gets a toast instead
        // of a confirmation they cannot complete.
        val net = DeviceDetails.isNetConnected(requireContext())
        if (net) {
            fireEvent("navagraha_subscription_cancel_cta", "click")
            showDialog()
        } else Toast.makeText(
            requireContext(), R.string.no_internet_connection, Toast.LENGTH_LONG
        ).show()
    }

    private fun onCancelYesClicked(cancelDialogBinding: CancelDialogBinding, cancelSubDialog: Dialog, it: View) {
        // Connectivity is checked again here because the dialog may have stayed open while the
        // network changed.
        val net = DeviceDetails.isNetConnected(requireContext())
        if (net) {
            // Hides the close icon and shows the close layout for the wait, so the dialog can't be
            // closed from the icon while the request runs.
            cancelDialogBinding.closeImage.visibility = View.INVISIBLE
            cancelDialogBinding.closeLayout.visibility = View.VISIBLE
            fireEvent(
                "navagraha_subscription_cancel_yes", "click",
                attr1 = "${subscriptionModel?.free_trial_active ?: false}",
                jsonObject = JSONObject().apply {
                    put("free_trial_active", "${subscriptionModel?.free_trial_active ?: false}")
                })
            // The observer is registered before the request starts so the result emitted by
            // endSubscription is delivered here.
            navagrahSubscriptionVM.endSubscriptionLiveData.observe(viewLifecycleOwner) {
                onEndSubscriptionObserver(cancelSubDialog, it)
            }
            // With no stored model the request is sent with an empty id.
            navagrahSubscriptionVM.endSubscription(subscriptionModel?.rz_subscription_id ?: "")
        } else {
            Toast.makeText(requireContext(), R.string.no_internet_connection, Toast.LENGTH_LONG).show()
        }
    }

    private fun onCancelNoClicked(subscriptionDialog: Dialog, it: View) {
        fireEvent(
            "navagraha_subscription_cancel_no", "click",
            attr1 = "${subscriptionModel?.free_trial_active ?: false}",
            jsonObject = JSONObject().apply {
                put("free_trial_active", "${subscriptionModel?.free_trial_active ?: false}")
            }
        )
        // Only dismisses; the subscription and the screen stay as they were.
        subscriptionDialog.dismiss()
    }

    private fun onCancelResult(subscriptionDialog: Dialog, apiResult: Response<JsonObject>) {
        // The dialog is closed first on both paths, so the toast appears over the screen itself.
        subscriptionDialog.dismiss()
        if (apiResult.isSuccessful) {
            var message = "Subscription Ended"
            try {
                // The toast text comes from the body's "data" string; for example a body of
                // {"data":"Cancelled"} shows "Cancelled", while a null body makes JSONObject("")
                // throw and keeps "Subscription Ended".
                message = JSONObject(apiResult.body()?.toString() ?: "").getString("data")
            } catch (e: Exception) {
            }
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            binding?.cancelButton?.visibility = View.GONE
            // A free-trial cancel switches straight to the ended layout; otherwise only the cancel
            // button is hidden and the item list stays visible.
            if (subscriptionModel?.free_trial_active == true) {
                binding?.itemRecyclerview?.visibility = View.GONE
                binding?.restartButton?.visibility = View.VISIBLE
                binding?.subscriptionEndLayout?.visibility = View.VISIBLE
            }
        } else {
            var errorMessage = getString(R.string.something_went_wrong)
            try {
                apiResult.errorBody()?.string()?.let {
                    // The error body is parsed as ErrorResponse and its error.args used as the
                    // message; an unreadable body, a missing error or null args all fall back to
                    // the generic string.
                    val responseJson: ErrorResponse = Gson().fromJson(it, ErrorResponse::class.java)
                    responseJson.error?.let { error ->
                        errorMessage = error.args ?: getString(R.string.something_went_wrong)
                    }
                }
            } catch (e: Exception) {
            }
            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    private fun onEndSubscriptionObserver(subscriptionDialog: Dialog, apiResult: Response<JsonObject>) {
        subscriptionCancelled = true
        // The dialog stays open with its progress shown for five seconds before the result is handled
        handler = Handler(Looper.getMainLooper())
        // runOnUiThread returns Unit, so the dismiss after ?: runs only when the fragment has no
        // activity at that moment.
        handler?.postDelayed({
            activity?.runOnUiThread { onCancelResult(subscriptionDialog, apiResult) }
                ?: subscriptionDialog.dismiss()
        }, 5000)
    }

    private fun showDialog() {
        activity?.let {
            val subscriptionDialog = Dialog(it)
            val inflater = it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            subscriptionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and outside touches can't close the dialog; it closes only through the
            // close icon, the keep button or the delayed result.
            subscriptionDialog.setCancelable(false)
            // The transparent window background leaves only the inflated layout visible.
            subscriptionDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val cancelDialogBinding = CancelDialogBinding.inflate(inflater)
            subscriptionDialog.setContentView(cancelDialogBinding.root)
            cancelDialogBinding.closeImage.setOnClickListener { subscriptionDialog.dismiss() }
            cancelDialogBinding.icon.loadImageSvgOrNormal(
                subscriptionModel?.unsubscribe_popup?.icon?.url ?: ""
            )
            cancelDialogBinding.title.text = subscriptionModel?.unsubscribe_popup?.text

            // The success button styles the keep-subscription button; its color is applied as a
            // background tint, so the existing background shape stays and a bad color string
            // leaves it untouched.
            subscriptionModel?.unsubscribe_popup?.button_success?.let {
                cancelDialogBinding.close.text = it.text
                try {
                    cancelDialogBinding.close.setTextColor(Color.parseColor(it.color))
                } catch (e: Exception) {
                }
                try {
                    cancelDialogBinding.close.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(it.background_color))
                } catch (e: Exception) {
                }
            }
            cancelDialogBinding.close.setOnClickListener {
                onCancelNoClicked(subscriptionDialog, it)
            }
            // The failure button styles the confirm-cancel button and, like the screen's buttons,
            // keeps its own background when the value is "#FFFFFF".
            subscriptionModel?.unsubscribe_popup?.button_failure?.let {
                cancelDialogBinding.cancelSubscription.text = it.text
                try {
                    cancelDialogBinding.cancelSubscription.setTextColor(Color.parseColor(it.color))
                } catch (e: Exception) {
                }
                try {
                    if (it.background_color != "#FFFFFF") {
                        cancelDialogBinding.cancelSubscription.setBackgroundColor(
                            Color.parseColor(
                                it.background_color
                            )
                        )
                    }
                } catch (e: Exception) {
                }
            }
            cancelDialogBinding.cancelSubscription.setOnClickListener {
                onCancelYesClicked(cancelDialogBinding, subscriptionDialog, it)
            }
            subscriptionDialog.show()

            val width = resources.displayMetrics.widthPixels
            // The dialog takes five sevenths of the screen width with integer division; for
            // example 1080 pixels gives 5400 / 7 = 771.
            subscriptionDialog.window?.setLayout(width * 5 / 7, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Screen-level events pass eventType "app" while clicks keep the default "user"; unused
     * attributes are sent as empty strings.
     */
    fun fireEvent(
        event: String,
        subtype: String,
        eventType: String = "user",
        attr1: String = "",
        attr2: String = "",
        attr3: String = "",
        attr4: String = "",
        attr5: String = "",
        attr6: String = "",
        jsonObject: JSONObject? = null,
        value: String? = null,
    ) {
        // Every call sets the event flag to true and forwards jsonObject as the extra payload,
        // which is null unless a caller builds one.
        analyticsInstance.logEvent(
            event = event,
            eventType = eventType,
            subType = subtype,
            attr1 = attr1,
            attr2 = attr2,
            attr3 = attr3,
            attr4 = attr4,
            attr5 = attr5,
            attr6 = attr6,
            isMixpanelEvent = true,
            mixpanel = jsonObject
        )
    }

}
