/*
 * Shows an astrology report as a tabbed pager filled from the result LiveData of the
 * activity-scoped astrological view model. When the view is created, the code reads its arguments
 * (source, action, an optional tab index), wires the back and retry buttons, then observes that
 * LiveData. Loading shows a shimmer. Success stores the result on the view model, then builds the
 * pager adapter and the tab titles. An error shows the no-internet state, and a 403 also flags the
 * profile view model and leaves the screen. Once the tabs are attached, a main-thread handler
 * moves the pager 100 ms later to the deep-linked tab or to the tab saved in onPause, and
 * onDestroy clears that handler.
 */
package com.fennevia.v2.navagrah.ui.screen

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import cn.NavagrahAstroDetailsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fennevia.R
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.navagrah.data.model.BioTabs
import com.fennevia.v2.navagrah.ui.adapter.NavagrahAstroDetailsVpAdapter
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahAstrologicalVM
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahProfileVM
import app.preferences.AppPreferences
import network.ResourceStatus
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NavagrahReportFragment : BaseFragment<NavagrahAstroDetailsBinding>() {
    private val navagrahProfileVM: NavagrahProfileVM by activityViewModel()
    private val navagrahAstrologicalVM: NavagrahAstrologicalVM by activityViewModel()
    private var navagrahAstroDetailsVpAdapter: NavagrahAstroDetailsVpAdapter? = null
    val prefsInstance: AppPreferences by inject()
    private var handler: Handler? = null
    /**
     * Page index saved in onPause; switchTab uses it only when tabId is negative.
     */
    private var currentTab = 0
    // The LiveData of the latest request, so a retry can drop the observer of the one before.
    private var astroDetailsResult: LiveData<*>? = null


    companion object {
        @JvmStatic
        fun newInstance(source: String, action: String):
                NavagrahReportFragment {
            // Only "source" and "action" are stored here; getDeeplink reads them back, falling
            // back to defaults when they are absent.
            return NavagrahReportFragment().apply {
                arguments = Bundle().apply {
                    putString("source", source)
                    putString("action", action)
                }
            }
        }
    }

    private var source: String = ""
    private var action: String = ""
    /**
     * Negative means no tab was requested through the "tab" argument.
     */
    var tabId = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("navagrah")

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        NavagrahAstroDetailsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDeeplink()
        onclick()
        callAstroApi()
        fireEvent(
            "navagraha_basic_astrology_impression",
            "impression",
            "app"
        )

    }


    override fun onDestroy() {
        // Drops a pending delayed tab switch so it does not run after the fragment is destroyed.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Reads the pager before the binding can be cleared, falling back to page 0 when there is
        // no binding.
        currentTab = binding?.vpAstroDetails?.currentItem ?: 0
    }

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
        jsonObject: JSONObject? = null
    ) {
        // Forwards to the shared analytics logger with the Mixpanel flag always on; the optional
        // JSON object is passed as the Mixpanel payload.
        analyticsInstance.logEvent(
            event,
            eventType,
            subtype,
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

    private fun callAstroApi() {
        // On the first call nothing is stored yet, so nothing is removed; on a retry, the old
        // observer would otherwise keep driving the same views.
        astroDetailsResult?.removeObservers(viewLifecycleOwner)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and each
        // view access goes through binding?. because the binding may be gone.
        navagrahAstrologicalVM.getAstroDetailsResult().also { astroDetailsResult = it }.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                ResourceStatus.LOADING -> {
                    binding?.shimmerFrameLayout?.startShimmer()
                    binding?.viewLine2?.visibility = View.GONE
                    binding?.shimmerFrameLayout?.visibility = View.VISIBLE
                    binding?.noInternetState?.root?.visibility = View.GONE
                }

                ResourceStatus.SUCCESS -> {
                    binding?.shimmerFrameLayout?.stopShimmer()
                    binding?.shimmerFrameLayout?.visibility = View.GONE
                    binding?.viewLine2?.visibility = View.VISIBLE
                    // A success without data is treated like a failure: the divider line is hidden
                    // and the no-internet state is shown.
                    response.data?.let { result ->
                        navagrahAstrologicalVM.astroDetails = result
                        setupViewPager(result.tabs)
                        setTabLayout(result.tabs)
                    } ?: run {
                        binding?.viewLine2?.visibility = View.GONE
                        binding?.noInternetState?.root?.visibility = View.VISIBLE
                    }
                }

                ResourceStatus.ERROR -> {
                    try {
                        // Any exception from the navigation calls is swallowed, so the error views
                        // below are still updated after a 403.
                        if (response.code == 403) {
                            navagrahProfileVM.profileUpdated.postValue(true)
                            findNavController().popBackStack()
                        }
                    } catch (e: Exception) {

                    }
                    binding?.shimmerFrameLayout?.stopShimmer()
                    binding?.viewLine2?.visibility = View.GONE
                    binding?.shimmerFrameLayout?.visibility = View.GONE
                    binding?.noInternetState?.root?.visibility = View.VISIBLE
                }

                else -> {}
            }
        }
    }

    private fun setTabLayout(tabs: List<BioTabs>?) {
        binding?.apply {
            val strategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                try {
                    // If tabs is shorter than the adapter's page count, get throws and the tab
                    // keeps no text; a null list sets the text to null.
                    tab.text = tabs?.get(position)?.name
                } catch (e: Exception) {

                }
            }
            TabLayoutMediator(tabLayout, vpAstroDetails, strategy).attach()
            // The listener is added on every successful result that reaches this method.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Position of the previously selected tab, starting at 0. Moving from 0 to 2 logs
                // "right", from 2 to 1 logs "left"; an equal position also logs "left".
                var tabSelected = 0

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val direction = if ((tab?.position ?: 0) > tabSelected) "right" else "left"
                    val tabName = tab?.text?.toString() ?: ""
                    val jsonObject = JSONObject().put("swipe_direction", direction)
                        .put("header_name", tab?.text?.toString() ?: "")
                    // Positional arguments put the direction into attr1 and the tab name into
                    // attr2, with the same two values repeated in the JSON payload.
                    fireEvent(
                        "navagraha_basic_astrology_swipe",
                        "swipe",
                        "user",
                        direction,
                        tabName,
                        jsonObject = jsonObject
                    )
                    tabSelected = tab?.position ?: 0
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            // Runs after attach so the pager already has the pages it is moved to.
            switchTab(tabId)
        }
    }

    private fun setupViewPager(tabs: List<BioTabs>?) {
        binding?.apply {
            // The divider is visible only for exactly one tab; a null list or any other size hides
            // it.
            if (tabs?.size == 1) {
                divider.visibility = View.VISIBLE
            } else {
                divider.visibility = View.GONE
            }
            navagrahAstroDetailsVpAdapter =
                NavagrahAstroDetailsVpAdapter(childFragmentManager, source, action,viewLifecycleOwner, tabs)
            vpAstroDetails.adapter = navagrahAstroDetailsVpAdapter
        }
    }

    private fun getDeeplink() {
        // A missing source defaults to "navagrahTab", and a missing action to an empty string.
        source = arguments?.getString("source") ?: "navagrahTab"
        action = arguments?.getString("action") ?: ""
        // The "tab" string is parsed as an integer: "2" gives 2, while "" or "abc" keeps the
        // current tabId of -1.
        arguments?.getString("tab", "")?.let {
            tabId = it.toIntOrNull() ?: tabId
        }
        // The fallback string is used both as the preference default and when the preference
        // lookup returns null.
        binding?.tvToolbarSubTitle?.text = prefsInstance.getString(
            "name",
            resources.getString(R.string.sri_mandir_bhakth)
        ) ?: resources.getString(R.string.sri_mandir_bhakth)
    }

    private fun onclick() {
        binding?.apply {
            ivBack.setOnClickListener {
                findNavController().popBackStack()
            }
            // Retry starts a new request and observes only that one.
            noInternetState.retry.setOnClickListener { callAstroApi() }
        }

    }

    private fun switchTab(tabId: Int) {
        try {
            // A new handler replaces the stored reference on each call, and the onDestroy cleanup
            // uses only that stored handler.
            handler = Handler(Looper.getMainLooper())
            // Select the requested tab, else the one shown before pausing
            handler?.postDelayed({
                // With tabId 3 the pager goes to page 3; with tabId -1 and a currentTab of 1 saved
                // in onPause, it goes back to page 1.
                if (tabId >= 0) {
                    binding?.vpAstroDetails?.currentItem = tabId
                } else {
                    binding?.vpAstroDetails?.currentItem = currentTab
                }
            }, 100)
        } catch (e: Exception) {

        }
    }


}
