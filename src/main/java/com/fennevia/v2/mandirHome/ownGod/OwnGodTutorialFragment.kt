/*
 * Shows a swipeable onboarding tutorial whose pages come from a config fetched through
 * UploadYourOwnGodVM. onViewCreated creates the adapter first, then the click listeners, then the
 * fetch, because the page listener, the click handlers and the result handler all use
 * sliderAdapter. The page listener keeps currentPos in step with the pager, and the click handlers
 * and analytics read it to label events. Closing or finishing pops back to the previous
 * destination, first leaving a boolean flag in that entry's savedStateHandle; which flag depends
 * on the login preference.
 */
package com.fennevia.v2.mandirHome.ownGod

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import cn.FragmentUyogTutorialBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.mandirHome.adapters.SliderAdapter
import com.fennevia.v2.mandirHome.models.uyog.OwnGodConfigResponse
import com.fennevia.v2.mandirHome.models.uyog.OwnGodTutorialSteps
import com.fennevia.v2.mandirHome.viewmodels.UploadYourOwnGodVM
import app.preferences.AppPreferences
import network.Resource
import network.ResourceStatus
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OwnGodTutorialFragment : Fragment() {

    private lateinit var binding: FragmentUyogTutorialBinding
    /**
     * Index of the selected page, changed only in onPageSelected. Events report currentPos + 1, so
     * index 0 is logged as "onboarding_page_1".
     */
    var currentPos: Int = 0
    private val uploadYourOwnGodVM: UploadYourOwnGodVM by viewModel()
    private val prefsInstance: AppPreferences by inject()
    private val analyticsInstance: Analytics by inject()
    private val mainViewModel: MainViewModel by inject()
    private var outputUri: Uri? = null
    private lateinit var sliderAdapter: SliderAdapter

    // Image Cropping Constants
    companion object {
        fun newInstance() = OwnGodTutorialFragment()
        const val AUTHORITY_SUFFIX = ".cropper.fileprovider"
        const val DATE_FORMAT = "yyyyMMdd_HHmmss"
        const val FILE_NAMING_PREFIX = "JPEG_"
        const val FILE_NAMING_SUFFIX = "_"
        const val FILE_FORMAT = ".jpg"
    }

    var ownGodTutorialList: ArrayList<OwnGodTutorialSteps> = ArrayList()

    /**
     * Added to the pager in initViewPager; it reads binding and sliderAdapter, so both must be set
     * before the pager scrolls.
     */
    var changeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                val tvUyog = binding.tvUyog
                // The buttons are keyed to the last page of the adapter; every other page shows the
                // next arrow. Because this runs on every scroll frame, the swap
                // happens as soon as a drag starts from that page.
                when(position) {
                    // With an empty adapter, count - 1 is -1, which no position matches, so the
                    // else branch applies.
                    sliderAdapter.count - 1 -> {
                        tvUyog.visibility = View.VISIBLE
                        binding.imgNext.visibility = View.GONE }
                    else -> {
                        tvUyog.visibility = View.GONE
                        binding.imgNext.visibility = View.VISIBLE }
                }

            }
            override fun onPageSelected(position: Int) {
                // The impression fires before currentPos changes, so its source still uses the old
                // index; moving from index 1 to 2 logs page_variant "onboarding_page_3" with
                // source "onboarding_page_1", and leaving index 0 gives source "mandir".
                fireOnBoardingImpression("onboarding_page_${position +1}")
                currentPos = position
            }
            override fun onPageScrollStateChanged(state: Int) {
            }


        }


    // Api operations
    private fun callOwnGodApi() {
        // Each call attaches another observer scoped to viewLifecycleOwner, so observers end when
        // the view is destroyed.
        uploadYourOwnGodVM.getUyogTutorial().observe(viewLifecycleOwner, Observer {
            handleUyogTutorialState(it)
        })
    }

    private fun handleUyogTutorialState(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                binding.progressBar.visibility = View.GONE
                (resource.data as OwnGodConfigResponse?)?.config?.tutorial_steps?.let {
                    sliderAdapter.submitList(it)
                }
            }

            ResourceStatus.ERROR -> {
                binding.progressBar.visibility = View.GONE
                // Every error shows the same no-connection message, whatever its cause; a refetch
                // comes from the reconnect callback set in onViewCreated.
                Toast.makeText(requireContext(), R.string.no_internet_connection, Toast.LENGTH_LONG)
                    .show()
            }

            ResourceStatus.LOADING -> binding.progressBar.visibility = View.VISIBLE
            else -> {}
        }
    }

    private fun initViewPager() {
        // Starts with no pages; they arrive through submitList when the fetch succeeds.
        sliderAdapter = SliderAdapter(requireContext(), arrayListOf())
        binding.vpUyogTutorial.adapter = sliderAdapter
        binding.tabLayout.setupWithViewPager(binding.vpUyogTutorial)
        binding.vpUyogTutorial.addOnPageChangeListener(changeListener)
    }

    // Click listeners
    private fun onClicks() {
        binding.imgNext.setOnClickListener(::onNextClicked)
        binding.tvUyog.setOnClickListener(::onUploadClicked)
        binding.imgClose.setOnClickListener(::onCloseClicked)
    }

    private fun onNextClicked(view: View) {
        fireCTAEvent("onboarding_page_${currentPos + 1}")
        // On the last page this arrow is hidden; ViewPager clamps an index past the end to the
        // last page.
        binding.vpUyogTutorial.setCurrentItem(currentPos + 1)
    }

    private fun onUploadClicked(view: View) {
        // On the last page fireCTAEvent labels this click "setup_mandir".
        fireCTAEvent("onboarding_page_${currentPos + 1}")
        uploadGod()
    }

    private fun onCloseClicked(view: View) {
        fireDismissEvent("onboarding_page_${currentPos + 1}")
        // The flag goes on the previous entry before popBackStack, so that destination can read it
        // once it is showing again.
        if (!prefsInstance.getBoolean("is_user_logged_in")) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "own_god_login",
                true
            )
        } else {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "show_select_own_god_bs",
                true
            )
        }
        findNavController().popBackStack()
    }

    private fun setOnboardingPrefs() {
        // Set as soon as the view is created, so the tutorial counts as shown even when the user
        // closes it on the first page.
        prefsInstance.putBoolean("is_uyog_tutorial_onboarding_shown", true)
    }
    private fun setSavedStateHandleAndPopBack() {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "own_god_onboaring_done",
            true
        )
        findNavController().popBackStack()
    }

    private fun uploadGod() {
        // Same login check as closing, but a logged-in user gets "own_god_onboaring_done" instead
        // of the bottom-sheet flag.
        if (!prefsInstance.getBoolean("is_user_logged_in")) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "own_god_login",
                true
            )
            findNavController().popBackStack()
        } else {
            setSavedStateHandleAndPopBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, and the other methods that use it run only after this assignment.
        binding = FragmentUyogTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
        onClicks()
        callOwnGodApi()
        // The first page needs its own impression because ViewPager does not call onPageSelected
        // for the starting item; with currentPos 0 its source is "mandir".
        fireOnBoardingImpression("onboarding_page_1")
        setOnboardingPrefs()
        // When the network comes back, the tutorial is fetched again after an earlier failure, as
        // long as this fragment still has a view (the onViewCreated parameter would hide that).
        mainViewModel.networkReconnectedListener = { if (this@OwnGodTutorialFragment.view != null) callOwnGodApi() }

    }

    // events
    fun fireCTAEvent(pageVariant: String) {
        // The last adapter index is the last tutorial page, where the upload button replaces the next arrow, so
        // the CTA label switches to "setup_mandir".
        val cta = if(currentPos == sliderAdapter.count - 1) "setup_mandir" else "next"
        // The cta label above goes both into attr1 and the mixpanel payload; for example, with
        // four pages, index 3 gives "setup_mandir" and indices 0 to 2 give "next".
        analyticsInstance.logEvent(
            "mandir_my_mandir_onboarding_cta", "user", "click", source = "legacyTempleTab",
            location = pageVariant, attr1 = cta,
            mixpanel = JSONObject().put("page_variant", pageVariant).put("cta", cta)
        )
    }
    /**
     * Unlike the CTA event, the dismiss event carries only the page variant, with no cta
     * attribute.
     */
    fun fireDismissEvent(pageVariant: String) {
        analyticsInstance.logEvent(
            "mandir_my_mandir_onboarding_dismiss", "user", "click", source = "legacyTempleTab",
            location = pageVariant, mixpanel = JSONObject().put("page_variant", pageVariant)
        )
    }

    fun fireOnBoardingImpression(pageVariant: String) {
        // Any exception from building the JSON or logging is dropped, so a failed impression never
        // interrupts paging or the first view setup.
        try {
            val eventJson = JSONObject()
                .put("source_location", if(currentPos != 0) "onboarding_page_$currentPos" else "mandir")
                .put("page_variant", pageVariant)
                .put("punya_mudra_count", prefsInstance.getString("total_coins", ""))

            analyticsInstance.logEvent(
                "gd_slctn_my_mndr_onboarding_imp", "user", "impression", source = "legacyTempleTab",
                location = if(currentPos != 0) "onboarding_page_$currentPos" else "mandir",
                attr1 = pageVariant, mixpanel = eventJson
            )
        } catch (e: Exception) { }
    }
}
