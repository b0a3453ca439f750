/*
 * Bottom sheet that confirms logout. The close and cancel buttons only dismiss it (cancel logs
 * analytics first). The logout button clears stored profile data and preferences, then picks one
 * of three paths based on stored login flags: Google sign-out, Facebook logout, or going straight
 * back to the mandir screen. Both social paths navigate and post isSocialLogoutFinished on the
 * MainViewModel scoped to the activity. Listeners are set in onViewCreated because the binding
 * only exists after onCreateView has run.
 */
package com.fennevia.v2.menuNew.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.main.MainViewModel
import cn.LogoutBottomSheetFragmentBinding
import app.preferences.AppPreferences
import fn.GodSelectionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.facebook.login.LoginManager
import com.fennevia.v2.main.stopMusicOnSocialLogout
import org.json.JSONObject

class LogoutBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LogoutBottomSheetFragmentBinding

    val prefsInstance by inject<AppPreferences>()
    val analyticsInstance by inject<Analytics>()
    private val remoteDBInstance by inject<GodSelectionStore>()
    private val appDatabaseProvider by inject<AppDatabaseProvider>()
    /**
     * Scoped to the host activity, so it is the same instance the activity and its other fragments
     * get, not one owned by this sheet.
     */
    val mainViewModel by activityViewModel<MainViewModel>()

    private fun setClickListener() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            analyticsInstance.logEvent(
                "menu_setting_logout_cta",
                "user", "click", "menu",
                attr2 = "no",
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("cta_clicked", "no"),
            )
            dismiss()
        }
        binding.logoutButton.setOnClickListener {
            analyticsInstance.logEvent(
                "menu_setting_logout_cta",
                "user", "click", "menu",
                attr2 = "yes",
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("cta_clicked", "yes")
            )
            // Profile rows are deleted on a background coroutine that is not awaited, so the code
            // below runs before the deletes finish. It is not tied to the sheet's lifecycle,
            // so dismissing the sheet does not cancel it.
            CoroutineScope(Dispatchers.IO).launch {
                appDatabaseProvider.userDetailsDao.deleteAllProfile()
                appDatabaseProvider.profileModelDao.deleteAllProfile()
            }
            // The store reset and the logged-out flag are applied in order, right after the
            // background deletes start.
            remoteDBInstance.reset()
            prefsInstance.putBoolean("is_user_logged_in", false)
            remoteDBInstance.updateUserState(false, false)
            Toast.makeText(context, R.string.logout_successful, Toast.LENGTH_LONG).show()
            // Clears the identifiers. The coin values are stored as the string "0", not as
            // numbers.
            prefsInstance.putString("userId", "")
            prefsInstance.putString("referralLink", "https://app.example/download-app")
            prefsInstance.putString("userRashi", "")
            prefsInstance.putString("coin_balance_synced", "0")
            prefsInstance.putString("total_coins", "0")
            prefsInstance.putString("astroProfileId", "")
            // The Google flag is checked first, so if both flags are true only Google sign-out
            // runs. With neither flag set, the screen navigates right away.
            if (prefsInstance.sharedPreferences.getBoolean("google_login", false)) {
                googleSignOut()
                if (activity is MainActivity) (activity as MainActivity?)?.stopMusicOnSocialLogout()
            } else if (prefsInstance.sharedPreferences.getBoolean("facebook_login", false)) {
                facebookLogout()
                if (activity is MainActivity) (activity as MainActivity?)?.stopMusicOnSocialLogout()
            } else goToMandir()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.logout_bottom_sheet_fragment,
            container,
            false
        )
        val view = binding.root

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListener()
        analyticsInstance.logEvent("menu_setting_logout_impression", "user", "impression", "menu")
    }

    /**
     * With no current Facebook token, this returns without navigating or posting the finished
     * flag.
     */
    private fun facebookLogout() {
        if (AccessToken.getCurrentAccessToken() == null) {
            return
        }
        LoginManager.getInstance().logOut()
        goToMandir()
        mainViewModel.isSocialLogoutFinished.postValue(true)
    }

    /**
     * popBackStack with inclusive=false keeps fragment_main_mandir as the top destination. If that
     * destination is not on the back stack, nothing is popped. If the sheet has no activity,
     * nothing happens.
     */
    private fun goToMandir() {
        activity?.let {
            val navController = Navigation.findNavController(it, R.id.nav_host_fragment_activity_main)
            navController.popBackStack(R.id.fragment_main_mandir, false)
        }
    }

    private fun googleSignOut() {
        // The client is built with the same options, including the web client id token request,
        // and is used here only to call signOut.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestIdToken(
                getString(
                    R.string.default_web_client_id
                )
            )
            .build()
        val mGoogleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
        // Reads the delegate now, while the fragment is still attached. The completion callback
        // can run after detach, and reading activityViewModel then would throw.
        val viewModel = mainViewModel
        mGoogleSignInClient.signOut().addOnCompleteListener {
            // addOnCompleteListener fires on success and on failure, so the google_login flag is
            // cleared and navigation happens either way.
            prefsInstance.putBoolean("google_login", false)
            goToMandir()
            viewModel.isSocialLogoutFinished.postValue(true)
        }
    }
}
