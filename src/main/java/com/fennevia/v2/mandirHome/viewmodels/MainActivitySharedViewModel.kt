/*
 * Holds state shared by the screens of one activity: the current god and avatar, which avatar ids
 * are followed, unfollowed or unlocked, session flags, LiveData streams and callback slots that
 * one screen fills and another invokes. The notify methods store the current position in plain
 * fields at once and post the id or avatar to LiveData, so observers get it later on the main
 * thread.
 */
package com.fennevia.v2.mandirHome.viewmodels

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fennevia.model.Card
import com.fennevia.model.GodAvatars
import com.fennevia.model.GodsInfo
import com.fennevia.model.LockedInfo
import com.fennevia.model.PrayerInfo
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.uicomponents.SingleLiveEvent
import java.util.HashMap

class MainActivitySharedViewModel : ViewModel() {

    /**
     * Maps access type to a label. "free" gives "free_avatar". "paid" gives "locked" when
     * lockedInfo is present and "unlocked" when it is null. A null avatar or any other access type
     * keeps "-".
     */
    fun getAvatarType(godAvatar: GodAvatars?): String {
        var avatarType = "-"
        when (godAvatar?.accessType) {
            "free" -> {
                avatarType = "free_avatar"
            }
            "paid" -> {
                avatarType = if (godAvatar?.lockedInfo == null) {
                    "unlocked"
                } else {
                    "locked"
                }
            }
        }
        return avatarType
    }

    val cancelCall: MutableLiveData<Boolean> = MutableLiveData()
    private val _avatarUpdated: MutableLiveData<GodAvatars?> = MutableLiveData<GodAvatars?>(null)
    val avatarUpdated: LiveData<GodAvatars?>
        get() = _avatarUpdated
    private val _godSwipeStarted: MutableLiveData<String?> = MutableLiveData<String?>(null)
    val godSwipeStarted: LiveData<String?>
        get() = _godSwipeStarted
    private val _godSwiped: MutableLiveData<String?> = MutableLiveData<String?>(null)
    val godSwiped: LiveData<String?>
        get() = _godSwiped
    val backToMandir = SingleLiveEvent<Boolean>()
    var currentAvatarPos: Int = 0
    var currentAvatarData: GodAvatars? = null
    var currentGodId: String? = null
    var currentGodPosition: Int = 0
    var currentGodType: String = ""
    val isNetworkConnected = MutableLiveData<Boolean?>(null)

    val recentL1Map = HashMap<String, String>()
    val recentL2Map = HashMap<String, String>()
    var lastSelectedToolCatPosition: Int = 0
    var lastSelectedToolCat: String = ""
    /**
     * Matches a substring against the stored id string rather than a parsed list. A null id
     * becomes "", which every string contains, so it returns true. The elvis fallback is never
     * reached because the string is never null.
     */
    fun isCurrentlyUnfollowedAvatar(godAvatarId: String?): Boolean {
        return currentlyUnfollowedAvatarIds?.contains(godAvatarId ?: "") ?: true
    }

    fun isCurrentlyFollowedAvatar(godAvatarId: String?): Boolean {
        return currentlyFollowedAvatarIds?.contains(godAvatarId ?: "") ?: true
    }

    fun isCurrentlyUnlockedAvatar(godAvatarId: String?): Boolean {
        return currentlyUnlockedAvatarIds?.contains(godAvatarId ?: "") ?: true
    }

    /**
     * A null id returns true here. Otherwise the result negates the substring match, so while the
     * id string is empty every non-null id counts as not unlocked.
     */
    fun isNotCurrentlyUnlockedAvatar(godAvatarId: String?): Boolean {
        return godAvatarId?.let { currentlyUnlockedAvatarIds.contains(it).not() } ?: true
    }

    fun isNotCurrentlyFollowedAvatar(godAvatarId: String?): Boolean {
        return godAvatarId?.let { currentlyFollowedAvatarIds.contains(it).not() } ?: true
    }

    /**
     * Each set of ids is kept as one string, which the membership checks above search with
     * String.contains.
     */
    var currentlyUnlockedAvatarIds: String = ""
    var currentlyFollowedAvatarIds: String = ""
    var currentlyUnfollowedAvatarIds: String = ""

    /**
     * postValue delivers on the main thread later, and if several posts come before delivery,
     * observers only get the last. currentAvatarPos and currentAvatarData change right away.
     */
    fun notifyAvatarUpdated(godAvatarObj: GodAvatars?, pos: Int) {
        _avatarUpdated.postValue(godAvatarObj)
        currentAvatarPos = pos
        currentAvatarData =  godAvatarObj
    }

    fun notifyGodSwipeStarted(godId: String?) {
        _godSwipeStarted.postValue(godId)
    }

    /**
     * The position and id are stored before posting, so an observer that reads currentGodId sees
     * the swiped god.
     */
    fun notifyGodSwiped(godId: String?,pos: Int) {
        currentGodPosition = pos
        currentGodId= godId
        _godSwiped.postValue(godId)
    }

    val showNotificationPopUp = SingleLiveEvent<Boolean>()
    var areToolsFromServer = MutableLiveData(false)
    val showFloatingVideo = SingleLiveEvent<Boolean>()
    val hideFloatingVideo = SingleLiveEvent<Boolean>()

    var showSocialLogin = SingleLiveEvent<Boolean>()
    val walletBalanceUpdated = MutableLiveData<Boolean>()
    val showWalletIcon = MutableLiveData(false)
    val showWalletIconMain = MutableLiveData(false)

    var unWatchedVideoCount = MutableLiveData(-1)

    var stripShown = MutableLiveData(false)
    var showThaliNudgeLD = MutableLiveData<String?>(null)


    var isAvatarUnlockInProfress = false
    var isD0User = false
    var canScrollAvatars = true
    var isAartiNudgeShownForTheSession = false
    var stripDismissedForSession = false
    var mandirVariant = "new_mandir_variant_1"


    //Functions
    var navigateToAvatarForGod: ((String,Int) -> Unit)? = null
    var onStripCardClick: ((Uri?, String?) -> Unit)? = null
    var onCardCloseClick: ((Int?, Card) -> Unit)? = null
    var onActivityBckPressed: ((String) -> Unit)? = null
    var musicPlayerEnabled: ((Boolean) -> Unit)? = null
    var hideMandirStrip: ((Boolean?) -> Unit)? = null
    var openToolsBottomsheet: (() -> Unit)? = null
    /**
     * The parameter names only label the lambda's arguments; callers pass them by position.
     */
    var updateUI: ((GodAvatars?, isMiniDaakPres: Boolean, shldRefresh: Boolean?, isD0User: Boolean?) -> Unit)? =
        null
    var disableSwipeForMillis: ((Long?) -> Unit)? = null
    var stripHeight = 0
    var overrideGodId: String? = null
    var overrideAvatarGodCode: String? = null

    var godsInfo: GodsInfo? = null
    var lockedInfo: LockedInfo? = null
    var currentGodData: SelectGodModel? = null

    var prayingBSInfo: PrayerInfo? = null

    var pauseAartiMode: (() -> Unit)? = null

    var databaseCleared: (() -> Unit)? = null

    var isToolsBottomsheetVisible: ((Boolean) -> Unit)? = null

    var isGodsLoadedFromServer: Boolean = false
    var isThaliLit: Boolean = false


}
