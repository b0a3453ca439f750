package viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fennevia.helper.Analytics
import com.fennevia.rewards.model.User
import com.fennevia.v2.common.repository.UploadImageToUrlRepository
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import profile.ProfileListener

/**
 * View model of the edit-profile screen (layout edit_profile_revamp, whose binding holds it as
 * vmProfile), written from its callers: EditProfileFragment shows the loader through showLoading and
 * logs its clicks through fireEvent, keeps its listener, uploads the picked image through repository and
 * shows the loaded user (profileDataResponse, read back by loadProfileData).
 */
class EditProfileViewModel(val analyticsInstance: Analytics) : ViewModel() {

    val showLoading = ObservableBoolean(false)

    var listener: ProfileListener? = null

    val repository: UploadImageToUrlRepository by lazy { KoinJavaComponent.get(UploadImageToUrlRepository::class.java) }

    /** The user the page shows, set when the user details load. */
    val profileDataResponse = MutableLiveData<User>()

    fun loadProfileData(): LiveData<User> = profileDataResponse

    /** Hands the image name on to the fragment's upload; that version's profile-image call stands nowhere. */
    fun updateProfileImage(imageName: String): LiveData<String> = MutableLiveData(imageName)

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
