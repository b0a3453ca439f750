/*
 * Shows the user's phone contacts on two tabs, registered and not registered, lets the user share
 * an invite or referral message with a contact, and keeps the stored contact list in step with the
 * device and the server. onViewCreated copies the navigation arguments into the activity-scoped
 * view model and observes the app-config table. The first config emission loads the stored
 * contacts. onAllContactsLoaded then splits them and posts them to the view model's LiveData, and
 * checkForNewContactsAndUpdate merges in new device contacts and sends expired ones for a
 * background refresh. A share click from a tab page asks the view model for share text.
 * shareOnWhatsApp then shares an image or text at once, or downloads a video and finishes the
 * share in onDownloadComplete, which is registered only between onResume and onPause.
 */
package com.fennevia.v2.mynetwork.ui

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import databinding.MyNetworkContactsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.abtest.AppConfig
import com.fennevia.v2.abtest.LanguageFeatureConfig
import com.fennevia.v2.abtest.Referral
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.db.RemoteConfigDatabaseProvider
import com.fennevia.v2.common.loadSVGImage
import com.fennevia.v2.intermediatesharingscreen.model.IntermediateShareRequestBody
import com.fennevia.v2.intermediatesharingscreen.model.ShareAppResponse
import com.fennevia.v2.intermediatesharingscreen.util.SharingScreenUtil
import com.fennevia.v2.mynetwork.model.configresponse.MyNetwork
import com.fennevia.v2.mynetwork.model.configresponse.ShareCta
import com.fennevia.v2.mynetwork.model.configresponse.ShareMedia
import com.fennevia.v2.mynetwork.model.contactrequest.ContactDetails
import com.fennevia.v2.mynetwork.model.contactrequest.ContactNumbersRequestBody
import com.fennevia.v2.mynetwork.model.contactrequest.ContactRequestBody
import com.fennevia.v2.mynetwork.model.contactresponse.Contact
import com.fennevia.v2.mynetwork.util.MyNetworkUtil
import com.fennevia.v2.mynetwork.viewmodel.MyNetworkContactsViewModel
import app.preferences.AppPreferences
import network.Resource
import network.ResourceStatus
import logging.AppLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Implements OnViewPagerActionListener because ContactsViewPagerAdapter passes this fragment to
 * every tab page, and those pages report share clicks back through setOnShareClickListener.
 */
class MyNetworkContactsFragment :
    Fragment(),
    MyNetworkContactsViewPagerFragment.OnViewPagerActionListener {

    /**
     * Scoped to the activity, so its fields and LiveData outlive this fragment and are shared with
     * other fragments of the same activity; that is why onDestroy resets isApiCalled by hand.
     */
    val viewModel: MyNetworkContactsViewModel by activityViewModel()
    lateinit var binding: MyNetworkContactsBinding
    private val prefs: AppPreferences by inject()
    private val analytics: Analytics by inject()
    private val remoteConfigDatabase: RemoteConfigDatabaseProvider by inject()
    private val navArguments: MyNetworkContactsFragmentArgs by navArgs()
    private var isContactAccessEventTriggered: Boolean = false
    private var userPropertiesString: String? = null

    private var shareCta: ShareCta? = null
    /**
     * Set to true after the first contacts result is handled; onAppConfigLoaded checks it so that
     * later emissions of the config table do not reload contacts or add more observers.
     */
    private var isAppCongfigloaded: Boolean = false
    private var myNetwork: MyNetwork? = null
    private var inviteDeeplink: String? = null
    private var referredCount: String? = null
    private var referredPMCount: String? = null
    private var userPropertiesItems: HashMap<String, String>? = null
    /**
     * Merged list of stored and newly found device contacts; registeredContacts and
     * nonRegisteredContacts are always rebuilt from it through
     * MyNetworkUtil.separateRegisteredContacts.
     */
    private var allContacts: ArrayList<Contact> = arrayListOf()
    private var registeredContacts: ArrayList<Contact> = arrayListOf()
    /**
     * Also shrunk by updateRegisteredList and addRegisteredList whenever the server reports one of
     * these numbers as registered.
     */
    var nonRegisteredContacts: ArrayList<Contact> = arrayListOf()
    private var registeredUsersCount: Int = 0
    /**
     * Id returned by viewModel.downloadVideo; onDownloadComplete compares the broadcast's id with
     * it so that only this video's completion triggers a share. It stays 0 until a video is
     * requested.
     */
    private var downloadId: Long = 0L
    /**
     * shareText, phoneNumber and isWhatsAppAvailable are cached here because a video share
     * finishes later, in the download receiver, and not in shareOnWhatsApp.
     */
    private var shareText: String? = null
    private var phoneNumber: String? = null
    private var isWhatsAppAvailable: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MyNetworkContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the view model outlives this fragment, the flag is cleared here so that the next
        // visit again takes the registered count from the navigation arguments in getNavArgs.
        viewModel.isApiCalled = false
    }

    override fun onPause() {
        super.onPause()

        // If the fragment is no longer attached, requireContext would throw, so the view and
        // receiver cleanup is skipped.
        if (!isAdded) {
            return
        }

        // Hide progress bar
        binding.progressBar.visibility = View.GONE

        // Unregister the broadcast receiver
        requireContext().unregisterReceiver(onDownloadComplete)
    }

    /**
     * Registration here pairs with unregistration in onPause, so download-complete broadcasts are
     * handled only while the screen is resumed; a download that finishes while paused triggers no
     * share.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onResume() {
        super.onResume()
        requireContext().registerReceiver(onDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before fireContactImpression, which reads referredCount, referredPMCount and
        // viewModel.registeredUsersCount that getNavArgs sets.
        getNavArgs()
        fireContactImpression()

        // Loading is asynchronous, so the UI and click handlers below are set up before any
        // contacts arrive.
        getContactsFromDB()
        setupUI()
        onClicks()
    }

    fun getNavArgs() {
        shareCta = navArguments.shareCta
        myNetwork = navArguments.myNewtork
        inviteDeeplink = navArguments.inviteDeeplink
        referredCount = navArguments.referredCount
        referredPMCount = navArguments.referredPMCount
        registeredUsersCount = navArguments.registeredContacts

        userPropertiesString = navArguments.userProperties
        // Gson parses the JSON string into a map; for a null string fromJson returns null, and
        // getShareText then falls back to an empty map.
        userPropertiesItems = Gson().fromJson(userPropertiesString, HashMap::class.java) as HashMap<String, String>?

        viewModel.shareCta = shareCta
        viewModel.inviteCtaStates = myNetwork?.inviteCtaStates
        viewModel.defaultProfilePic = myNetwork?.defaultProfilePictureUrl
        viewModel.memberNotJoinedText = myNetwork?.memberNotConnectedText
        viewModel.userProperties = userPropertiesItems

        viewModel.referredCount = referredCount
        viewModel.referredPMCount = referredPMCount

        if (!viewModel.isApiCalled) { // get no. of registered users from navArgs when API call hasn't happened
            viewModel.registeredUsersCount = registeredUsersCount
        }
    }

    /**
     * Reports how many device contacts were read. Analytics errors are logged and swallowed so
     * that the contact sync coroutine that calls this keeps running.
     */
    private fun fireContactAccessEvent(value: Int) {
        try {
            analytics.logEvent(
                "referral_ctc_accessed",
                eventType = "app",
                location = "referral_section",
                attr1 = value.toString(),
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("contacts_count", value),
            )
        } catch (exception: Exception) {
            AppLogger.e("Event referral_ctc_accessed Error : $exception")
        }
    }

    /**
     * attr3 and sm_contact_count carry the navigation-argument count on first entry, or the count
     * set by updateRegisteredList after an API call in this activity; api_called tells which of
     * the two it is.
     */
    private fun fireContactImpression() {
        try {
            analytics.logEvent(
                "referral_my_ctc_imp",
                subType = "impression",
                eventType = "user",
                location = "referral_section",
                attr1 = referredCount,
                attr2 = referredPMCount,
                attr3 = viewModel.registeredUsersCount.toString(),
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("current_referral_count", referredCount)
                    .put("current_earned_referral_bonus", referredPMCount)
                    .put("sm_contact_count", viewModel.registeredUsersCount)
                    .put("api_called", if (viewModel.isApiCalled) "yes" else "no"),
            )
        } catch (exception: Exception) {
            AppLogger.e("Event referral_my_ctc_imp Error : $exception")
        }
    }

    // region UI
    private fun getContactsFromDB() {
        // Observed with the view's lifecycle; every emission goes to onAppConfigLoaded, but only
        // the ones before the first contacts load have any effect.
        remoteConfigDatabase.getAppConfigDao().getAll().observe(viewLifecycleOwner) { onAppConfigLoaded(this, it) }
    }

    /**
     * The language read from prefs selects the per-language config, and the referral buffers and
     * size limits are taken from that config.
     */
    private fun getSelectedLanguageAppConfig(appConfig: AppConfig?): LanguageFeatureConfig? {
        val selectedLanguage = Utils.getSelectedLanguage(prefs)
        return Utils.getSelectedLanguageConfig(selectedLanguage, appConfig)
    }

    /**
     * Merges device contacts into the stored list, republishes both partitions and starts server
     * refreshes for entries whose sync time has expired. Runs in lifecycleScope, so it is
     * cancelled when the fragment is destroyed.
     */
    private fun checkForNewContactsAndUpdate(
        currentContacts: List<Contact>,
        referralConfig: Referral?,
    ) {
        // A LinkedHashSet keeps device order and drops duplicates by Contact equality before
        // insertion.
        val contactsToBeInserted = LinkedHashSet<Contact>()
        lifecycleScope.launch {
            // Checked inside the coroutine because the fragment may detach before it starts, and
            // requireContext would then throw.
            if (!isAdded) return@launch
            val temp = viewModel.retrieveAllContacts(requireContext())

            fireContactAccessEvent(temp.size)
            // Deleting every number that is already stored leaves only new device contacts; for
            // example, device A, B, C against stored A, B leaves only C to insert and append.
            currentContacts.forEach { contact ->
                if (temp.containsKey(contact.phoneNumber)) {
                    temp.remove(contact.phoneNumber)
                }
            }
            temp.values.forEach {
                contactsToBeInserted.add(it)
                allContacts.add(it)
            }
            viewModel.insertAll(ArrayList(contactsToBeInserted))
            // Re-sorting by contactName after appending puts the new contacts in alphabetical
            // order rather than at the end.
            allContacts = ArrayList(allContacts.toList().sortedBy { it.contactName })
            val partitionedList = MyNetworkUtil.separateRegisteredContacts(allContacts)
            registeredContacts = partitionedList.first
            nonRegisteredContacts = partitionedList.second
            // Registered contacts are posted only when there are some, while non-registered ones
            // are always posted, even when the list is empty.
            if (registeredContacts.isNotEmpty()) {
                viewModel.registeredContacts.postValue(registeredContacts)
            }
            viewModel.nonRegisteredContacts.postValue(nonRegisteredContacts)

            // The language is "en" when language_mode_on is set, otherwise selected_language with
            // "hi" as default. A change from the value stored under contact_selected is saved and
            // marks a toggle, which only the registered-contact expiry check receives.
            var isLanguageToggled = false
            val language = if (prefs.getBoolean("language_mode_on")) {
                "en"
            } else {
                prefs.getString("selected_language", "hi") ?: "hi"
            }
            if (prefs.getString("contact_selected", "") != language) {
                prefs.putString("contact_selected", language)
                isLanguageToggled = true
            }
            // Missing referral config gives buffers of 0 and a batch limit of 10. Both calls below
            // receive nonRegisteredContactsApiSizeLimit as their limit.
            val expiredRegisteredUsersPhoneNumbers = MyNetworkUtil.getExpiredContactNumbers(
                referralConfig?.registeredContactsBuffer ?: 0,
                registeredContacts,
                isLanguageToggled,
            )
            val expiredNonRegisteredUsers = MyNetworkUtil.getExpiredContactDetails(
                referralConfig?.nonRegisteredContactsBuffer ?: 0,
                nonRegisteredContacts,
            )

            callRegisteredContactsAPIAndUpdateSyncTime(
                expiredNonRegisteredUsers,
                referralConfig?.nonRegisteredContactsApiSizeLimit ?: 10,
            )
            callUpdatedUserPropertiesAPIAndUpdateSyncTime(
                expiredRegisteredUsersPhoneNumbers,
                referralConfig?.nonRegisteredContactsApiSizeLimit ?: 10,
            )
        }
    }

    /**
     * Starts the property sync on the IO dispatcher only when there are expired numbers.
     * updateAndGetAllContacts is called in any case and does not wait for the launched sync.
     */
    private fun callUpdatedUserPropertiesAPIAndUpdateSyncTime(
        summaryContactRequestPair: Pair<ArrayList<String?>, ArrayList<Contact?>>,
        maxNonRegisteredContactsToBeUpdated: Int,
    ) {
        if (summaryContactRequestPair.first.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                syncUpdatedUserProperties(
                    summaryContactRequestPair,
                    maxNonRegisteredContactsToBeUpdated,
                )
            }
        }
        viewModel.updateAndGetAllContacts()
    }

    /**
     * Same pattern for non-registered contacts whose details have expired: a background sync when
     * the list is not empty, then an immediate updateAndGetAllContacts.
     */
    private fun callRegisteredContactsAPIAndUpdateSyncTime(
        summaryContactRequestPair: Pair<ArrayList<ContactDetails>, ArrayList<Contact?>>,
        maxNonRegisteredContactsToBeUpdated: Int,
    ) {
        if (summaryContactRequestPair.first.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                syncRegisteredContacts(
                    summaryContactRequestPair,
                    maxNonRegisteredContactsToBeUpdated,
                )
            }
        }
        viewModel.updateAndGetAllContacts()
    }

    /**
     * Sends the numbers to the server and does nothing if the call fails or returns no registered
     * contacts. Otherwise it saves each user's properties, copies the local name onto the returned
     * entry and drops that number from nonRegisteredContacts. The returned list then replaces the
     * registered LiveData and sets the count.
     */
    suspend fun updateRegisteredList(numbers: List<String?>) {
        val resource = viewModel.getUpdatedUserProperties(ContactNumbersRequestBody(ArrayList(numbers)))
        if (resource.status != ResourceStatus.SUCCESS) return
        val data = resource.data?.data?.registeredContacts ?: return

        for ((index, users) in data.iterator().withIndex()) {
            viewModel.updateProperties(users.properties, users.phoneNumber)
            // The name is looked up in the local registeredContacts by phone number; it becomes
            // null when no local entry matches.
            data[index].contactName =
                registeredContacts.find { (it?.phoneNumber == users.phoneNumber) }
                    ?.contactName
            // removeIf needs API 24. The older branch removes only the first match and breaks at
            // once, so the iterator is never advanced after the list changes.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                val iterator = nonRegisteredContacts.iterator()
                while (iterator.hasNext()) {
                    val nonRegisteredContact = iterator.next()
                    if (nonRegisteredContact?.phoneNumber == users.phoneNumber) {
                        nonRegisteredContacts.remove(nonRegisteredContact)
                        break
                    }
                }
            } else {
                nonRegisteredContacts.removeIf { it?.phoneNumber == users.phoneNumber }
            }
        }
        // postValue works from any thread, which matters because this suspend function can be
        // called from a background dispatcher.
        viewModel.registeredContacts.postValue(data)
        viewModel.registeredUsersCount = data.size
    }

    /**
     * Looks up which of the given contacts are registered. Unlike updateRegisteredList, it does
     * not post the returned list: it saves the properties, removes the matching numbers from
     * nonRegisteredContacts, then calls updateAndGetAllContacts. On failure or empty data nothing
     * changes.
     */
    suspend fun addRegisteredList(contactDetails: List<ContactDetails>) {
        val resource = viewModel.getRegisteredContacts(ContactRequestBody(ArrayList(contactDetails)))
        if (resource.status != ResourceStatus.SUCCESS) return
        val data = resource.data?.data?.registeredContacts ?: return

        for (users in data) {
            viewModel.updateProperties(users.properties, users.phoneNumber)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                val iterator = nonRegisteredContacts.iterator()
                while (iterator.hasNext()) {
                    val nonRegisteredContact = iterator.next()
                    if (nonRegisteredContact?.phoneNumber == users.phoneNumber) {
                        nonRegisteredContacts.remove(nonRegisteredContact)
                        break
                    }
                }
            } else {
                nonRegisteredContacts.removeIf { it?.phoneNumber == users.phoneNumber }
            }
        }
        viewModel.updateAndGetAllContacts()
    }

    private fun onClicks() {
        // The listeners call static companion helpers that take the fragment explicitly.
        binding.ivBackArrow.setOnClickListener { onBackClick(this) }

        binding.cvSearch.setOnClickListener { onSearchClick(this) }
    }

    /**
     * Expects the TabLayout's first child to be the ViewGroup holding the tab views. It sets 48 px
     * left and right margins on each tab, since layout-param margins are in pixels, then requests
     * a layout. If that child is not a ViewGroup, nothing changes.
     */
    private fun reduceMarginsInTabs(tabLayout: TabLayout) {
        val tabStrip: View = tabLayout.getChildAt(0)
        if (tabStrip is ViewGroup) {
            val tabCount = tabStrip.childCount
            for (i in 0 until tabCount) {
                val tabView: View = tabStrip.getChildAt(i)

                val layoutParams = tabView.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.leftMargin = 48
                    layoutParams.rightMargin = 48
                }
            }
            tabLayout.requestLayout()
        }
    }

    /**
     * With one hint the text is set directly. With several, a SearchBarHintRunnable is built on
     * the main thread with the hint list, a new IntRef starting at 0 and a main-looper handler,
     * and run once. A null or empty hint list leaves the text unchanged.
     */
    private fun setSearchBarHints() {
        val searchBarHints = myNetwork?.searchBar?.text

        if (searchBarHints?.size == 1) {
            binding.tvSearch.text = searchBarHints.single()
        } else if (searchBarHints != null && searchBarHints.size >= 1) {
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    val handler = Handler(Looper.getMainLooper())
                    val runnable = SearchBarHintRunnable(
                        this@MyNetworkContactsFragment,
                        myNetwork?.searchBar?.text,
                        Ref.IntRef(),
                        handler,
                    )
                    runnable.run()
                } catch (exception: Exception) {
                    AppLogger.e("Search Bar Hint Error : $exception")
                }
            }
        }
    }

    private fun setupUI() {
        binding.tvHeader.text = myNetwork?.headerText

        binding.ivSearchIcon.loadSVGImage(myNetwork?.searchBar?.iconUrl)
        setSearchBarHints()

        setupViewPager()
    }

    /**
     * The pager is set up only when exactly two tabs are configured, matching the adapter's fixed
     * count of 2; otherwise it gets no adapter.
     */
    private fun setupViewPager() {
        if (myNetwork?.tabs?.size == 2) {
            // Uses childFragmentManager and the view's lifecycle so that the tab pages are tied to
            // this fragment's view.
            binding.vpContacts.adapter = ContactsViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

            TabLayoutMediator(
                binding.tlContacts,
                binding.vpContacts,
            ) { tab, position -> configureTab(this, tab, position) }.attach()
            reduceMarginsInTabs(binding.tlContacts)

            // After a 100 ms delay, the tab at index 1 is selected in both the TabLayout and the
            // pager, so the screen opens on the second tab.
            lifecycleScope.launch {
                delay(100)
                binding.tlContacts.setScrollPosition(1, 0f, true)
                binding.vpContacts.currentItem = 1
            }
        }
    }

    /**
     * Acts only when viewModel.isSharedCtaClicked is set, and clears it at once, so repeated
     * emissions for one click share once. IMAGE and any other type share right away; VIDEO only
     * starts a download and stores its id, and the share happens later in onDownloadComplete. A
     * null mediaType falls to the text branch.
     */
    private fun shareOnWhatsApp(
        text: String?,
        media: ShareMedia,
        phoneNumber: String?,
    ) {
        if (!viewModel.isSharedCtaClicked) return
        viewModel.isSharedCtaClicked = false
        val pm = requireContext().packageManager
        isWhatsAppAvailable = MyNetworkUtil.isWhatsAppInstalled(pm)
        shareText = text
        this.phoneNumber = phoneNumber

        when (media.mediaType) {
            "IMAGE" -> {
                viewModel.shareImage(media.mediaUrl, requireContext(), text, isWhatsAppAvailable, phoneNumber)
            }

            "VIDEO" -> {
                downloadId = viewModel.downloadVideo(media.mediaUrl, requireContext())
            }

            else -> {
                viewModel.shareText(requireContext(), text, isWhatsAppAvailable, phoneNumber)
            }
        }
    }

    /**
     * Hides the progress bar on every download-complete broadcast but shares only when the id
     * matches. getUriForDownloadedFile yields null for a download that did not succeed, and then
     * nothing is shared.
     */
    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding.progressBar.visibility = View.GONE
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                try {
                    val downloadManager =
                        requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                    val videoUri: Uri? = downloadManager?.getUriForDownloadedFile(downloadId)

                    videoUri?.let {
                        viewModel.shareVideo(it, requireContext(), shareText, isWhatsAppAvailable, phoneNumber)
                    }
                } catch (e: Exception) {
                    // Still inside the receiver; if the fragment has detached, requireContext and
                    // getString would throw, so the error toast is skipped.
                    if (!isAdded) return
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    // endregion

    // region Deeplink
    override fun setOnShareClickListener(contact: Contact?, isProfileImageClicked: Boolean, isReferral: Boolean) {
        // Entry point for tab pages: each share click builds a request and fetches the share text.
        getShareText(contact, isProfileImageClicked, isReferral)
    }

    /**
     * A profile-image click sends the contact's property counts keyed by property type, the
     * shareCta deeplink and subcategory referral_message. Any other click sends the
     * navigation-argument user properties, the invite deeplink, and invitation_reminder when
     * isReferral is set, else invitation.
     */
    private fun getShareText(
        contact: Contact?,
        isProfileImageClicked: Boolean,
        isReferral: Boolean,
    ) {
        var properties: HashMap<String, String>
        val deeplink: String?
        val subCategory: String

        if (isProfileImageClicked) {
            properties = hashMapOf()
            contact?.properties?.userPropertiesInUserInfo?.forEach {
                properties[it.propertyType.toString()] = it.count.toString()
            }
            deeplink = shareCta?.deeplink
            subCategory = "referral_message"
        } else {
            // This is the same map object held in userPropertiesItems and
            // viewModel.userProperties, so the contact_name written below stays in it and is
            // overwritten on each click.
            properties = userPropertiesItems ?: hashMapOf()
            deeplink = inviteDeeplink
            subCategory = if (isReferral) {
                "invitation_reminder"
            } else {
                "invitation"
            }
        }

        // For a null contact or name, toString yields the text "null".
        properties["contact_name"] = contact?.contactName.toString()

        // A null or empty code makes the branch below show an error toast and send no request.
        val code = SharingScreenUtil.getCode(
            "referral",
            subCategory,
            "1",
        )
        val body = IntermediateShareRequestBody(
            "referral",
            subCategory,
            properties,
            "default",
            deeplink,
            prefs.getString("encrypted_user_id", ""),
            "1",
        )

        if (code.isNullOrEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
        } else {
            val previousShareText = viewModel.shareText.value
            viewModel.getShareText(code, body)
            // Each click replaces the previous observer, and the value cached before the click is
            // skipped. The isSharedCtaClicked flag in shareOnWhatsApp limits each click to a single share.
            viewModel.shareText.removeObservers(viewLifecycleOwner)
            viewModel.shareText.observe(viewLifecycleOwner) {
                if (it !== previousShareText) onShareTextLoaded(this, contact, it)
            }
        }
    }
    // endregion

    inner class ContactsViewPagerAdapter(
        fa: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(fa, lifecycle) {
        /**
         * Fixed at 2, which is why setupViewPager attaches this adapter only when the config has
         * exactly two tabs.
         */
        override fun getItemCount(): Int = 2

        /**
         * Each page gets the tab config at its position, this fragment as its action listener and
         * the loading info.
         */
        override fun createFragment(position: Int): Fragment = if (myNetwork?.tabs?.get(position)?.type == "REGISTERED_USERS_LIST") {
            MyNetworkContactsViewPagerFragment(
                myNetwork?.tabs?.get(position),
                this@MyNetworkContactsFragment,
                myNetwork?.loadingInfo,
            )
        } else {
            MyNetworkContactsViewPagerFragment(
                myNetwork?.tabs?.get(position),
                this@MyNetworkContactsFragment,
                myNetwork?.loadingInfo,
            )
        }
    }

    /**
     * Helpers receive the fragment as a parameter; being in the same class, they can read and
     * write its private members.
     */
    companion object {
        @JvmStatic
        private fun onBackClick(fragment: MyNetworkContactsFragment) {
            fragment.findNavController().popBackStack()
        }

        @JvmStatic
        private fun configureTab(
            fragment: MyNetworkContactsFragment,
            tab: TabLayout.Tab,
            position: Int,
        ) {
            // The title comes from the tab config at the same position and is null when tabs are
            // missing.
            tab.text = fragment.myNetwork?.tabs?.get(position)?.title
        }

        /**
         * A non-null list replaces allContacts, is split and posted, non-empty partitions only,
         * and then goes through the device merge. In every case the loaded flag is set and null is
         * posted to the contacts LiveData after handling.
         */
        @JvmStatic
        private fun onAllContactsLoaded(
            fragment: MyNetworkContactsFragment,
            config: LanguageFeatureConfig?,
            contacts: List<Contact>?,
        ) {
            if (contacts != null) {
                AppLogger.tag("Contactz").d("get all $contacts")
                fragment.apply {
                    allContacts = ArrayList(contacts)
                    val partitionedList = MyNetworkUtil.separateRegisteredContacts(allContacts)
                    registeredContacts = partitionedList.first
                    nonRegisteredContacts = partitionedList.second

                    if (registeredContacts.isNotEmpty()) {
                        viewModel.registeredContacts.postValue(registeredContacts)
                    }
                    if (nonRegisteredContacts.isNotEmpty()) {
                        viewModel.nonRegisteredContacts.postValue(nonRegisteredContacts)
                    }
                    checkForNewContactsAndUpdate(
                        contacts,
                        config?.referral,
                    )
                }
            }
            fragment.isAppCongfigloaded = true
            fragment.viewModel._allContacts.postValue(null)
        }

        @JvmStatic
        private fun onAppConfigLoaded(fragment: MyNetworkContactsFragment, appConfig: AppConfig?) {
            // Once contacts have been handled, further config emissions are ignored. The language
            // config used for the merge is the one resolved from the first emission.
            if (!fragment.isAppCongfigloaded) {
                val selectedLanguageAppConfig = fragment.getSelectedLanguageAppConfig(appConfig)
                // getAllContacts starts the load, and the result arrives through the allContacts
                // observer, bound to the view's lifecycle.
                fragment.viewModel.getAllContacts()
                fragment.viewModel.allContacts.observe(fragment.viewLifecycleOwner) {
                    onAllContactsLoaded(fragment, selectedLanguageAppConfig, it)
                }
            }
        }

        @JvmStatic
        private fun onShareTextLoaded(
            fragment: MyNetworkContactsFragment,
            contact: Contact?,
            resource: Resource<ShareAppResponse?>,
        ) {
            // On success, the WhatsApp entry of the response supplies the text and an attachment
            // type and URL, either of which may be null; any other status shows an error toast.
            if (resource.status == ResourceStatus.SUCCESS) {
                val whatsAppShareText = MyNetworkUtil.getWhatsAppShareText(resource.data?.data)
                fragment.shareOnWhatsApp(whatsAppShareText?.text, ShareMedia(whatsAppShareText?.attachmentType, whatsAppShareText?.attachmentUrl), contact?.phoneNumber)
            } else {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            }
        }

        /**
         * Passes the share CTA, invite states, deeplink, search bar config and default picture to
         * the search screen. It navigates only when checkCurrentDestinationFragment confirms this
         * fragment's destination id, so a tap made after leaving that destination does not
         * navigate again.
         */
        @JvmStatic
        private fun onSearchClick(fragment: MyNetworkContactsFragment) {
            val directions = MyNetworkContactsFragmentDirections.actionMyNetworkContactsFragmentToMyNetworkSearchContactsFragment()
            directions.setShareCta(fragment.shareCta)
            directions.setInviteCtaStates(fragment.myNetwork?.inviteCtaStates)
            directions.setInviteDeeplink(fragment.inviteDeeplink)
            directions.setSearchBar(fragment.myNetwork?.searchBar)
            directions.setDefaultProfilePic(fragment.myNetwork?.defaultProfilePictureUrl)
            if (fragment.findNavController().checkCurrentDestinationFragment(R.id.myNetworkContactsFragment)) {
                fragment.findNavController().navigate(directions)
            }
        }
    }
}
