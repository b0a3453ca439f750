/*
 * Holds observable login state for a login bottom sheet and handles its back action. The fields
 * are data-binding observables or LiveData that a view can bind to, and no method here reads or
 * writes them. close logs a user click event that records whether Truecaller is installed, then
 * finishes the host activity.
 */
package com.fennevia.v2.login.vm

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.ui.activity.LoginActivity
import com.fennevia.v2.login.LoginFlowBottomSheetFragment

import org.json.JSONObject

class LoginFragmentVM(val analyticsInstance: Analytics) : ViewModel() {

    var isLoading = ObservableBoolean(false)
    var isLoginSuccessful = MutableLiveData<Boolean?>()
    var uiState = ObservableField<LoginFlowBottomSheetFragment.UIState?>()

    //login data
    var loginMode = ObservableField(LoginFlowBottomSheetFragment.LoginMode.tc_1Tap)
    var originalLoginMode = ObservableField(LoginFlowBottomSheetFragment.LoginMode.tc_1Tap)
    var loginVendor = ObservableField<LoginFlowBottomSheetFragment.LoginVendor>()
    var userName = ObservableField<String?>()
    var mobileNumber = ObservableField<String?>()
    var otp = ObservableField<String?>()

    fun close(view: View){
        // Truecaller presence is checked twice, once for attr5 and once for the Mixpanel
        // tc_presence property, and both map installed to yes and absent to no.
        analyticsInstance.logEvent(
            event = "login_userInfo_back",
            eventType = "user",
            subType = "click",
            location = "login_userInfo",
            attr5 = if(DeviceDetails.isTruecallerInstalled(view.context.packageManager)) "yes" else "no",
            isMixpanelEvent = true,
            mixpanel = JSONObject().put("tc_presence",if(!DeviceDetails.isTruecallerInstalled(view.context.packageManager))  "no" else "yes")
        )
        // With as?, a context that is not a LoginActivity, such as a wrapper, skips finish, so
        // only the event is logged.
        val activity = view.context as? LoginActivity
        activity?.finish()
    }
}
