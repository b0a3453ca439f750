package com.fennevia.v2.mandirHome.avatars

import androidx.core.os.bundleOf
import databinding.GodAvatarListBinding
import com.fennevia.helper.Utils
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.getCohortId
import com.fennevia.v2.mandirHome.adapters.GodAvatarListAdapter
import com.fennevia.v2.templetools.data.model.Tool
import org.json.JSONObject

class GodAvatarListFragment : BaseFragment<GodAvatarListBinding>(GodAvatarListBinding::inflate), GodAvatarListAdapter.OwnGodAdapterListener  {

    companion object {
        fun newInstance(
            godPosition: Int,
            selectedGodModel: SelectGodModel
        ): GodAvatarListFragment {
            // Only the position goes into the arguments, under the key "god_pos".
            val args = bundleOf(
                "god_pos" to godPosition
            )

            // selectedGodModel is set as a plain field and not through the arguments bundle. A
            // fragment recreated by the system from its arguments will therefore have it null.
            return GodAvatarListFragment().apply {
                arguments = args
                this.selectedGodModel = selectedGodModel
            }
        }
        fun newInstance(
            selectedGodModel: SelectGodModel,
            thaliName:String?,
            position: Int
        ): GodAvatarListFragment {
            val args = bundleOf(
                "god_pos" to position,
                "thali_name" to thaliName,
            )

            return GodAvatarListFragment().apply {
                arguments = args
                this.selectedGodModel = selectedGodModel
                // thaliName is also put in the arguments under "thali_name", but it is read here
                // only from this field.
                this.thaliName = thaliName
            }
        }

    }
    private var lastSelectedPosition = -1
    private var onArtiModeChange: ((Boolean) -> Unit)? = null

    private var thaliName: String ?= null
    private var godPosition: Int? = null
    private var selectedGodModel: SelectGodModel? = null
    private var flowerEventCounter = 0
    var thaliItemCode:String=""
    override fun onPause() {
        // The flower tally is flushed before super.onPause(), so one aggregated event is sent each
        // time the fragment pauses.
        fireShowerFlowerEvent()
        super.onPause()
    }
    private fun fireItemPlacedEvent(tool: Tool, type: String) {
        try {
            val avatar = getCurrentAvatar()
            // "item_code" is put twice with the same tool.code. JSONObject.put replaces the
            // earlier value, so the payload holds one key.
            JSONObject()
                .put("item_code", tool.code)
                .put("god_id", selectedGodModel?.id)
                .put("god_name", selectedGodModel?.godName)
                .put("god_type", getSharedViewModel().currentGodType)
                .put("god_position", getSharedViewModel().currentGodPosition)
                .put("god_avatar_code", avatar?.avatarCode)
                .put("avatar_position", avatar?.position)
                .put("item_type", type)
                .put("item_coin_amount", tool.coins)
                .put("item_code", tool.code)
                .put("item_currency", tool.accessType)
                .let { payload ->

                     getAnalyticsInstance().logEvent("mndr_carpet_item_placed", "app", "click", "internal", autoEvent = true, payload = payload)
                }
        } catch (e: Exception) {
        }
    }
    private fun fireClickEvent(
        eventName: String,
        detail2: String = "",
        detail3: String = "",
        detail4: String = "",
        detail5: String = "",
        detail7: String = "",
        autoEvent: Boolean = true,
        isImpression: Boolean = true,
        payload: JSONObject? = null
    ) {
        getAnalyticsInstance().logEvent(name = eventName, eventCategory = "user", eventAction = "click", screenName = "mandir", legacyTab = "legacyTempleTab", detail2 = detail2, detail3 = detail3, detail4 = detail4, detail5 = detail5, detail7 = detail7, payload = payload, autoEvent = autoEvent, isImpression = isImpression)
    }

    private fun fireMandirCtaClickEvent(
        eventName: String,
        eventDetail5: String? = null
    ) {
        try {
            // Returns early without logging when the view binding is not available.
            if (binding == null) return

            val currentAvatar = getCurrentAvatar()

            val itemCode = currentAvatar?.cta?.run {
                // Only event names containing "l2" take the left2 CTA code. Every other name,
                // including ones with "l1", takes left1.
                if (eventName.contains("l2")) left2?.code else left1?.code
            }

            val godName = selectedGodModel?.godName

            getAnalyticsInstance().logEvent(eventName, "user", "click", "mandir", detail2 = itemCode, detail3 = "true", detail4 = "", detail5 = godName, detail6 = getSharedViewModel().currentGodType, detail7 = godPosition?.toString(), autoEvent = true, eventLoc = eventDetail5, payload = JSONObject().apply {
                put("item_code", itemCode)
                put("is_item_defITEM_CODEault", true)
                put("item_type", "")
                put("god_name", godName)
                put("god_type", getSharedViewModel().currentGodType)
                put("god_position", godPosition)
                put("god_avatar_code", currentAvatar?.avatarCode)
                put("avatar_position", currentAvatar?.position)
                put("cohort_id", getPrefsInstance().getCohortId())
                put("avatar_type", currentAvatar?.type)
                put("temple_id", currentAvatar?.templeDetails?.id)
                put("temple_name", currentAvatar?.templeDetails?.unfollowInfo?.name)
                put("attendance_milestone_experiment", getSharedViewModel().godsInfo?.attendanceMilestoneExperiment)
                put("onboardingexp", Utils.getOnBoardingVariant(getPrefsInstance().getString("guestUserId", "")))
            })

        } catch (_: Throwable) {
        }
    }

    /**
     * Category and action default to "app" and "click". Callers override them for other event
     * kinds.
     */
    private fun fireCommonPrayerEvent(eventName: String, category: String = "app", action: String = "click") {
        try {
            val currentAvatar = getCurrentAvatar()
            // detail3 takes the shared view model's current god position, not the godPosition
            // field of this fragment.
            getAnalyticsInstance().logEvent(name = eventName, eventCategory = category, eventAction = action, screenName = "mandir", detail2 = selectedGodModel?.id, detail3 = getSharedViewModel().currentGodPosition.toString(), detail4 = currentAvatar?.avatarCode, autoEvent = true, payload = JSONObject().apply {
                put("god_id", selectedGodModel?.id)
                put("god_name", selectedGodModel?.godName)
                put("god_position", getSharedViewModel().currentGodPosition.toString())
                put("god_avatar_code", currentAvatar?.avatarCode)
                // avatar_position is put as null when there is no current avatar. JSONObject.put
                // with a null value removes the key instead of storing it.
                put("avatar_position", currentAvatar?.position ?: null)
                put("god_type", getSharedViewModel().currentGodType)
            })
        } catch (_: Throwable) { }
    }

    private fun fireImpressionEventWithNameOnly(eventName: String) {
        try{
            getAnalyticsInstance().logEvent(eventName, "app", "impression")
        }catch (it: Throwable) {
        }
    }

    /**
     * aartiModeState defaults to "play". It is sent as "aarti_mode_state" alongside the thali
     * name.
     */
    private fun fireAartiModeEvent(aartiModeState: String = "play") {
        try {
            getAnalyticsInstance().logEvent("mandir_aartiMode", "user", "click", "mandir", detail2 = selectedGodModel?.id, detail3 = thaliName, detail4 = getSharedViewModel().currentGodType, autoEvent = true, eventLoc = "mandir_aartMode", payload = JSONObject().apply {
                put("god_name", selectedGodModel?.godName)
                put("god_avatar_code", getCurrentAvatar()?.avatarCode)
                put("god_position", getSharedViewModel().currentGodPosition.toString())
                put("god_id", selectedGodModel?.id)
                put("aarti_mode_state", aartiModeState)
                put("thali_name", thaliName)
                put("god_type", getSharedViewModel().currentGodType)
                put("cohort_id", getPrefsInstance().getCohortId())
                // The temple and avatar type fields come from the shared view model's
                // currentAvatarData, not from getCurrentAvatar().
                put("temple_id", getSharedViewModel().currentAvatarData?.templeDetails?.id)
                put("temple_name", getSharedViewModel().currentAvatarData?.templeDetails?.unfollowInfo?.name)
                put("avatar_type", getSharedViewModel().currentAvatarData?.type)
            })
        } catch (_: Throwable) { }
    }

    private fun firePaidAartiModeEvent(eventName: String, action: String = "click", communication: String = "bottomsheet") {
        try {
            // Nothing is logged unless the fragment is attached and has both a view and an
            // activity.
            if (isAdded && view != null && activity != null) {
                // A missing or non-numeric "total_coins" counts as 0 coins. A missing aarti price
                // counts as 0, so with both missing, is_pm_sufficient is true.
                val currentCoins = getPrefsInstance().getString("total_coins","")?.toIntOrNull() ?: 0
                val aartiPrice = getSharedViewModel().godsInfo?.aartiDetails?.aartiPrice ?: 0
                // Example: 30 coins against a price of 50 gives false. 50 against 50 gives true.
                val isSufficientCoins = currentCoins >= aartiPrice
                val currentAvatar = getCurrentAvatar()
                getAnalyticsInstance().logEvent(name = eventName, eventCategory = "user", eventAction = action, screenName = "mandir",
                    detail2 = selectedGodModel?.id, detail3 = currentAvatar?.avatarCode,
                    detail4 = getSharedViewModel().currentGodPosition.toString(), payload = JSONObject().apply {
                        put("god_id", selectedGodModel?.id)
                        put("god_avatar_code", currentAvatar?.avatarCode)
                        put("avatar_position", currentAvatar?.position ?: null)
                        put("is_pm_sufficient", isSufficientCoins)
                        put("communication",communication)
                    })
            }
        } catch (_: Throwable) {}
    }

    /**
     * Thali lit kar ki unlit click analytics
     * Detail2: thali item code
     * Detail3: state (lit/un-lit)
     * Detail4: god position
     * Detail5: avatar code
     */
    private fun fireThaliClickEvent() {
        try {
            // The outer catch covers the isAdded/view/activity checks. The inner catch covers
            // building and logging the event.
            if (isAdded && view != null && activity != null) {
                try {
                    // The "diya_state" value mirrors the shared isThaliLit flag as "lit" or
                    // "un-lit".
                    val thaliState = if (getSharedViewModel().isThaliLit) "lit" else "un-lit"
                    val currentAvatar = getCurrentAvatar()
                    getAnalyticsInstance().logEvent("mandir_thali_click", "user", "click", "mandir", detail2 = thaliItemCode, detail3 = thaliState, detail4 = getSharedViewModel().currentGodPosition.toString(), detail5 = currentAvatar?.avatarCode, payload = JSONObject()
                        .put("item_code", thaliItemCode)
                        .put("diya_state", thaliState)
                        .put("god_id", selectedGodModel?.id)
                        .put("god_name", selectedGodModel?.godName)
                        .put("god_type", getSharedViewModel().currentGodType)
                        .put("god_avatar_code", currentAvatar?.avatarCode)
                        .put("god_position", getSharedViewModel().currentGodPosition.toString())
                        .put("avatar_position", currentAvatar?.position))
                } catch (_: Throwable) { }
            }
        } catch (e: Exception) {
        }
    }

    private fun fireNavigationEvent(sourceLocation: String) {
        try {
            // sourceLocation is sent twice, as detail2 and as "source_location" in the payload.
            getAnalyticsInstance().logEvent("mndr_gd_slctn", "user", "click", "mandir", detail2 = sourceLocation, payload = JSONObject().apply {
                put("source_location", sourceLocation)
            })
        } catch (_: Exception) { }
    }
    private fun fireShowerFlowerEvent() {
        // Nothing is logged when no flower event was counted, so a pause with zero flowers sends
        // no "mandir_flower_genda" event.
        if (flowerEventCounter > 0) {
            try {
                JSONObject().apply {
                    put("source_location", "mandir")
                    put("is_flower_unlocked", "yes")
                    put("god_id", selectedGodModel?.id)
                    put("count_in_session", flowerEventCounter.toString())
                }.also {
                    fireClickEvent(
                        "mandir_flower_genda",
                        detail4 = "unlocked",
                        detail5 = selectedGodModel?.id ?: "",
                        detail7 = "$flowerEventCounter",
                        payload = it
                    )
                }
            } catch (_: Exception) { }
        }
        // The counter resets even when nothing was logged. Each pause therefore reports only the
        // flowers counted since the previous pause.
        flowerEventCounter = 0
    }

    private fun fireSwipeEvent(eventName: String, position: Int) {
        if (selectedGodModel?.avatars?.isEmpty() == true) return
        // The check above only returns on an empty list. A null selectedGodModel or a null avatars
        // list gets past it, and then this line throws.
        val total = selectedGodModel?.avatars!!.size - 1
        val isEdge = position == 0 || position == total
        // lastSelectedPosition starts at -1, so the first swipe has a positive delta. At position
        // 0 that counts as down.
        val delta = position - lastSelectedPosition
        // At the edges the carousel wraps around, so the direction is read from the edge reached
        val isDown = when {
            // Example with 5 avatars (total = 4). Moving from 4 to 0 gives delta -4, and because
            // position is 0 this counts as down. Moving from 0 to 4 gives delta 4, and because
            // position equals total this counts as up. At an edge, the sign of delta alone would
            // report the wrap the wrong way round.
            isEdge -> if (delta < 0) position == 0 else position != total
            else -> delta >= 0
        }
        val direction = if (isDown) "down" else "up"
        // getCurrentAvatar() is called separately for each field, so all of them reflect the
        // avatar current at logging time, after the swipe.
        getAnalyticsInstance().logEvent(eventName, "app", "impression", detail2 = "mandir", detail3 = "mandir", detail4 = selectedGodModel?.id, detail5 = getCurrentAvatar()?.avatarCode, detail6 = getCurrentAvatar()?.position?.toString(), detail7 = getSharedViewModel().currentGodType, payload = JSONObject().apply {
            put("swipe_direction", direction)
            put("source_location", "mandir")
            put("god_id", selectedGodModel?.id)
            put("god_avatar_code", getCurrentAvatar()?.avatarCode)
            put("avatar_position", getCurrentAvatar()?.position)
            put("god_type", getSharedViewModel().currentGodType)
            put("avatar_type", getSharedViewModel().currentAvatarData?.type)
            // locked_state is true whenever the current avatar has any lockedInfo.
            put("locked_state", getCurrentAvatar()?.lockedInfo != null)
        })
    }

}
