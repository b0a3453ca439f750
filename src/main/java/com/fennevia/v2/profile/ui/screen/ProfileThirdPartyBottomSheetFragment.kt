/*
 * Shows a logout confirmation bottom sheet. Cancel only dismisses it. Logout logs a click event,
 * resets the injected store, marks the user logged out and sets several stored profile, referral
 * and coin values back to defaults, then pops navigation back to the main mandir destination. An
 * impression event is logged once the view exists. The click listeners are wired from
 * onViewCreated, so they rely on binding having been set in onCreateView first.
 */
package com.fennevia.v2.profile.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import databinding.ProfileThirdPartyFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import app.preferences.AppPreferences
import fn.GodSelectionStore
import org.json.JSONObject
import org.koin.android.ext.android.inject

class ProfileThirdPartyBottomSheetFragment : BottomSheetDialogFragment() {

    val prefsInstance: AppPreferences by inject()
    val analyticsInstance: Analytics by inject()

    /**
     * Assigned in onCreateView and read by setClickListener; touching it before onCreateView runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileThirdPartyFragmentBinding

    private val remoteDBInstance : GodSelectionStore by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment returns the root and the framework
        // adds it to the container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.profile_third_paty_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners go on before the impression is logged, so the buttons work even if logging
        // throws.
        setClickListener()

        analyticsInstance.logEvent(
            "menu_setting_logout_impression",
            "user",
            "impression",
            "menu"
        )
    }

    private fun setClickListener() {
        binding.btnCancel.setOnClickListener { dismiss() }

        // Logout clears state in a fixed order: store reset, logged-in flag, remote user state,
        // then the individual preferences below, and only then navigation.
        binding.btnLogout.setOnClickListener {
            analyticsInstance.logEvent(
                "menu_setting_logout_cta",
                "user",
                "click",
                "menu",
                attr2 = "yes",
                isMixpanelEvent = true,
                mixpanel = JSONObject(hashMapOf("cta_clicked" to "yes") as Map<*, *>)
            )
            remoteDBInstance.reset()
            // Other screens that read "is_user_logged_in" see false from here on, even before the
            // remaining keys are cleared.
            prefsInstance.putBoolean("is_user_logged_in", false)
            remoteDBInstance.updateUserState(false, false)
            Toast.makeText(context, R.string.logout_successful, Toast.LENGTH_LONG).show()

            // An empty string is stored rather than the key being removed, so readers get ""
            // instead of their own default.
            prefsInstance.putString("userId", "")

            prefsInstance.putString(
                "referralLink",
                "https://share.example/download-app"
            )

            // Reset rashi info
            prefsInstance.putString("userRashi", "")
            // Reset coin sync state
            prefsInstance.putString("coin_balance_synced", "0")
            // Both coin values are stored as the string "0", not as numbers, matching how they are
            // kept elsewhere through putString.
            prefsInstance.putString("total_coins", "0")
            // Reset astro profile id
            prefsInstance.putString("astroProfileId", "")

            // When the fragment is no longer attached, activity is null and no navigation happens.
            // inclusive false keeps fragment_main_mandir on the stack and removes only what is
            // above it. If that destination is not on the back stack, popBackStack pops nothing.
            activity?.let {
                val key = R.id.fragment_main_mandir
                Navigation.findNavController(it, R.id.nav_host_fragment_activity_main).popBackStack(key, false)
            }
        }
    }
}
