package viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.fennevia.helper.Analytics
import org.json.JSONObject

/**
 * View model of the edit-profile screen (layout edit_profile_revamp, whose binding holds it as
 * vmProfile), written from its callers: EditProfileFragment shows the loader through showLoading and
 * logs its clicks through fireEvent. The rest the fragment calls (listener, repository,
 * loadProfileData, updateProfileImage, profileDataResponse) takes types that stand nowhere.
 */
class EditProfileViewModel(val analyticsInstance: Analytics) : ViewModel() {

    val showLoading = ObservableBoolean(false)

    /**
     * The category "user" and the screen "editProfile" are fixed for every event sent from here.
     */
    fun fireEvent(eventName: String, subType: String, attr1: String = "", attributes: JSONObject? = null) {
        analyticsInstance.logEvent(
            eventName,
            "user",
            subType,
            "editProfile",
            attr1 = attr1,
            isMixpanelEvent = true,
            mixpanel = attributes
        )
    }
}
