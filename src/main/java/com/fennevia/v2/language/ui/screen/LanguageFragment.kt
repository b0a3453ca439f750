/*
 * Shows a language picker and, once a locale change is broadcast, resets local data and restarts
 * the app. When the fragment has arguments, onViewCreated logs an impression, checks connectivity
 * and fills a RecyclerView from the remote-config multi-language table. The rows are a toolbar
 * row, an optional language-mode row, a live-language section and a coming-soon section. The
 * adapter reports a pick through languageSelected, which shows a loading overlay. The receiver is
 * registered only between onResume and onPause. On the locale-changed action it reseeds the
 * database, resets preferences, stores tutorial config and relaunches MainActivity.
 */
package com.fennevia.v2.language.ui.screen

import androidx.core.app.ActivityCompat
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentLanguageBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Utils
import com.fennevia.model.GodListModel
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.common.db.RemoteConfigDatabaseProvider
import com.fennevia.v2.common.util.GsonUtils
import com.fennevia.v2.language.data.model.LanguageCallback
import com.fennevia.v2.language.data.model.LanguageConfig
import com.fennevia.v2.language.data.model.LanguageModel
import com.fennevia.v2.language.data.model.MultiLanguageModel
import com.fennevia.v2.language.ui.adapter.MultiLanguageAdapter
import com.fennevia.v2.language.utils.LocalizeManager
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.uicomponents.convertDpToPx
import app.preferences.AppPreferences
import logging.AppLogger
import tracking.MixpanelTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.koin.android.ext.android.inject
import java.io.IOException
import java.io.InputStream

class LanguageFragment : Fragment(), LanguageCallback {
    /**
     * Each constant's name string, not the constant itself, is stored as the row type in
     * MultiLanguageModel, so renaming a constant changes the row type the adapter receives.
     */
    enum class LanguageType {
        toolbar,
        language_mode,
        live_language_list,
        inactive_language_list
    }

    /**
     * Values are compared by name against the "language_from_page" argument; only onboarding is
     * checked in this class.
     */
    enum class LanguageFrom {
        onboarding,
        god_selection,
        edit_language,
    }

    private val util = Utils()
    private val prefsInstance: AppPreferences by inject()
    private val localizeManager: LocalizeManager by inject()
    private val appDatabase: AppDatabaseProvider by inject()
    private val remoteConfigDatabase: RemoteConfigDatabaseProvider by inject()
    private val analyticsInstance: Analytics by inject()

    /**
     * The same list instance is handed to the adapter in setView and then cleared and refilled in
     * updateLanguageList before submitList.
     */
    lateinit var multiLanguageList: ArrayList<MultiLanguageModel>
    lateinit var multiLanguageAdapter: MultiLanguageAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    lateinit var binding: FragmentLanguageBinding
    /**
     * Captured from arguments in onCreate; when it is null, onViewCreated loads nothing and wires
     * no buttons.
     */
    private var bundle: Bundle? = null
    private var languageFromPage: String? = null

    // Reloads local data for the new locale and restarts the app from MainActivity
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Runs synchronously, so the database is reseeded before preferences are reset and the
            // tutorial config is read.
            loadGodDataIntoDB()
            // The stored ralmeto sign is reset to the string resource for gemini, and the
            // first-time flag is set again.
            clearPrefs()
            // Returns at once with a Job; the config observer is attached inside the launched
            // coroutine.
            setSelectedLanguageConfig()
            val intent = Intent(requireActivity(), MainActivity::class.java)
            startActivity(intent)
            // Finishes this activity and those below it in the task with the same affinity, so the
            // new MainActivity starts without the old screens behind it.
            ActivityCompat.finishAffinity(requireActivity())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onViewCreated relies on this copy being non-null.
        bundle = arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_language, container, false
        )
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The isAdded check avoids calling requireActivity after the fragment has been detached.
        if (isAdded) {
            requireActivity().unregisterReceiver(broadcastReceiver)
        }
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPause, so broadcasts are handled only while the fragment is resumed;
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action.
        ContextCompat.registerReceiver(
            requireActivity(),
            broadcastReceiver, IntentFilter(
                "ON_LOCALE_CHANGED_ACTION"
            ),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the list, the analytics event and all three click listeners are
        // skipped.
        if (bundle != null) {
            languageFromPage = bundle?.getString("language_from_page", "")
            checkNetworkAndPopulateView()
            val languageFrom = bundle?.getString("language_from_page", "")
            val languageSetEarlier = prefsInstance.getString("selected_language", "")
            // Both attr2 and previously_set_language read the language stored before any new pick,
            // or an empty string when none was saved.
            analyticsInstance.logEvent(
                "language_selection_impression",
                "user",
                "impression",
                "language_selection",
                attr1 = languageFrom,
                attr2 = languageSetEarlier,
                isMixpanelEvent = true, mixpanel = JSONObject().put(
                    "source_location",
                    bundle?.getString("language_from_page", "")
                ).put(
                    "previously_set_language",
                    prefsInstance.getString("selected_language", "")
                ),
            )
            // Retry reruns the whole connectivity check, and a connected check rebuilds the
            // adapter through setView.
            binding.retryButton.setOnClickListener {
                checkNetworkAndPopulateView()
            }
            binding.backButton.setOnClickListener {
                activity?.onBackPressed()
            }
            binding.closeButton.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * The loader is shown here but hidden only in updateLanguageList, so when offline the shimmer
     * keeps running behind the error view.
     */
    private fun checkNetworkAndPopulateView() {
        binding.loader.visibility = View.VISIBLE
        binding.loader.startShimmer()
        if (DeviceDetails.isNetConnected(requireContext())) {
            setView()
            binding.networkError.visibility = View.GONE

        } else {
            binding.networkError.visibility = View.VISIBLE
        }
    }

    private fun clearPrefs() {
        var ralmetoSign = getString(R.string.gemini)
        prefsInstance.putString("ralmeto_sign", ralmetoSign)
        prefsInstance.putBoolean("ralmeto_first_time", true)
    }

    private fun setSelectedLanguageConfig() = lifecycleScope.launch {
        // Global users always get "en-US"; other users get the value from util.getLanguageMode().
        val selectedLanguage = if (Utils.isGlobalUser(prefsInstance)) {
            "en-US"
        } else {
            util.getLanguageMode()
        }
        // For "hi" nothing is read or stored. Otherwise each missing step stops without writing:
        // no config, no entry for the language, no tutorial content, or a null JSON result.
        if (selectedLanguage != "hi") {
            remoteConfigDatabase.getAppConfigDao().getAll()
                .observe(viewLifecycleOwner) { appConfig ->
                    appConfig?.let { config ->
                        val selectedLanguageConfig =
                            Utils.getSelectedLanguageConfig(selectedLanguage, config)
                        selectedLanguageConfig?.let { selectedLanguageConfig ->
                            val tutorialContentList = selectedLanguageConfig.tutorialContent
                            tutorialContentList?.let { tutorialContent ->
                                GsonUtils.toJson(tutorialContent)?.let { jsonString ->
                                    prefsInstance.putString(
                                        "video_tut_cont_list",
                                        jsonString
                                    )
                                    // The profile property name includes the tutorial variant, so
                                    // each variant gets its own property key.
                                    MixpanelTracker.getInstance(requireContext())
                                        ?.userProfile
                                        ?.setProperty(
                                            "onboarding_tutorial_${tutorialContent.variant}",
                                            "experiment_variant "
                                        )
                                    prefsInstance.putInt(-1, "todays_last_viewed_god")
                                    AppLogger.log("VideoDownloadTest: In language selection config: $jsonString")
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Creates a fresh list, adapter and layout manager on each call, then attaches a new observer
     * to the multi-language table.
     */
    private fun setView() {
        multiLanguageList = ArrayList()
        multiLanguageAdapter = MultiLanguageAdapter(
            requireContext(),
            multiLanguageList,
            prefsInstance,
            analyticsInstance,
            bundle?.getString("language_from_page", ""),
            this,
            languageFromPage,
            localizeManager
        )
        linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.languageList.layoutManager = linearLayoutManager
        binding.languageList.adapter = multiLanguageAdapter
        // The observer fires on every change to the table. Global users get the en_US list with a
        // null config, so no language-mode row is added for them.
        remoteConfigDatabase.getMultiLanguageDao().getAll().observe(viewLifecycleOwner) { languageConfig ->
            if (Utils.isGlobalUser(prefsInstance)) {
                languageConfig?.accepted_languages_en_US?.let {
                    updateLanguageList(null, it)
                }
            } else {
                languageConfig?.accepted_languages?.let {
                    updateLanguageList(languageConfig, it)
                }
            }
        }

        // During onboarding the close button stays as laid out, and no toolbar-shadow scroll
        // listener is attached.
        if (languageFromPage != LanguageFrom.onboarding.name) {
            binding.closeButton.visibility = View.VISIBLE
            binding.languageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val firstVisibleItemPosition =
                        linearLayoutManager.findFirstVisibleItemPosition()
                    // The threshold is 60dp passed through convertDpToPx. With a null context it
                    // is 0, so any offset, even 0, shows the shadow. Past the first item the
                    // shadow is always shown.
                    if (firstVisibleItemPosition == 0) {
                        val offset = recyclerView.computeVerticalScrollOffset().toFloat()
                        val dpValue = context?.convertDpToPx(60F) ?: 0f

                        if (offset >= dpValue) {
                            binding.toolbarShadow.visibility = View.VISIBLE
                        } else {
                            binding.toolbarShadow.visibility = View.GONE
                        }
                    } else {
                        binding.toolbarShadow.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    /**
     * Splits the accepted languages into sections and submits the rebuilt row list. For example,
     * with en and hi live, ta not live and "hi" stored, the result is toolbar, language mode (when
     * a config is given), a live section with hi marked, and a coming-soon section with ta.
     */
    private fun updateLanguageList(
        languageConfig: LanguageConfig?,
        acceptedLanguages: List<LanguageModel>
    ) {
        val liveLanguages = ArrayList<LanguageModel>()
        val comingSoonLanguages = ArrayList<LanguageModel>()
        acceptedLanguages.forEach {
            // Any state other than exactly "live", including null, puts the language under coming
            // soon.
            if (it.state == "live") {
                it.comingSoon = false
                if (prefsInstance.getString(
                        "selected_language", ""
                    ) == it.value
                ) {
                    // This only sets the flag to true; it never clears a flag left from an earlier
                    // pass.
                    it.itemSelected = true
                }
                liveLanguages.add(
                    it
                )
            } else {
                it.comingSoon = true
                comingSoonLanguages.add(it)
            }
        }
        // Clearing keeps the adapter's list reference valid while its contents are replaced.
        multiLanguageList.clear()
        multiLanguageList.add(
            MultiLanguageModel(
                "", LanguageType.toolbar.name, ArrayList()
            )
        )
        languageConfig?.let {
            multiLanguageList.add(
                MultiLanguageModel(
                    "",
                    LanguageType.language_mode.name,
                    ArrayList(),
                    it.language_mode
                )
            )
        }
        // Empty sections are left out, so the list can hold just the toolbar row (plus the mode
        // row).
        if (liveLanguages.size > 0) {
            multiLanguageList.add(
                MultiLanguageModel(
                    getString(R.string.select_language_for_audio_video),
                    LanguageType.live_language_list.name,
                    liveLanguages
                )
            )
        }
        if (comingSoonLanguages.size > 0) {
            multiLanguageList.add(
                MultiLanguageModel(
                    getString(
                        R.string.coming_soon
                    ), LanguageType.inactive_language_list.name, comingSoonLanguages
                )
            )
        }
        // This is the only place the loader is stopped and hidden.
        multiLanguageAdapter.submitList(multiLanguageList)
        binding.loader.stopShimmer()
        binding.loader.visibility = View.GONE
    }

    /**
     * The overlay is not hidden anywhere here; the flow continues through the locale-changed
     * broadcast.
     */
    override fun languageSelected() {
        binding.loadingOverlay.visibility = View.VISIBLE
    }

    fun loadGodDataIntoDB() {
        // Blocks the calling thread until the IO work finishes.
        runBlocking(Dispatchers.IO) {
            appDatabase.db.clearAllTables()
            val godDao = appDatabase.selectGodModelDao
            // This read comes right after clearAllTables, so the seeding branch depends on what
            // the DAO returns for the emptied table.
            val storedGodListModel = godDao.getData()
            // Seed the god list from the bundled asset for the selected language
            if (storedGodListModel == null) {
                try {
                    val inputStream: InputStream =
                        resources.assets.open("godListModel_${prefsInstance.getString("selected_language", "hi")}.json")
                    val builder =
                        inputStream.bufferedReader().use {
                            it.readText()
                        }
                    AppLogger.log("jsonString: $builder")
                    val godListModel =
                        GsonUtils.getGson().fromJson(builder, GodListModel::class.java)
                    godDao.insert(godListModel)
                } catch (ioException: IOException) {
                    ioException.printStackTrace()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }
}
