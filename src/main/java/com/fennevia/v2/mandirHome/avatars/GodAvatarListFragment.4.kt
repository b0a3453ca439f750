package com.fennevia.v2.mandirHome.avatars

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennevia.R
import com.fennevia.helper.Utils
import com.fennevia.model.GodAvatars
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.aartiMode.AartiMode
import com.fennevia.v2.abtest.AppConfig
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.common.db.RemoteConfigDatabaseProvider
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.invisible
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.mandirHome.adapters.GodAvatarListAdapter
import com.fennevia.v2.mandirHome.utils.loadImage
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import com.fennevia.v2.templetools.data.model.Tool
import com.fennevia.v2.templetools.data.model.database.provider.MandirOfferingsDatabaseProvider
import databinding.GodAvatarListBinding
import kotlinx.coroutines.delay
import logging.AppLogger
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.preferences.AppPreferences
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class GodAvatarListFragment : BaseFragment<GodAvatarListBinding>(),
    GodAvatarListAdapter.OwnGodAdapterListener {

    private var ownGodSelectModel: SelectGodModel? = null
    private var ownGod: SelectGodModel? = null
    var selectedGodModel: SelectGodModel? = null

    private var avatarArrayList: ArrayList<GodAvatars> = ArrayList()

    private var carpetItemViews: ArrayList<ImageView>? = null

    private var layoutManager: LinearLayoutManager? = null

    private val prefsInstance: AppPreferences by inject()

    private var source = "avatar_swipe"

    private val appDatabaseProvider: AppDatabaseProvider by inject()

    private val sharedViewModel: MainActivitySharedViewModel by activityViewModel()

    private val remoteConfigDatabase: RemoteConfigDatabaseProvider by inject()

    private val carpetItemsDB: MandirOfferingsDatabaseProvider by inject()

    private val metrics: DisplayMetrics by lazy { resources.displayMetrics }

    private val deviceWidht: Float by lazy { metrics.widthPixels.toFloat() }

    private val deviceHeight: Float by lazy { metrics.heightPixels.toFloat() }

    private val defaultFlowerShowerGifUrl: String by lazy { getString(R.string.default_flower_shower_gif_url) }

    private val l3Icon: Int by lazy { R.drawable.ic_l3 }

    private inner class ConfigObserver : Observer<AppConfig?> {
        override fun onChanged(config: AppConfig?) {
            if (config != null) {
                // Get current language
                val selectedLanguage = Utils.getSelectedLanguage(prefsInstance)
                val languageConfig = Utils.getSelectedLanguageConfig(selectedLanguage, config)

                // Get music nudge count from config
                languageConfig?.music?.mandirMusicIconNudgeCount?.let {
                    // Replaces the default of 2 only when the selected language config provides a
                    // count.
                    musicIconNudgeCount = it.toInt()
                }
            }
        }
    }

    private var musicIconNudgeCount = 2

    private var showPillAfterAarti = false

    private val aartiMode: AartiMode by inject()

    private var godPosition: Int? = null

    private var aartiAnimUrl: String = ""
    private var aartiSongUrl: String = ""

    private val mainViewModel: MainViewModel by inject()

    companion object {
        fun newInstance(
            aartiAnimUrl: String,
            aartiSongUrl: String,
            tabNumber: Int,
            selectedGod: SelectGodModel?,
            ownGod: SelectGodModel?
        ): GodAvatarListFragment {
            return GodAvatarListFragment().apply {
                val args = Bundle().apply {
                    putInt("tab_number", tabNumber)
                    putSerializable("selected_god", selectedGod)
                    putString("aarti_anim_url", aartiAnimUrl)
                    putString("aarti_song_url", aartiSongUrl)
                    putSerializable("own_god", ownGod)
                }
                arguments = args
            }
        }
    }

    // ── ThaliDrag analytics event ───────────────────────────────────────────
    private fun fireThaliDragEvent() {
        runCatching {
            // The return leaves fireThaliDragEvent itself, so nothing is logged when the fragment
            // is detached or has no view.
            if (!isAdded || view == null || activity == null) return
            analyticsInstance.logEvent(
                eventName = "mandir_thali",
                eventType = "user",
                eventSubType = "click",
                source = "mandir",
                godId = selectedGodModel?.id,
                godType = sharedViewModel.currentGodType,
                godPosition = sharedViewModel.currentGodPosition.toString(),
                godAvatarCode = getCurrentAvatar()?.avatarCode,
                customParams = JSONObject()
                    .put("god_id", selectedGodModel?.id)
                    .put("god_position", sharedViewModel.currentGodPosition.toString())
                    .put("god_type", sharedViewModel.currentGodType)
                    .put("god_avatar_code", getCurrentAvatar()?.avatarCode)
            )
        }
    }


    private fun getArgs() {

        // Runs at most once per view: once avatars are loaded the arguments are not read again,
        // which keeps later edits to selectedGodModel from being overwritten by the bundle copies.
        if (!isAdded || view == null || avatarArrayList.isNotEmpty()) return
        arguments?.let { bundle ->
            godPosition = bundle.getInt("tab_number")
            val godModel = bundle.getSerializable("selected_god") as? SelectGodModel
            // Works on a copy so later changes to the selected god do not touch the object kept in
            // the arguments bundle.
            selectedGodModel = godModel?.copy()
            ownGodSelectModel = when (selectedGodModel) {
                null -> null
                else -> {
                    // Only a user-uploaded god is tracked as the own-god selection; any other god
                    // leaves ownGodSelectModel null.
                    if (!selectedGodModel!!.isUserUploaded) null else selectedGodModel!!.copy()
                }
            }
            avatarArrayList.clear()
            avatarArrayList.addAll(selectedGodModel?.avatars ?: arrayListOf())
            aartiAnimUrl = bundle.getString("aarti_anim_url") ?: ""
            aartiSongUrl = bundle.getString("aarti_song_url") ?: ""

            ownGod = (arguments?.getSerializable("own_god") as? SelectGodModel)?.copy()

            sharedViewModel.setCurrentGodData(selectedGodModel)

            val notifData = observerUtil.getNotifData()

            // Any pending notification data switches the analytics source from avatar swipe to
            // notification for this fragment.
            if (notifData != null) {
                source = "notification"
            }
        }

    }

    // Avatar at the first fully visible position, wrapping around the avatar list.
    private fun getCurrentAvatar(): GodAvatars? {
        // Returns null when no item is fully visible (position -1) or the layout manager is not
        // set yet, so analytics then log a null avatar code.
        val position = layoutManager?.findFirstCompletelyVisibleItemPosition()
            ?.takeIf { it != -1 } ?: return null
        return runCatching {
            sharedViewModel.setCurrentAvatarPos(position)
            // Modulo keeps the index inside the avatar list, so a layout position past the end
            // maps back to an avatar; if the list is empty the division throws and runCatching
            // turns it into null.
            avatarArrayList[position % avatarArrayList.size]
        }.getOrNull()
    }

    private fun getGodModelArgs() {
        try {
            // API 33 added the typed getSerializable; older releases need the untyped call plus a
            // safe cast, which yields null on a type mismatch.
            selectedGodModel = if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getSerializable("selected_god", SelectGodModel::class.java)
            } else {
                arguments?.getSerializable("selected_god") as? SelectGodModel
            }
        } catch (e: Exception) {
        }
    }

    private fun getMusicNudgeCountFromConfig() {
        // Bound to the view lifecycle, so config updates stop when the view is destroyed.
        remoteConfigDatabase.getAppConfigDao().getAll()
            .observe(viewLifecycleOwner, ConfigObserver())
    }

    private fun getTimeInMMSS(millis: Long): String {
        val unit = TimeUnit.MILLISECONDS
        return String.format(
            "%02d:%02d",
            unit.toMinutes(millis),
            unit.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(millis))
        )
    }

    private suspend fun handleToolItem(
        item: Tool,
        currentSelectedToolCode: String?,
        loadGarland: Boolean,
        index: Int
    ) {
        try {
            // In this variant there are no carpet item views to draw into, so tool items are
            // skipped.
            if (carpetItemViews == null && sharedViewModel.mandirVariant == "new_mandir_variant_2") {
                return
            }
            // The state "100" attachment takes priority over the item's default attachment when
            // present.
            val attachment = item.property?.states?.get("100") ?: item.attachment
            if (item.category == "offering" || item.category == "ignitable" || item.category == "vishesh") {
                if (attachment?.url.isNullOrEmpty()) return
                // index must be a valid position in carpetItemViews; an out-of-range index or null
                // list throws and is logged by the catch below.
                val itemView = carpetItemViews!![index]
                itemView.loadImage(attachment?.url, false)
                if (item.property?.dimensions == null) return
                val dimensions = item.property.dimensions!!
                // Waits for the size to be applied before the selected tool's details are saved
                // from this view.
                setViewDimensions(itemView, dimensions).join()
                if (currentSelectedToolCode == item.code) {
                    itemView.invisible()
                    // Global tools get a longer pause before their state is saved
                    delay(if (item.isGlobal == true) 1000L else 500L)
                    saveDetailsOfCurrentSelectedTool(itemView)
                }
            } else if (item.category == "garland" && loadGarland) {
                // A god with the all-zero id never gets a garland.
                if (selectedGodModel?.id != "00000000-0000-0000-0000-000000000000") {
                    item.attachment?.url?.let { url ->
                        binding?.garlandImage?.y = 0f
                        binding?.garlandImage?.loadImage(url, false)
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.log("ToolsAnim: Exception $e")
        }
    }

    private fun hideMandirViews() {
        // Leaves aarti mode first and clears showPillAfterAarti so the pill is not brought back
        // after the mandir is hidden.
        if (aartiMode.isEnabled == true) {
            showPillAfterAarti = false
            togglePaidAartiMode()
        }
        binding?.mandirFrame?.gone()
        if (binding?.garlandImage?.visibility == View.VISIBLE) {
            // Clears the garland drawable only when it is showing.
            binding?.garlandImage?.setImageResource(0)
        }
        binding?.mandirLayout?.gone()
        binding?.pillLayout?.gone()
        binding?.bottomLayout?.gone()
    }

    val animHandler: Handler by inject()

}
