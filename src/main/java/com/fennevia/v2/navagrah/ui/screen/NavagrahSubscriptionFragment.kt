/*
 * Shows a subscription offer and sends the chosen plan to payment. The offer data is a bottom
 * sheet, either passed as a navigation argument or loaded through the view model. onViewCreated
 * picks the source: with an argument it calls setData directly; otherwise getData observes the
 * view model's resource and switches between shimmer, content and the no-internet layout by
 * status, calling setData on success. setData stores the trial flag and the plans adapter, which
 * the bottom button later reads to build the analytics event and the payment intent. A successful
 * payment posts to the activity-scoped shared view model and navigates back.
 */
package com.fennevia.v2.navagrah.ui.screen

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.NavagrahSubscriptionBinding
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.navagrah.data.model.BottomSheet
import com.fennevia.v2.navagrah.ui.adapter.NavagrahBulletAdapter
import com.fennevia.v2.navagrah.ui.adapter.NavagrahSubscriptionAdapter
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahLandingSharedVM
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahLandingVM
import com.fennevia.v2.payment.ui.screen.PaymentActivity
import network.ResourceStatus
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import logging.AppLogger

class NavagrahSubscriptionFragment :
    BaseFragment<NavagrahSubscriptionBinding>(){

    /**
     * Read lazily from the fragment's arguments; a non-null bottomSheet skips the network load
     * entirely.
     */
    val navArgs by navArgs<NavagrahSubscriptionFragmentArgs>()
    /**
     * Stays null until setData runs, so the button handler reads the selected plan through a
     * null-safe call.
     */
    private var plansAdapter: NavagrahSubscriptionAdapter? = null
    /**
     * Resolved lazily from Koin on first use, which here is the first getData call.
     */
    private val navagrahViewModel: NavagrahLandingVM by inject()
    /**
     * Scoped to the host activity, so other screens of that activity see the paymentSuccess value
     * posted after payment.
     */
    private val sharedViewModel : NavagrahLandingSharedVM by activityViewModel()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): NavagrahSubscriptionBinding {
        // attachToParent is false because the fragment attaches the returned view to the container
        // itself.
        return NavagrahSubscriptionBinding.inflate(inflater, container, false)
    }

    /**
     * Hides the content before observing so nothing stale shows while the request runs; it is
     * called on first load without a bottom sheet and again from the retry button.
     */
    private fun getData() {
        binding?.banner?.visibility = View.GONE
        binding?.bottomLayout?.visibility = View.GONE
        binding?.headerBullet?.visibility = View.GONE
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // nullable binding calls below run only against a live view.
        navagrahViewModel.getNavagrah().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    binding?.shimmerFrameLayout?.stopShimmer()
                    binding?.shimmerFrameLayout?.visibility = View.GONE
                    // A success without a bottom sheet leaves the banner, bottom layout and header
                    // hidden. The shimmer is still stopped, so the error state is shown instead.
                    it.data?.subscription?.bottom_sheet?.let { bottomSheet ->
                        binding?.banner?.visibility = View.VISIBLE
                        binding?.bottomLayout?.visibility = View.VISIBLE
                        binding?.headerBullet?.visibility = View.VISIBLE
                        setData(bottomSheet)
                    } ?: run {
                        // The no-internet layout serves as the failure view for both an error
                        // status and a success with no bottom sheet.
                        binding?.noInternetStateLayout?.root?.visibility = View.VISIBLE
                    }
                }

                // Loading also hides the no-internet layout, so pressing retry clears the previous
                // error before the new result arrives.
                ResourceStatus.LOADING -> {
                    binding?.banner?.visibility = View.GONE
                    binding?.bottomLayout?.visibility = View.GONE
                    binding?.headerBullet?.visibility = View.GONE
                    binding?.shimmerFrameLayout?.visibility = View.VISIBLE
                    binding?.shimmerFrameLayout?.startShimmer()
                    binding?.noInternetStateLayout?.root?.visibility = View.GONE
                }

                ResourceStatus.ERROR -> {
                    binding?.shimmerFrameLayout?.stopShimmer()
                    binding?.shimmerFrameLayout?.visibility = View.GONE
                    binding?.noInternetStateLayout?.root?.visibility = View.VISIBLE
                }

                else -> {}
            }
        }
    }

    /**
     * Nullable because free_trial_active may be null; analytics turns null into the string
     * "false".
     */
    private var isTrialAvailable : Boolean? = false
    /**
     * Fills every part of the screen from one bottom sheet and is the only place that creates the
     * plans adapter, so each call replaces the previous plans and their selection.
     */
    private fun setData(data: BottomSheet) {
        isTrialAvailable = data.free_trial_active
        binding?.image?.loadImageSvgOrNormal(data.image?.url ?: "",
            R.drawable.img_default_horizontal_lg)
        // The bullet adapter gets a fixed grey hex colour.
        val bulletListAdapter = NavagrahBulletAdapter("#707070")
        binding?.bulletRecyclerView?.apply {
            // the bullet list is shown in full and never scrolls on its own
            layoutManager = object : LinearLayoutManager(this@NavagrahSubscriptionFragment.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        }
        binding?.bulletRecyclerView?.adapter = bulletListAdapter
        bulletListAdapter.submitList(data.bullet_items)
        plansAdapter = NavagrahSubscriptionAdapter()
        binding?.planRecyclerview?.adapter = plansAdapter
        plansAdapter?.submitList(data.plans)
        // When present, the trial header text becomes both the header title and the button label;
        // when absent, the header is hidden even though getData's success branch just made it
        // visible.
        data.trial_header?.let { trialheader ->
            binding?.headerBullet?.visibility = View.VISIBLE
            binding?.imageview?.loadImageSvgOrNormal(trialheader.icon?.url ?: "")
            binding?.title?.text = trialheader.text
            binding?.btnBottomLayout?.text = trialheader.text
        } ?: run {
            binding?.headerBullet?.visibility = View.GONE
        }

        try {
            // Color.parseColor throws on a null or unrecognised string, for example "#FF5722"
            // parses but "reddish" does not.
            binding?.btnBottomLayout?.setBackgroundColor(Color.parseColor(data.button?.color))
        } catch (e: Exception) {
            // a missing or invalid colour keeps the default button background
        }
        // Started last, after all views hold their data.
        shineAnimation()
    }

    private fun shineAnimation() {
        // The listener below keeps this captured binding, so the restart always targets the views
        // that were live when the animation began.
        val binding = binding ?: return
        // One Animation instance drives both shine views, so they sweep in step and a single end
        // callback restarts both.
        val aniSlide = AnimationUtils.loadAnimation(requireContext(), R.anim.left_to_right)
        binding.shine.startAnimation(aniSlide)
        binding.shine2.startAnimation(aniSlide)
        aniSlide.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            // restart so the shine keeps sweeping across
            override fun onAnimationEnd(animation: Animation?) {
                binding.shine.startAnimation(aniSlide)
                binding.shine2.startAnimation(aniSlide)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, viewState: Bundle?) {
        super.onViewCreated(view, viewState)
        // Logged on every view creation, including returning to this screen from the back stack.
        analyticsInstance.logEvent("navagraha_subscription_page_impression",
            "app", "impression")
        // With no arguments at all neither setData nor getData runs, and the screen keeps its
        // inflated state.
        if(arguments != null){
            navArgs.bottomSheet?.let {
                setData(it)
            } ?: run {
                getData()
            }
        }
        val binding = binding ?: return
        binding.icClose.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.noInternetStateLayout.retryButton.setOnClickListener {
            getData()
        }
        binding.btnBottomLayout.setOnClickListener {
            // The plan is read at click time, so it reflects the user's latest selection in the
            // plans adapter.
            val selectedPlan = plansAdapter?.getSelectedPlan()
            // The connectivity check comes before both analytics and launch; offline, the user
            // only sees a toast.
            if (DeviceDetails.isNetConnected(requireContext())) {
                analyticsInstance.logEvent("navagraha_subscription_cta",
                    "user",
                    "click",
                    attr1 = selectedPlan?.plan_code,
                    attr2 = "${isTrialAvailable ?: false}",
                    attr3 = selectedPlan?.metadata?.amount?.toString(),
                    isMixpanelEvent = true,
                    mixpanel = JSONObject().put("package_tenure",
                        selectedPlan?.plan_code).put("free_trial_active",
                        "${isTrialAvailable ?: false}").put("package_price",
                        selectedPlan?.metadata?.amount))
                // The plan metadata, source, plan code and a recurring flag go to PaymentActivity
                // as extras under these keys.
                val intent = Intent(requireContext(), PaymentActivity::class.java)
                intent.putExtra("place_order_body", selectedPlan?.metadata)
                intent.putExtra("source", "navagraha")
                intent.putExtra("plan_tenure",
                    selectedPlan?.plan_code)
                intent.putExtra("recurring", true)
                startForResult.launch(intent)
            } else {
                Toast.makeText(
                    requireContext(),
                    R.string.no_internet_connection,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is created,
     * before it starts, as the Activity Result API requires.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resultCode = result.resultCode
            if (resultCode == Activity.RESULT_OK) {
                AppLogger.tag("Payment")
                AppLogger.log("Success")
                Toast.makeText(requireContext(), "Payment Successful", Toast.LENGTH_SHORT).show()
                // postValue lets observers of the shared view model learn of the purchase after
                // this screen is popped.
                sharedViewModel.paymentSuccess.postValue(true)
                findNavController().navigateUp()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                AppLogger.tag("Payment")
                AppLogger.log("Cancelled")
            }
        }
}
