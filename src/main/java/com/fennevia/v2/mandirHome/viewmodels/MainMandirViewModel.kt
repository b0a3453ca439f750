/*
 * Serves the main mandir screen as a thin layer over MainMandirRepository: the loading and follow
 * calls forward their arguments unchanged and return whatever the repository returns, while the
 * list of gods is read straight from the database DAO. The companion object holds callbacks and
 * flags shared by every instance and by any code that reaches the class statically. Profile
 * navigation is the only step that touches the view.
 */
package com.fennevia.v2.mandirHome.viewmodels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.findNavController
import com.fennevia.R
import com.fennevia.model.GodListModel
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.mandirHome.home.MainMandirFragmentDirections
import com.fennevia.v2.mandirHome.repo.MainMandirRepository
import org.json.JSONObject

class MainMandirViewModel(
    private val mainMandirRepository: MainMandirRepository,
    val appDatabase: AppDatabaseProvider
) : ViewModel() {

    /**
     * Companion fields live for the whole process, not per instance, so a value set from one
     * screen is seen by every later instance until it is reassigned.
     */
    companion object {
        var godChangeListener: ((String, String) -> Unit)? = null
        var godSelectionListener: (() -> Unit)? = null
        var godImpressionType: String = "mandir_swipe"
        var isTutorialCompleteTrack: Boolean = false
        var isAlTabImagesLoaded:Boolean = false
    }

    /**
     * Gives callers that hold an instance a way to reach the shared companion state.
     */
    var companion = Companion

    fun getOfferingsIcon(godId: String) = mainMandirRepository.getOfferingsIcon(godId)

    fun followMandir(templeId: String, follow: Boolean) =
        mainMandirRepository.followTemple(templeId, follow)

    fun loadMandirLiveStory(tutorialFlag: Boolean) =
        mainMandirRepository.loadMandirLiveStory(tutorialFlag)


    fun loadSelectGodModel(userId: String, godListMap: Map<String, String>) =
        mainMandirRepository.loadSelectGodModel(userId, godListMap)

    /**
     * The getter calls getAll() on every read, so each access may hand back a different LiveData;
     * observe one reference instead of re-reading the property.
     */
    val gods: LiveData<GodListModel>
        get() = appDatabase.selectGodModelDao.getAll()

    /**
     * @param forceUpdateLocalData: if true, it will make network request for new list of devata
     * @param bypassAgeCheck: if true, it will bypass the age check before the list is updated
     */

    fun loadGodImages(
        godListMap: Map<String, String>,
        variant: String = "new_mandir_variant_1",
        forceUpdateLocalData: Boolean = false,
        bypassAgeCheck: Boolean
    ) = mainMandirRepository.loadGodImages(godListMap = godListMap,variant = variant, forceUpdateLocalData = forceUpdateLocalData, bypassAgeCheck = bypassAgeCheck)

    fun goToProfile(v: View) {
        val action =
            MainMandirFragmentDirections.actionFragmentMainMandirToProfileFragment()
        // Navigates only when the check against fragment_main_mandir passes; any exception from
        // navigate is caught and ignored, so the user stays on the current screen.
        if (v.findNavController().checkCurrentDestinationFragment(R.id.fragment_main_mandir
            )
        ) {
            try {
                v.findNavController().navigate(action)
            } catch (e: Exception) {
            }
        }

    }

    /**
     * With org.json, putting a null value removes the key, so mixpanelProps() gives {} and
     * mixpanelProps("12", "own") gives {"god_id":"12","god_type":"own"}.
     */
    fun mixpanelProps(godId: String? = null, godType: String = ""): JSONObject {
        val nativeSubtype = JSONObject()
        nativeSubtype.put("god_id", godId)
        if (godType != "") nativeSubtype.put("god_type", godType)
        return nativeSubtype
    }

    override fun onCleared() {
        super.onCleared()
        // Only this listener is reset; because it is static, clearing it also drops a listener
        // that another live instance set.
        godChangeListener = null
    }
}
