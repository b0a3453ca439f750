/*
 * Sets up a vertical list whose rows can be dragged into a new order, and guards navigation to a
 * photo bottom sheet behind camera and storage permissions. The adapter receives this fragment as
 * both of its listeners. A drag start reaches onStartDrag, which hands the row to the
 * ItemTouchHelper, and each reported move adds an id to movedGodIds through onRowMoved. On the
 * permission path, requestPermissions either navigates straight to the photo sheet or launches the
 * system request. The request's callback keeps a denial count in shared preferences, and that
 * count decides when a bottom sheet is shown instead of asking again.
 */
package com.fennevia.ui.fragment.godSelection.ui

import adapter.SelectGodReorderAdapter
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import bottomsheet.BatteryOptimizationBottomSheet
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.customviews.WrapContentLinearLayoutManager
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.main.MainViewModel
import databinding.SelectGodReorderBinding
import listener.NetworkReconnectListener
import org.koin.android.ext.android.inject
import app.preferences.AppPreferences
import recycler.SelectGodTouchCallback
import repository.GodSelectionRepository
import fn.GodSelectionStore
import viewmodel.GodSelectionDbProvider

class SelectGodReorderFragment : BaseFragment<SelectGodReorderBinding>(), SelectGodReorderAdapter.Listener,
    SelectGodTouchCallback.SelectGodTouchListener {

    companion object {
        /**
         * Used as the default when the denial count has never been stored, and as the value it is
         * reset to after a grant.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onViewCreated, so onStartDrag must not run before the view is set up or the
     * lateinit access throws.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Ids are appended in the order moves are reported and duplicates are kept, so a row moved
     * twice appears twice.
     */
    private val movedGodIds = arrayListOf<String>()
    private lateinit var selectGodReOrderAdapter: SelectGodReorderAdapter
    private val mainViewModel: MainViewModel by inject()
    private val godSelectionDbProvider: GodSelectionDbProvider by inject()
    private val godSelectionRepository: GodSelectionRepository by inject()
    private val appDatabaseProvider: AppDatabaseProvider by inject()
    private val godSelectionStore: GodSelectionStore by inject()
    val prefsInstance: AppPreferences by inject()
    private val analytics: Analytics by inject()

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): SelectGodReorderBinding = SelectGodReorderBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        setBaseFragmentValues(screenName = "gd_slctn_re_order")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a container; because onDestroyView sets this to null, every later
        // binding access uses safe calls.
        binding = SelectGodReorderBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here stops it holding on to
        // destroyed views.
        binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linearLayoutManager = WrapContentLinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        selectGodReOrderAdapter = SelectGodReorderAdapter(
            this, this, analytics, prefsInstance, godSelectionRepository, appDatabaseProvider
        )
        // The callback wraps the adapter so drag and move events reach it, and the helper only
        // receives touches once attached to the RecyclerView below.
        val callback = SelectGodTouchCallback(selectGodReOrderAdapter)
        itemTouchHelper = ItemTouchHelper(callback)

        binding?.recyclerView?.let {
            itemTouchHelper.attachToRecyclerView(it)
        }

        binding?.recyclerView?.run {
            adapter = selectGodReOrderAdapter
            layoutManager = linearLayoutManager
        }


        observeSelectedGods()

        binding?.apply {
            doneButton.setOnClickListener {

            }

            backButton.setOnClickListener {
            }

            uploadPhotoButton.setOnClickListener {

            }
        }

        // Hands the activity-level view model a listener that wraps this fragment.
        mainViewModel.setNetworkReconnectedListener(NetworkReconnectListener(this))

    }

    fun requestPermissions() {
        val permissions =
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

        // Only the first two permissions are checked here; the write permission is requested with
        // them but does not decide this branch.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                permissions[0]
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                permissions[1]
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            showOwnGodSelectPhotoSheet()
        } else {
            val deniedCount = prefsInstance.sharedPreferences.getInt("uyog_permission_denied_count", DEFAULT_INDEX)
            // Example: after two stored denials the count is 2, so the system dialog is skipped
            // and the bottom sheet is shown instead.
            if (deniedCount >= 2) {
                val bottomSheet = BatteryOptimizationBottomSheet(0)
                bottomSheet.show(childFragmentManager, "BatteryOpReqBottomSheet")
            } else {
                permissionLauncher.launch(
                    permissions,
                    ActivityOptionsCompat.makeBasic()
                )
            }
        }
    }

    /**
     * Registered in a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires. A permission missing from the result map gives null,
     * and the == true test counts that as not granted.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val allGranted = result[Manifest.permission.CAMERA] == true &&
                result[Manifest.permission.READ_EXTERNAL_STORAGE] == true

            // Read before any edit, so the increment below builds on the stored value; for
            // example, stored 1 is written as 2 and triggers the sheet.
            val deniedCount = prefsInstance.sharedPreferences.getInt("uyog_permission_denied_count", DEFAULT_INDEX)

            if (allGranted) {
                // Reset denied count on permission granted
                prefsInstance.sharedPreferences.edit { putInt("uyog_permission_denied_count", DEFAULT_INDEX) }
                showOwnGodSelectPhotoSheet()
            } else {
                // Increment denied count
                prefsInstance.sharedPreferences.edit { putInt("uyog_permission_denied_count", deniedCount + 1) }
                // Uses the same value that was just written rather than reading the preference
                // again.
                val updatedDeniedCount = deniedCount + 1
                if (updatedDeniedCount >= 2) {
                    val bottomSheet = BatteryOptimizationBottomSheet(0)
                    bottomSheet.show(childFragmentManager, "BatteryOpReqBottomSheet")
                }
            }
        }

    fun observeSelectedGods() {
        try {
            // The observer is registered with viewLifecycleOwner, so this must run after the view
            // exists, and the observer is removed when the view is destroyed.
            binding?.loader?.visibility = View.VISIBLE

            godSelectionDbProvider.database.getSelectGodSelectedGodModelDao()
                .getAll()
                .observe(viewLifecycleOwner, { list ->
                })
        } catch (_: Exception) {

        }

    }

    override fun onStartDrag(viewHolder: SelectGodReorderAdapter.SelectGodReorderViewHolder) {
        // Starts a drag on the row the adapter passes in, using the helper built in onViewCreated.
        itemTouchHelper.startDrag(viewHolder)
    }

    override fun onRowMoved(selectGodId: String) {
        movedGodIds.add(selectGodId)
    }

    fun showOwnGodSelectPhotoSheet() {
        // Navigation runs only when the check passes for this fragment's destination id, because
        // the action id below belongs to that destination.
        if (checkCurrentDestinationFragment(
                navController = findNavController(),
                fragmentId = R.id.selectGodReorderFragment
            )
        ) {
            findNavController()
                .navigate(
                    ActionOnlyNavDirections(
                        R.id.action_selectGodReorderFragment_to_ownGodSelectPhotoBottomSheet
                    )
                )
        }
    }

}
