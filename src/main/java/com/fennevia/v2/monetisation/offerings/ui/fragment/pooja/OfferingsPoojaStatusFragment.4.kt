package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.ImageLoader
import coil.request.ImageRequest
import databinding.FragmentOfferingsPoojaStatusBinding
import com.fennevia.R
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsBannerLargeAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsMannatBannerAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.PreFormMetaData
import com.fennevia.v2.monetisation.offerings.model.unreadcount.VideoUnWatchedCount
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragment
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsPoojaOrderMediaViewHolder
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPoojaOrderStatusViewModel
import com.fennevia.v2.socialNew.ui.viewmodel.UnreadCountViewModel
import app.preferences.AppPreferences
import network.ResourceStatus
import kotlinx.coroutines.launch

class OfferingsPoojaStatusFragment :
    BaseFragment<FragmentOfferingsPoojaStatusBinding>(),
    OfferingsPoojaOrderMediaViewHolder.OnPoojaOrderMediaClickListener,
    OfferingsMannatBannerAdapter.OnOfferingsMannatBannerClickListener,
    OfferingsBannerLargeAdapter.OnOfferingsBannerItemClickListener {

    companion object {
        /**
         * Held statically so a bottom sheet can signal this screen without a direct reference;
         * each setter replaces the previous callback, so only the most recently registered
         * instance is called.
         */
        var poojaBottomSheetSaveListener: (() -> Unit)? = null
        var npsBottomSheetDismissListener: (() -> Unit)? = null
    }

    private val offeringsStatusFragmentArgs: OfferingsPoojaStatusFragmentArgs by navArgs()
    private var orderId: String? = null
    private var isFromVideo: Boolean? = null
    private var isFromPaymentSuccess: Boolean? = null
    private var ordertype: String? = null
    private var sourceTab: String = ""

    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }
    private val offeringsStatusViewModel: OfferingsPoojaOrderStatusViewModel by viewModels()
    private val sharedViewModel: MainActivitySharedViewModel by activityViewModels()
    private val unreadViewModel: UnreadCountViewModel by viewModels()
    private val prefs by lazy { AppPreferences(requireActivity()) }

    private lateinit var imageLoader: ImageLoader

    private val queryParamMap = HashMap<String, String>()

    private fun getNavArgs() {
        orderId = offeringsStatusFragmentArgs.orderId
        isFromVideo = offeringsStatusFragmentArgs.isFromVideo
        ordertype = offeringsStatusFragmentArgs.orderType
        isFromPaymentSuccess = offeringsStatusFragmentArgs.isFromPaymentSuccess
        sourceTab = offeringsStatusFragmentArgs.source.toString()
    }

    private fun getDeeplinkQueries() {
        try {
            val urii = Uri.parse(OfferingsTabMainFragment.wholeDeeplink)
            val set = urii.queryParameterNames
            for (s in set) {
                // A parameter present without a value is stored as an empty string, so every key
                // in the link appears in the map.
                queryParamMap[s] = urii.getQueryParameter(s) ?: ""
            }
        } catch (_: Exception) {

        }
    }

    private fun getUnreadFulfillmentVideo(){
        unreadViewModel.loadUnreadMonetisationVideoCount().observe(viewLifecycleOwner){
            when(it.status){
                ResourceStatus.SUCCESS -> {
                    val response = it.data as VideoUnWatchedCount?
                    if(response != null){
                        prefs.saveVideoUnWatchedCount(response)
                        // Stored as a flag separate from the full count, so visibility is false
                        // whenever the response does not set visible to true.
                        prefs.putBoolean("show_unwatched_video_count", response.visible == true)
                        sharedViewModel.unWatchedVideoCount.postValue(response.total_count)
                    }
                }
                else -> {}
            }
        }
    }

    private fun getRating() { // get rating from Rating bar
        binding?.ratingBar?.setOnRatingChangeListener { _, rating, _ ->
            fireRatingEvent(rating.toString())
        }
    }

    // Reloads the order status and reorder card once the pooja form is saved
    private fun listenPoojaFormSave() {
        // Saving the form can change both the order status and the reorder card, so both are
        // fetched again.
        poojaBottomSheetSaveListener = {
            callPoojaStatusAPI()
            callReorderCardAPI()
        }
    }

    // Reloads the order status once the NPS bottom sheet is dismissed
    private fun listentoNpsBottomSheetDismiss() {
        npsBottomSheetDismissListener = {
            callPoojaStatusAPI()
        }
    }

    private fun navigateToLogin() {
        try {
            if (findNavController().checkCurrentDestinationFragment(R.id.offeringsPoojaStatusFragment)) {
                val bundle = bundleOf(
                    "source" to "teltaza_add_to_cart",
                    "title" to getString(R.string.offering_login_title_expanded),
                    "subTitle" to "",
                    "iconUrl" to "",
                )
                findNavController().navigate(R.id.action_offeringsPoojaStatusFragment_to_login, bundle, null, null)
            }
        } catch (_: Exception) {
        }

        // After a successful login the login layout is hidden and the order status is loaded again
        // for the signed-in user.
        mainViewModel.isLoginFinished().observe(viewLifecycleOwner) { loggedIn ->
            if (loggedIn) {
                binding?.loginLayout?.isVisible = false
                callPoojaStatusAPI()
            }
        }

        mainViewModel.dismissLogin.observe(viewLifecycleOwner) {
            binding?.loginLayout?.isVisible = it
        }

        // Hidden straight away; the dismissLogin observer decides whether it is shown again.
        binding?.loginLayout?.isVisible = false
    }

    private fun navigateToForm(response: OfferingsPoojaOrderStatusResponse?) {
        // The form is opened only after a successful payment for a pooja order; every other order
        // type or entry point stays on this status screen.
        if ((binding != null) && (isFromPaymentSuccess == true && ordertype == "pooja")) {
            try {
                var memeberCount = 0
                var preformData: PreFormMetaData? = null
                val memberInfoData =
                    response?.cards?.takeUnless { it.isEmpty() }?.let { liss ->
                        val membersInfoList =
                            liss.filter { it.type == "members_info" }
                        // Only the first card whose type is "members_info" is used; if the cards
                        // list is non-empty but holds no such card, indexing throws and the catch
                        // below skips navigation.
                        membersInfoList[0].members_info
                    }
                // Guards against navigating when this fragment is no longer the current
                // destination, where the navigation action would not exist and navigate would
                // throw.
                if (findNavController().checkCurrentDestinationFragment(R.id.offeringsPoojaStatusFragment
                    )
                ) {
                    if (response != null) {
                        memberInfoData?.member_count?.let {
                            memeberCount = it
                        }
                        // An absent order id is passed to the form as an empty string, since the
                        // navigation action expects a non-null value.
                        val oid = orderId ?: ""
                        preformData = memberInfoData?.meta_data?.pre_form_meta_data
                        val action =
                            OfferingsPoojaStatusFragmentDirections.actionOfferingsPoojaStatusFragmentToOfferingsPoojaFormFragment(
                                memeberCount,
                                oid,
                                preformData,
                                response
                            )
                        findNavController().navigate(action)

                    }
                }
            } catch (_: Exception) {
            }
            // Cleared even when navigation did not happen, so the form is offered at most once per
            // payment-success entry and not again on later status reloads.
            isFromPaymentSuccess = false
        }
    }

    private fun getBitmapFromUrl(bitmapURL: String, storeName: String) =
        lifecycleScope.launch {
            if (binding == null) return@launch

            val binding = binding!!

            // The coroutine may start after the view is gone; checking view and isAdded first
            // keeps requireContext and the progress bar calls from running on a detached fragment.
            if (view != null && isAdded) {
                binding.progressBar.isVisible = true
            } else {
                return@launch
            }

            val context = requireContext()

            try {
                if (view != null && isAdded) {
                    val loader = ImageRequest.Builder(context)
                        .data(bitmapURL)
                        .build()

                    val result = imageLoader.execute(loader)
                    // The cast assumes Coil decoded a bitmap; any other drawable type, or a null
                    // drawable on failure, throws and falls into the catch, which shows the
                    // download-failed toast.
                    val bitmap = (result.drawable as BitmapDrawable).bitmap

                    OfferingsUtil.saveBitmapToStorage(
                        requireContext(),
                        bitmap,
                        getString(R.string.offerings_certificate_name) + "_" + storeName + "_" + System.currentTimeMillis()
                    )

                } else {
                    binding.progressBar.isVisible = false
                    return@launch
                }

            } catch (e: Exception) {
                if (view != null && isAdded) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.offerings_unable_to_download),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                binding.progressBar.isVisible = false
            }

            // Runs on every path that reaches the end of the block, so the spinner is also hidden
            // after a successful save.
            binding.progressBar.isVisible = false
        }
}
