/*
 * Runs a settings screen that lists extra service entries from an activity-scoped menu view model
 * and shows a logout button only when the stored login flag is true. onViewCreated builds the
 * list, adapter and divider, then setClickListener wires logout and observes the settings menu,
 * whose first matching action items fill the adapter. The adapter receives this fragment as its
 * NavigationCallback, so deep links, sharing and account deletion requests come back here. A
 * successful delete clears the local profile tables and user preferences, then signs out of Google
 * or Facebook according to the stored flags, or returns straight to the fragment_main_mandir
 * destination.
 */
package com.fennevia.v2.menuNew.ui.screen

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.fennevia.R
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.language.utils.LocalizeManager
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.menuNew.NavigationCallback
import com.fennevia.v2.menuNew.data.model.MenuDataModel
import com.fennevia.v2.menuNew.ui.adapter.MoreServiceAdapter
import com.fennevia.v2.menuNew.ui.viewmodel.MenuNewViewModel
import databinding.FragmentSettingsBinding
import com.facebook.login.LoginManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.preferences.AppPreferences
import fn.GodSelectionStore as RemoteDbHelper

class SettingsFragment : BaseFragment<FragmentSettingsBinding>(), NavigationCallback {

    val prefsInstance: AppPreferences by inject()
    lateinit var moreServiceAdapter: MoreServiceAdapter
    val appDatabase: AppDatabaseProvider by inject()
    val localizeManager: LocalizeManager by inject()
    /**
     * Scoped to the activity, so its settings menu data and its liv stream are shared with other
     * fragments of the same activity rather than recreated per fragment.
     */
    private val menuNewViewModel: MenuNewViewModel by activityViewModel()
    private val remoteDBInstance: RemoteDbHelper by inject()
    private val appDatabaseProvider: AppDatabaseProvider by inject()
    val mainViewModel: MainViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("setting")

    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSettingsBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Read once when the view is created and defaulting to false, so the logout button
            // stays hidden if the flag was never written, and later changes show only after the
            // view is rebuilt.
            val isLoggedIn = prefsInstance.sharedPreferences.getBoolean("is_user_logged_in", false)

            if (isLoggedIn) logout.visibility = View.VISIBLE
            else logout.visibility = View.GONE
            backContainer.setOnClickListener({ onBackClick(it) })
            moreService.layoutManager = LinearLayoutManager(activity)

            // The adapter must exist before onSettingMenuLoaded submits to it, because it is
            // lateinit; setClickListener, which starts that observation, is called below, after
            // this assignment.
            moreServiceAdapter = MoreServiceAdapter(
                requireContext(), this@SettingsFragment, true, analyticsInstance,
                prefsInstance, appDatabase, localizeManager
            )
            moreService.adapter =
                moreServiceAdapter
            //setDrawable
            val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // If the drawable cannot be loaded, the null result skips setDrawable and the
            // decoration keeps its default divider.
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.settings_divider
            )?.let(itemDecoration::setDrawable)
            //add divider to recycler
            moreService.addItemDecoration(itemDecoration)


            setClickListener()
            analyticsInstance.logEvent(
                "menu_setting_impression", "user",
                "impression", "menu"
            )
        }
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun setClickListener() {
        binding?.apply {
            logout.setOnClickListener { onLogoutClick(it) }
            // The observer is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed; the binding passed on is the one captured when the listener was wired.
            menuNewViewModel.loadSettingMenu().observe(viewLifecycleOwner) {
                onSettingMenuLoaded(
                    this,
                    it
                )
            }
        }
    }

    private fun onLogoutClick(view: View) {
        analyticsInstance.logEvent(
            "menu_setting_logout",
            "user", "click", "menu"
        )

        // Navigates to the logout dialog only while an activity is attached and neither finishing
        // nor destroyed; otherwise the click is logged but nothing opens.
        if (activity != null && activity?.isFinishing == false &&
            activity?.isDestroyed == false) {
               activity?.let {
                   val nav =  Navigation.findNavController(it, R.id.nav_host_fragment_activity_main)
                   val action  = SettingsFragmentDirections.actionLogoutDialog()
                   nav.navigate(action)

               }

        }
    }

    private fun googleSignOut() {
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .requestProfile().requestIdToken(getString(R.string.default_web_client_id)).build()

        val mGoogleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
        // The view model is read while the fragment is attached; the callback can run after it
        // has left.
        val viewModel = mainViewModel
        // addOnCompleteListener runs on both success and failure, so preferences are reset and
        // navigation happens even if Google sign-out fails.
        mGoogleSignInClient.signOut().addOnCompleteListener { onGoogleSignOutComplete(viewModel) }
    }

    private fun onGoogleSignOutComplete(viewModel: MainViewModel) {
        prefsInstance.putBoolean("google_login", false)
        goToMandir()
        // postValue hands the flag to the shared view model's observers asynchronously, after the
        // navigation has been requested.
        viewModel.isSocialLogoutFinished.postValue(true)
    }

    private fun goToMandir() {
        activity?.let {
            val nav = Navigation.findNavController(
                it, R.id.nav_host_fragment_activity_main
            )
            // Pops every destination above fragment_main_mandir while keeping that one; if it is
            // not on the back stack, nothing is popped.
            nav.popBackStack(R.id.fragment_main_mandir, false)
        }
    }

    private fun facebookLogout() {
        // With no current Facebook token this returns at once: no logout, no navigation and no
        // isSocialLogoutFinished update.
        if (AccessToken.getCurrentAccessToken() == null) return
        LoginManager.getInstance().logOut()
        goToMandir()
        mainViewModel.isSocialLogoutFinished.postValue(true)
    }

    private fun onSettingMenuLoaded(
        binding: FragmentSettingsBinding,
        data: MenuDataModel?
    ) {
        try {
            // Every action item with non-null more_details_items overwrites both the label and the
            // list, so the last match wins; for matches A then B, the screen ends with B's title
            // and B's items.
            data?.menu_items?.forEach {
                it.action_list_items?.forEach { item ->
                    if (item.cta?.more_details_items != null) {
                        binding.logOut.text = item.title
                        moreServiceAdapter.submitList(item.cta.more_details_items)

                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun closeDrawer() {

    }

    override fun safeNavigateToDeepLink(uri: Uri, stopRefreshing: Boolean) {
        // Nothing happens unless the context is a MainActivity, since the nav host is looked up on
        // that activity.
        val mainActivity = context as? MainActivity
        mainActivity?.let {
            val nav = Navigation.findNavController(
                it, R.id.nav_host_fragment_activity_main
            )
            nav.safeNavigateToDeepLink(
                uri,
                requireContext(), analyticsInstance = analyticsInstance
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onReferralClick(shareMessage: String?) {

    }

    override fun fireEvent(category: String, feature: String) {

    }

    override fun deleteAPIHit() {
        //call delete account api
        menuNewViewModel.deleteAccountAPI()
        // After the delete request is started, each value emitted on liv is cast to a Retrofit
        // Response and handled by onDeleteAccountResult while this view exists.
        val liv = menuNewViewModel.liv
        liv.observe(viewLifecycleOwner) {
            onDeleteAccountResult(it as Response<*>)
        }

    }

    override fun setOnShareClickListener(shareText: String) {
        val bottomSheetFragment =
            SharingScreenBottomSheetFragment(
                "menu", "app_share",
                "1", hashMapOf(), "default",
                null, null, "TEXT", false
            )
        // Shown through childFragmentManager under the tag share_screen, so the sheet belongs to
        // this fragment's lifecycle.
        bottomSheetFragment.show(childFragmentManager, "share_screen")
    }

    private fun onDeleteAccountResult(result: Response<*>) {
        // Only a successful HTTP response triggers the cleanup; an unsuccessful one leaves all
        // local state and navigation unchanged.
        if (result.isSuccessful()) {
            Toast.makeText(requireContext(), "Account Deleted", Toast.LENGTH_SHORT).show()

            // The two profile tables are cleared on Dispatchers.IO in a scope not tied to this
            // fragment, so this work still completes if the fragment is destroyed, while the
            // preference resets below run at once on the calling thread.
            CoroutineScope(Dispatchers.IO).launch {
                appDatabaseProvider.userDetailsDao.deleteAllProfile()
                appDatabaseProvider.profileModelDao.deleteAllProfile()
            }
            // The remote store is reset and its user state updated before the login flag and user
            // fields are cleared below.
            remoteDBInstance.reset()
            prefsInstance.putBoolean("is_user_logged_in", false)
            remoteDBInstance.updateUserState(false, false)
            Toast.makeText(context, R.string.logout_successful, Toast.LENGTH_LONG).show()
            prefsInstance.putString("userId", "")
            // Resets the stored referral link to a fixed download address and the coin counters to
            // the string "0" rather than removing the keys.
            prefsInstance.putString("referralLink", "https://referral.example/download-app")
            prefsInstance.putString("userRashi", "")
            prefsInstance.putString("coin_balance_synced", "0")
            prefsInstance.putString("total_coins", "0")
            prefsInstance.putString("astroProfileId", "")
            // The Google flag is checked first, so if both social flags are set only Google
            // sign-out runs; that path navigates once sign-out completes, while the Facebook and
            // plain paths navigate immediately.
            if (prefsInstance.sharedPreferences.getBoolean("google_login", false)) {
                googleSignOut()
            } else if (prefsInstance.sharedPreferences.getBoolean("facebook_login", false)) {
                facebookLogout()
            } else {
                goToMandir()
            }
        }
    }


}
