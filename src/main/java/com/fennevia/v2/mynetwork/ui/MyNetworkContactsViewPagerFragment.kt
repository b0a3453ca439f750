/*
 * Shows one tab of a contacts list, either registered or non-registered contacts, with the kind
 * chosen by the tab type passed to the secondary constructor. Once the view exists it logs a tab
 * impression and shows a loading state. It then observes the matching list in the activity-scoped
 * view model, and each emission builds a fresh adapter, fills the description and hides the
 * loading views. A contact tap opens a user-info bottom sheet. A call-to-action tap logs
 * analytics, flags the view model, forwards to the pager listener and records a sync time for the
 * phone number.
 */
package com.fennevia.v2.mynetwork.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import databinding.MyNetworkContactsViewPagerBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.mynetwork.adapter.ContactAdapter
import com.fennevia.v2.mynetwork.model.configresponse.LoadingInfo
import com.fennevia.v2.mynetwork.model.configresponse.TabsItem
import com.fennevia.v2.mynetwork.model.contactresponse.Contact
import com.fennevia.v2.mynetwork.util.MyNetworkUtil
import com.fennevia.v2.mynetwork.viewmodel.MyNetworkContactsViewModel

import logging.AppLogger

import org.json.JSONObject

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * When built through the empty primary constructor, tabsItem, loadingInfo and the listener stay
 * null and isRegisteredContacts stays false, so the fragment behaves as the non-registered tab
 * with no loading texts and no description.
 */
class MyNetworkContactsViewPagerFragment() : Fragment(), ContactAdapter.OnContactClickListener {
    /**
     * Scoped to the activity, so every tab reads the same contact lists, counts and share settings
     * from one view model instance.
     */
    private val viewModel: MyNetworkContactsViewModel by activityViewModel()
    private val analytics by inject<Analytics>()
    private var tabsItem: TabsItem? = null
    private var loadingInfo: LoadingInfo? = null
    /**
     * Decides which LiveData is observed, which analytics events actually fire and which mode the
     * adapter runs in; only the secondary constructor sets it to true.
     */
    private var isRegisteredContacts: Boolean = false

    /**
     * Nullable, so a tap's forwarding step is skipped quietly when no listener was supplied.
     */
    private var onViewPagerActionListener: OnViewPagerActionListener? = null
    /**
     * Replaced with a new instance on every setData call rather than reused.
     */
    private var contactAdapter: ContactAdapter? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MyNetworkContactsViewPagerBinding

    interface OnViewPagerActionListener {
        fun setOnShareClickListener(contact: Contact?, isShare: Boolean, isRemind: Boolean = false)
    }

    /**
     * Picks the event name by tab kind and sends the same counts both as positional attributes and
     * as a Mixpanel payload, with api_called reduced to "yes" or "no"; any exception is logged and
     * swallowed so analytics never breaks view setup.
     */
    private fun fireContactTabImpression() {
        try {
            val eventName = if (isRegisteredContacts) {
                "referral_my_ctc_your_ctc_tab_imp"
            } else {
                "referral_my_ctc_invite_tab_imp"
            }
            analytics.logEvent(
                event = eventName,
                eventType = "user",
                subType = "impression",
                location = "referral_section",
                attr1 = viewModel.referredCount,
                attr2 = viewModel.referredPMCount,
                attr3 = viewModel.registeredUsersCount.toString(),
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("current_referral_count", viewModel.referredCount)
                    .put("current_earned_referral_bonus", viewModel.referredPMCount)
                    .put("sm_contact_count", viewModel.registeredUsersCount)
                    .put("api_called", if (viewModel.isApiCalled) "yes" else "no")
            )
        } catch (e: Exception) {
            AppLogger.e("Event referral_my_ctc_imp Error : $e")
        }
    }

    /**
     * Logs the generic invite click only on the non-registered tab; attr1 holds the source
     * "invite_tab", so the counts move one attribute slot down compared with the tab-level event.
     */
    private fun fireInviteCta(isRemind: Boolean) {
        try {
            if (!isRegisteredContacts) {
                analytics.logEvent(
                    event = "referral_my_ctc_invite",
                    eventType = "user",
                    subType = "click",
                    location = "referral_section",
                    attr1 = "invite_tab",
                    attr2 = viewModel.referredCount,
                    attr3 = viewModel.referredPMCount,
                    attr4 = viewModel.registeredUsersCount.toString(),
                    isMixpanelEvent = true,
                    mixpanel = JSONObject()
                        .put("current_referral_count", viewModel.referredCount)
                        .put("current_earned_referral_bonus", viewModel.referredPMCount)
                        .put("sm_contact_count", viewModel.registeredUsersCount)
                        .put("source_location", "invite_tab")
                        .put("api_called", if (viewModel.isApiCalled) "yes" else "no")
                )
            }
        } catch (e: Exception) {
            AppLogger.e("Event referral_my_ctc_invite Error : $e")
        }
    }

    /**
     * On the non-registered tab, isRemind selects the remind event name over the invite one, so a
     * remind tap and an invite tap are counted separately.
     */
    private fun fireInviteCtaFromTab(isRemind: Boolean) {
        try {
            if (!isRegisteredContacts) {
                val eventName = if (isRemind) {
                    "referral_my_ctc_invite_tab_remind"
                } else {
                    "referral_my_ctc_invite_tab_invite"
                }
                analytics.logEvent(
                    event = eventName,
                    eventType = "user",
                    subType = "click",
                    location = "referral_section",
                    attr1 = viewModel.referredCount,
                    attr2 = viewModel.referredPMCount,
                    attr3 = viewModel.registeredUsersCount.toString(),
                    isMixpanelEvent = true,
                    mixpanel = JSONObject()
                        .put("current_referral_count", viewModel.referredCount)
                        .put("current_earned_referral_bonus", viewModel.referredPMCount)
                        .put("sm_contact_count", viewModel.registeredUsersCount)
                        .put("api_called", if (viewModel.isApiCalled) "yes" else "no")
                )
            }
        } catch (e: Exception) {
            AppLogger.e("Event referral_my_ctc_invite_tab_invite Error : $e")
        }
    }


    /**
     * Fires only on the registered tab, and only when setupUI shows the loading state.
     */
    private fun fireLoadingImpression() {
        try {
            if (isRegisteredContacts) {
                analytics.logEvent(
                    event = "referral_my_ctc_your_ctc_tab_ldg_imp",
                    eventType = "user",
                    subType = "impression",
                    location = "referral_section",
                    attr1 = viewModel.referredCount,
                    attr2 = viewModel.referredPMCount,
                    attr3 = viewModel.registeredUsersCount.toString(),
                    isMixpanelEvent = true,
                    mixpanel = JSONObject()
                        .put("current_referral_count", viewModel.referredCount)
                        .put("current_earned_referral_bonus", viewModel.referredPMCount)
                        .put("sm_contact_count", viewModel.registeredUsersCount)
                        .put("api_called", if (viewModel.isApiCalled) "yes" else "no")
                )
            }
        } catch (e: Exception) {
            AppLogger.e("Event referral_my_ctc_your_ctc_tab_ldg_imp Error : $e")
        }
    }

    /**
     * Only on the registered tab; when shareCta or its text is null, org.json's put with a null
     * value leaves greeting_text out of the payload.
     */
    private fun fireShareCtaClick() {
        try {
            if (isRegisteredContacts) {
                analytics.logEvent(
                    event = "referral_my_ctc_greeting",
                    eventType = "app",
                    subType = "impression",
                    location = "referral_section",
                    attr1 = "your_contacts_tab",
                    attr2 = viewModel.shareCta?.text,
                    attr3 = viewModel.referredCount,
                    attr4 = viewModel.referredPMCount,
                    attr5 = viewModel.registeredUsersCount.toString(),
                    isMixpanelEvent = true,
                    mixpanel = JSONObject()
                        .put("current_referral_count", viewModel.referredCount)
                        .put("current_earned_referral_bonus", viewModel.referredPMCount)
                        .put("sm_contact_count", viewModel.registeredUsersCount)
                        .put("greeting_text", viewModel.shareCta?.text)
                        .put("source_location", "your_contacts_tab")
                        .put("api_called", if (viewModel.isApiCalled) "yes" else "no")
                )
            }
        } catch (e: Exception) {
            AppLogger.e("Event referral_my_ctc_greeting Error : $e")
        }
    }

    /**
     * Tab-level counterpart of fireShareCtaClick, using the same registered-tab gate and greeting
     * text but no source_location.
     */
    private fun fireShareCtaClickFromTab() {
        try {
            if (isRegisteredContacts) {
                analytics.logEvent(
                    event = "referral_my_ctc_your_ctc_tab_greeting",
                    eventType = "user",
                    subType = "click",
                    location = "referral_section",
                    attr1 = viewModel.shareCta?.text,
                    attr2 = viewModel.referredCount,
                    attr3 = viewModel.referredPMCount,
                    attr4 = viewModel.registeredUsersCount.toString(),
                    isMixpanelEvent = true,
                    mixpanel = JSONObject()
                        .put("current_referral_count", viewModel.referredCount)
                        .put("current_earned_referral_bonus", viewModel.referredPMCount)
                        .put("sm_contact_count", viewModel.registeredUsersCount)
                        .put("greeting_text", viewModel.shareCta?.text)
                        .put("api_called", if (viewModel.isApiCalled) "yes" else "no")
                )
            }
        } catch (e: Exception) {
            AppLogger.e("Event referral_my_ctc_your_ctc_tab_greeting Error : $e")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself.
        binding = MyNetworkContactsViewPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI must run before initObservers so the loading views it shows are the ones setData
        // later hides, rather than reappearing over a list that has already arrived.
        fireContactTabImpression()
        setupUI()
        initObservers()
    }

    /**
     * Observes exactly one of the two lists; tying it to viewLifecycleOwner drops the observer
     * when the view is destroyed, so a recreated view registers a fresh one.
     */
    private fun initObservers() {
        if (isRegisteredContacts) {
            viewModel.registeredContacts.observe(viewLifecycleOwner) { list ->
                setData(list)
            }
        } else {
            viewModel.nonRegisteredContacts.observe(viewLifecycleOwner) { list ->
                setData(list)
            }
        }
    }

    /**
     * With a null loadingInfo the title and subtitle are set to null, which a TextView shows as
     * empty text, while the progress bar still appears.
     */
    private fun setupUI() {
        binding.apply {
            binding.tvLoadingSubtitle.visibility = View.VISIBLE
            binding.tvLoadingTitle.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
            binding.tvDescription.visibility = View.GONE

            binding.tvLoadingTitle.text = loadingInfo?.title
            binding.tvLoadingSubtitle.text = loadingInfo?.subtitle
            fireLoadingImpression()
        }
    }

    /**
     * A null or empty description hides the view. "DEFAULT" shows the text as is, and
     * "REPLACE_COUNT" shows MyNetworkUtil.replaceCount's result for the list size. If that result
     * is null or empty, or the type is anything else, the view is visible but its text is left
     * unchanged.
     */
    private fun setupDescription(count: Int) {
        val description = tabsItem?.description
        if (description.isNullOrEmpty()) {
            binding.tvDescription.visibility = View.GONE
        } else {
            binding.tvDescription.visibility = View.VISIBLE
            if (tabsItem?.descriptionType == "DEFAULT") {
                binding.tvDescription.text = tabsItem?.description
            } else {
                if (tabsItem?.descriptionType == "REPLACE_COUNT") {
                    val text = MyNetworkUtil.replaceCount(
                        tabsItem?.description,
                        count
                    )
                    if (!text.isNullOrEmpty()) {
                        binding.tvDescription.text = text
                    }
                }
            }
        }
    }

    fun setData(list: List<Contact>) {
        // Guards against emissions after the fragment is detached, where requireContext below
        // would throw IllegalStateException.
        if (!isAdded) return

        contactAdapter = ContactAdapter(
            isContactsRegistered = isRegisteredContacts,
            inviteCtaStates = viewModel.inviteCtaStates,
            shareCta = viewModel.shareCta,
            onContactClickListener = this@MyNetworkContactsViewPagerFragment,
            defaultProfilePicUrl = viewModel.defaultProfilePic,
            memberNotJoinedText = viewModel.memberNotJoinedText
        )
        binding.rvContacts.adapter = contactAdapter
        binding.rvContacts.layoutManager = LinearLayoutManager(requireContext())
        // Clearing the pool keeps view holders built by the previous adapter from being recycled
        // into the new one.
        binding.rvContacts.recycledViewPool.clear()
        contactAdapter?.submitList(list)
        // The description count is the full submitted list size, so an empty list passes 0.
        setupDescription(list.size)
        // Loading views are hidden even for an empty list, so an empty result never leaves the
        // spinner running.
        binding.tvLoadingSubtitle.visibility = View.GONE
        binding.tvLoadingTitle.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Passes the tapped contact and the shared default picture to the bottom sheet through the
     * generated navigation arguments.
     */
    override fun setOnContactClickListener(contact: Contact?) {
        val action = MyNetworkContactsFragmentDirections
            .actionMyNetworkContactsFragmentToMyNetworkUserInfoBottomSheetFragment().apply {
                this.contact = contact
                this.defaultProfilePic = viewModel.defaultProfilePic
            }
        // Navigates only while the contacts fragment is the current destination, so a second tap
        // that lands after the sheet has opened is ignored instead of firing the action from
        // another destination.
        if (findNavController().checkCurrentDestinationFragment(R.id.myNetworkContactsFragment))
            findNavController().navigate(action)
    }

    /**
     * All four event helpers are called and each gates itself on the tab kind: the registered tab
     * sends the two greeting events and the invite tab sends the two invite events.
     */
    override fun setOnCtaClickListener(contact: Contact?, isShare: Boolean, isRemind: Boolean) {
        fireShareCtaClick()
        fireShareCtaClickFromTab()
        fireInviteCtaFromTab(isRemind)
        fireInviteCta(isRemind)
        viewModel.isSharedCtaClicked = true
        onViewPagerActionListener?.setOnShareClickListener(contact, isShare, isRemind)
        // Records the tap time in epoch milliseconds against the phone number; nothing is recorded
        // when the contact or its phone number is null.
        contact?.phoneNumber?.let { phoneNumber ->
            viewModel.updatedInviteLastSync(System.currentTimeMillis(), phoneNumber)
        }
    }

    /**
     * Secondary constructor used by the pager to hand in tab configuration; its values live only
     * in fields, not in fragment arguments.
     */
    constructor(
        tabsItem: TabsItem?,
        onViewPagerActionListener: OnViewPagerActionListener,
        loadingInfo: LoadingInfo?,
    ) : this() {
        this@MyNetworkContactsViewPagerFragment.tabsItem = tabsItem
        this@MyNetworkContactsViewPagerFragment.loadingInfo = loadingInfo
        this@MyNetworkContactsViewPagerFragment.onViewPagerActionListener =
            onViewPagerActionListener
        // Only the exact type "REGISTERED_USERS_LIST" marks the registered tab; a null tabsItem or
        // any other type leaves it as the non-registered tab.
        if (tabsItem?.type == "REGISTERED_USERS_LIST") {
            isRegisteredContacts = true
        }
    }
}
