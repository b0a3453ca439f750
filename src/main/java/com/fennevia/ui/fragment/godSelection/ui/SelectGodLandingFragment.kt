/*
 * Shows a three-column grid of gods and a second list of the ones marked selected, both fed from
 * one flow in GodSelectionViewModel that is observed for as long as the view lives. Each emission
 * goes through updateGodLists, which fills both adapters and decides whether the tooltip and the
 * edit card show. A tap on a god either flips its selection through the view model's DAO, or, for
 * the one special id, runs a chain of login check, permission check and navigation. A denial
 * counter kept in AppPreferences survives across visits, and once it reaches two a bottom sheet is
 * shown instead of the system permission dialog.
 */
package com.fennevia.ui.fragment.godSelection.ui

import adapter.GodLandingAdapter
import adapter.SelectedGodsAdapter
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bottomsheet.BatteryOptimizationBottomSheet
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.model.SelectGodModel
import com.fennevia.ui.fragment.LoginBottomSheet
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.main.MainViewModel
import databinding.FragmentSelectGodLandingBinding
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import recycler.SpacingItemDecoration
import app.preferences.AppPreferences
import fn.GodSelectionStore
import viewmodel.GodSelectionViewModel

class SelectGodLandingFragment : BaseFragment<FragmentSelectGodLandingBinding>(), GodLandingAdapter.Listener {

    private val godSelectionViewModel by viewModel<GodSelectionViewModel>()
    val prefsInstance: AppPreferences by inject()
    val analytics: Analytics by inject()
    private val uyogRepository: GodSelectionStore by inject()
    private val mainViewModel: MainViewModel by inject()
    private lateinit var selectGodLandingAdapter: GodLandingAdapter
    private lateinit var selectGodSelectedGodsAdapter: SelectedGodsAdapter
    /**
     * Despite the name, after each update this holds a copy of the whole list from the flow, not
     * only the selected gods.
     */
    private var selectedGodsList = ArrayList<SelectGodModel>()
    private var isInitialLoad = true
    /**
     * These permissions are left out whenever access is judged, both in the check before asking
     * and in the launcher callback, so denying them never blocks the flow.
     */
    private val optionalMediaPermissions = setOf(
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO,
        // declared only up to API 29 (manifest maxSdkVersion), so API 30-32 always deny it
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    /**
     * Registered as a property initializer so the launcher exists before the fragment reaches
     * STARTED, which the Activity Result API requires. Example on API 33: results {IMAGES=true,
     * VIDEO=false, AUDIO=false, CAMERA=true} are filtered to IMAGES and CAMERA, both true, so the
     * flow opens.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        when {
            // Only when every required permission comes back granted does the flow open; one
            // denial counts toward the threshold below.
            results.filterKeys { it !in optionalMediaPermissions }.values.all { it } -> {
                navigateToUyogFlow()
            }

            else -> {
                // The stored count goes up by one on every result with a required denial. Example:
                // a stored 1 becomes 2, which meets the threshold and shows the sheet. Nothing in
                // this class sets it back.
                var deniedCount = prefsInstance.uyogPermissionDeniedCount
                prefsInstance.uyogPermissionDeniedCount = ++deniedCount
                if (deniedCount >= 2) {
                    val bottomSheet =
                        BatteryOptimizationBottomSheet(0)
                    bottomSheet.show(childFragmentManager, "BatteryOpReqBottomSheet")
                }
            }
        }
    }

    companion object {
        const val ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setBaseFragmentValues("gd_slctn")
        super.onCreate(savedInstanceState)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentSelectGodLandingBinding {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        return FragmentSelectGodLandingBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup UI and Listeners
        binding?.apply {
            // Setting any listener makes the view clickable, so taps on the app bar stop there
            // even though the handler does nothing.
            appBar.setOnClickListener {  }

            ivBack.setOnClickListener {
                findNavController().navigateUp()
            }
            
            rvSelectedGodList.setOnClickListener {
            }

            // Exceptions from navigation are swallowed here and also inside navigateToReorder.
            tvReorder.setOnClickListener {
                try {
                    navigateToReorder()
                } catch (e: Exception) {
                    // Silent failure
                }
            }

            btnSave.setOnClickListener {
            }
            
            cardEditCta.setOnClickListener {
            }
        }

        binding?.apply {
            // Initialize adapter with callback
            selectGodLandingAdapter = GodLandingAdapter(this@SelectGodLandingFragment, analytics)
            rvGodList.apply {
                adapter = selectGodLandingAdapter
                // The column count of 3 matches the index / 3 row number logged in
                // logSelectionEvent.
                val layoutManager = GridLayoutManager(requireContext(), 3)
                addItemDecoration(SpacingItemDecoration())
                this.layoutManager = layoutManager
            }
        }

        binding?.apply {
            selectGodSelectedGodsAdapter =  SelectedGodsAdapter()
            rvSelectedGodList.adapter = selectGodSelectedGodsAdapter
        }

        // Load data
        loadGods()

        // Load god selections
        lifecycleScope.launch {
            // This runs in the fragment's lifecycleScope, not the view's, so it keeps going if the
            // view is recreated and is cancelled only when the fragment is destroyed.
            godSelectionViewModel.loadGodSelectionsAsync()
        }

        // Track screen Impression
        runCatching {
            analytics.logEvent(
                event = "gd_slctn_imp",
                eventType = "app",
                subType = "impression",
                source = "god_addition"
            )
        }

        // try blur effect else white background
        try {
            // Any Exception while setting the drawable falls back to a plain white background.
            binding?.nestedScroll?.setBackgroundResource(R.drawable.img_background_blur)
        } catch (e: Exception) {
            binding?.nestedScroll?.setBackgroundColor(Color.WHITE)
        }

        // scroll listener on god list
        binding?.apply {
            rvGodList.addOnScrollListener(GodListScrollListener(this, this@SelectGodLandingFragment))
        }
    }

    /**
     * Also called again after a login finishes. The progress bar stays visible until the first
     * emission reaches updateGodLists.
     */
    private fun loadGods() {
        // Show loading indicator
        if (isAdded) {
            binding?.progressBar?.isVisible = true
        }
        
        val additionalParams = mapOf(
            "screen_name" to "god_selection",
            "user_selected" to "false"
        )
        
        // Get user ID based on login state
        val userId = if (prefsInstance.isUserLoggedIn) {
            prefsInstance.userId
        } else {
            prefsInstance.guestUserId
        }
        
        // asLiveData plus viewLifecycleOwner ties collection of the flow to the view: it stops
        // when the view is destroyed and resumes when it is visible again.
        godSelectionViewModel.gods(additionalParams = additionalParams, userId = userId).asLiveData()
            .observe(viewLifecycleOwner) { ourGods ->
                updateGodLists(ourGods)
            }
    }

    /**
     * Runs on every emission. Adapters, tooltip, edit card and progress bar are all recomputed
     * from this one list, so the UI reflects only the latest emission.
     */
    private fun updateGodLists(gods: List<SelectGodModel>) {
        // Update available list
        selectGodLandingAdapter.submitList(gods)


        // Update selected gods list (gods with userSelected = true)
        val selectedGods = gods.filter { it.userSelected }
        selectGodSelectedGodsAdapter.submitList(selectedGods)

        // any already returns false on an empty list. The check looks for the same id that
        // onSelectGodLandingGodClicked handles specially.
        val hasTempleCard = gods.isNotEmpty() && gods.any { god ->
            god.id == "00000000-0000-0000-0000-000000000000"
        }

        // Example: a list with no matching id but one user-uploaded god shows the tooltip, and the
        // block below shows cardEditCta with the uploaded-god text.
        binding?.tooltipCv?.isVisible = if (hasTempleCard) {
            true // Show if temple card is present
        } else if (gods.any { it.isUserUploaded }) {
            // Show if there are user uploaded gods
            true
        } else {
            // Hide if neither temple card nor user uploaded gods
            false
        }

        binding?.apply {
            // The id check wins over uploaded gods: if both are present the edit card is hidden
            // and the setup message is shown.
            if(hasTempleCard) {
                cardEditCta.isVisible = false
                tvTooltipText.text = resources.getString(R.string.uyog_setup_temple_message)
            } else {
                // When there is neither a temple card nor an uploaded god, cardEditCta is hidden
                // and the tooltip text keeps whatever it held before.
                if(gods.any { god ->
                    god.isUserUploaded
                    }) {
                    cardEditCta.isVisible = true
                    tvTooltipText.text = resources.getString(R.string.own_god_user_uploaded_god_text)
                } else {
                    cardEditCta.isVisible = false
                }
            }
        }

        // Update the reference list
        selectedGodsList = ArrayList(gods)
        // Hide loading indicator
        binding?.progressBar?.isVisible = false
    }

    /**
     * When isTutorialShown is true the user goes to the tutorial, otherwise straight to the photo
     * bottom sheet. Both branches navigate only when checkCurrentDestinationFragment returns true
     * for this fragment's destination id.
     */
    private fun navigateToUyogFlow() {
        val isUyogTutEnabled = prefsInstance.isTutorialShown
        if (isUyogTutEnabled) {
            if (findNavController().checkCurrentDestinationFragment(R.id.selectGodLandingFragment)) {
                val navDirection = SelectGodLandingFragmentDirections
                    .actionSelectGodLandingFragmentToFragmentUyogTutorial()
                findNavController().navigate(navDirection)
            }

        } else {
            if (findNavController().checkCurrentDestinationFragment(R.id.selectGodLandingFragment)) {
                val navDirection = SelectGodLandingFragmentDirections
                    .actionSelectGodLandingFragmentToOwnGodSelectPhotoBottomSheet()
                findNavController().navigate(navDirection)
            }
        }
    }

    /**
     * Catches its own exceptions, so a failed navigation leaves the user on this screen.
     */
    private fun navigateToReorder() {
        try {
            if (findNavController().checkCurrentDestinationFragment(R.id.selectGodLandingFragment)) {
                val navDirection = SelectGodLandingFragmentDirections
                    .actionSelectGodLandingFragmentToSelectGodReorderFragment()
                findNavController().navigate(navDirection)
            }
        } catch (e: Exception) {
            // Silent failure
        }
    }

    /**
     * index / 3 turns an adapter position into a zero-based grid row. Example: index 7 gives "2",
     * the third row. The same values go to both the generic attributes and the Mixpanel payload.
     */
    private fun logSelectionEvent(model: SelectGodModel, index: Int, action: String) {
        runCatching {
            analytics.logEvent(
                event = "gd_slctn_gd_user_action",
                eventType = "user",
                subType = "click",
                source = "god_addition",
                attr1 = model.id,
                attr2 = model.godName,
                attr3 = (index / 3).toString(),
                attr4 = action,
                attr5 = Utils.getGodType(model.isUserUploaded),
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("god_id", model.id)
                    .put("god_name", model.godName)
                    .put("god_vertical_row_position", (index / 3).toString())
                    .put("action_type", action)
                    .put("god_type", Utils.getGodType(model.isUserUploaded))
            )
        }
    }

    /**
     * The event name is the first argument, while the Mixpanel source_location is always
     * "god_addition".
     */
    private fun logUyogImpression(sourceLocation: String, uyogState: String) {
        runCatching {
            analytics.logEvent(
                event = sourceLocation,
                eventType = "app",
                subType = "impression",
                source = "god_addition",
                attr1 = uyogState,
                attr2 = "god_addition",
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("uyog_state", uyogState)
                    .put("source_location", "god_addition")
            )
        }
    }


    /**
     * imageId is everything after the first "/". Example: "a/b/c.jpg" gives "b/c.jpg". With no
     * "/", indexOf returns -1, plus 1 is 0, so the whole link is kept. A null url becomes the text
     * "null" through Kotlin's toString on a nullable value.
     */
    private fun logEditMyMandirEvent(model: SelectGodModel?) {
        try {
            val imageLink = model?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url.toString()
            val imageId = imageLink.substring(imageLink.indexOf("/") + 1)
            val uuid = model?.id
            val targetName = model?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.names?.takeIf { it.isNotEmpty() }?.get(0)
            analytics.logEvent(
                "godSelection_edit_my_mandir",
                "app",
                source = "internal",
                location = "legacyTempleTab",
                attr1 = uuid,
                attr2 = targetName,
                attr4 = "edit_my_mandir_upload",
                attr5 = "1",
                attr6 = imageId,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("image_upload_flow", "edit_my_mandir_upload")
                    .put("image_id", imageId)
                    .put("my_mandir_number", "1")
                    .put("my_mandir_name", targetName)
                    .put("image_link", model?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url)
                    .put("god_id", model?.id)
                    .put("god_type", "user_upload")
            )
        } catch (e: java.lang.Exception) {
            // Silent failure
        }
    }

    /**
     * The special id never reaches the selection toggle below. It ends either at login, at the
     * permission flow or at navigation.
     */
    override fun onSelectGodLandingGodClicked(model: SelectGodModel, index: Int) {
        // Handle default UUID (00000000-0000-0000-0000-000000000000)
        val defaultUuid = "00000000-0000-0000-0000-000000000000"

        if (model.id == defaultUuid) {
            // Check if user is logged in
            if (!prefsInstance.isUserLoggedIn) {
                // Show login bottom sheet
                val bundle = Bundle()
                bundle.putString("source", "god_selection")
                bundle.putString("exactLocation", "god_selection")
                bundle.putBoolean("hitGodsApi", true)
                val loginBottomSheet = LoginBottomSheet()
                loginBottomSheet.arguments = bundle
                loginBottomSheet.show(childFragmentManager, "login_bottomSheet")
                // LiveData sends its current value to a new active observer, so if isLoginFinished
                // already holds true, loadGods runs right away.
                mainViewModel.isLoginFinished.observe(viewLifecycleOwner) { isFinished ->
                    if (isFinished == true) {
                        loadGods()
                    }
                }
                // Returning here means the permission check waits until the user taps the item
                // again after logging in.
                return
            }

            // User is logged in, log impression and check permissions
            logUyogImpression("gd_slctn_my_mndr_click", "empty")

            // From API 33 (TIRAMISU) the granular READ_MEDIA_* permissions replace the storage
            // permissions; the camera is asked for in both branches. Every entry except video, audio
            // and storage-write access must be granted before the flow opens.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.CAMERA,

                    )
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.CAMERA,
                )
            }

            // Example before API 33: READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA, CAMERA
            // becomes READ_EXTERNAL_STORAGE, CAMERA, CAMERA once the optional set is removed, and
            // each of these must be granted.
            val hasAllPermissions = permissions.filter { it !in optionalMediaPermissions }.all {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }

            if (hasAllPermissions) {
                navigateToUyogFlow()
            } else {
                // The count is only read here. It is raised in the launcher callback, so it
                // reaches two only after two dialog results with a required denial.
                val deniedCount = prefsInstance.uyogPermissionDeniedCount
                if (deniedCount >= 2) {
                    val bottomSheet =
                        BatteryOptimizationBottomSheet(0)
                    bottomSheet.show(childFragmentManager, "BatteryOpReqBottomSheet")
                    return
                } else {
                    // The full array is requested, optional entries included. The callback then
                    // ignores the optional ones.
                    permissionLauncher.launch(permissions, ActivityOptionsCompat.makeBasic())
                }
            }
            // Stops the special item from also being flipped as a normal selection.
            return
        }

        // Log impression for user uploaded god
        if (model.isUserUploaded) {
            // User-uploaded gods log this impression and then still go through the normal toggle.
            logUyogImpression("gd_slctn_my_mndr_click", "filled")
        }

        // Handle normal god selection
        lifecycleScope.launch {
            if (model.userSelected) {
                logSelectionEvent(model, index, "de_select")
                godSelectionViewModel.selectGodSelectedGodModelDao.updateSelection(model.id, false)
            } else {
                logSelectionEvent(model, index, "select")
                godSelectionViewModel.selectGodSelectedGodModelDao.updateSelection(model.id, true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clear god selections
        godSelectionViewModel.clearGodSelections()
    }

    override fun onResume() {
        super.onResume()
        // Screen name and entry time are set again on every resume, including returns from the
        // tutorial, reorder or permission screens.
        setScreen("gd_slctn")
        setEntryTime(System.currentTimeMillis())
    }

}
