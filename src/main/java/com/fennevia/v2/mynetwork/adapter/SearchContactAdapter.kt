/*
 * Binds phone contacts into rows split into two sections, each opened by a header. The first
 * registeredContactsSize positions form one section and the rest form the other. The caller
 * supplies both the list and that boundary through submitListWithSize. Rows for contacts with
 * isSmUser set show a share CTA and a horizontal list of user properties. Other rows show the
 * phone number and an invite CTA whose state depends on how long ago the contact was invited. Row
 * and CTA taps are forwarded to OnShareContactClickListener.
 */
package com.fennevia.v2.mynetwork.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.MyNetworkSearchContactListItemBinding
import com.fennevia.v2.common.loadImageWOPlaceHolder
import com.fennevia.v2.common.loadSVGImage
import com.fennevia.v2.mynetwork.model.configresponse.InviteCtaStates
import com.fennevia.v2.mynetwork.model.configresponse.ShareCta
import com.fennevia.v2.mynetwork.model.contactresponse.Contact

class SearchContactAdapter(
    private val inviteCtaStates: InviteCtaStates?,
    private val shareCta: ShareCta?,
    private val onContactClickListener: OnShareContactClickListener,
    private val defaultProfilePicUrl: String?,
    private val memberNotJoinedText: String?,
    private val registeredHeaderText: String?,
    private val nonRegisteredHeaderText: String?
) : ListAdapter<Contact, SearchContactAdapter.ContactViewHolder>(DIFF_UTIL) {

    companion object {
        /**
         * Rows are matched by phone number, so two contacts with the same number count as one
         * item; contents are compared with equals.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Contact>() {
            override fun areItemsTheSame(oldItem: Contact, newItem: Contact) = oldItem.phoneNumber == newItem.phoneNumber
            override fun areContentsTheSame(oldItem: Contact, newItem: Contact) = oldItem == newItem
        }
    }

    inner class ContactViewHolder(val binding: MyNetworkSearchContactListItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    /**
     * Position where the second header appears. When it is 0 there is no first section, so row 0
     * gets the non-registered header instead.
     */
    var registeredContactsSize = 0

    /**
     * The size is stored before submitList so the rebinds triggered by the diff already use the
     * new boundary. The completion callback rebinds every row because a new size can move headers
     * onto rows whose Contact did not change, and DiffUtil alone would not rebind those.
     */
    fun submitListWithSize(list: List<Contact>?, registeredContactsSize: Int) {
        this.registeredContactsSize = registeredContactsSize
        submitList(list) { notifyItemRangeChanged(0, itemCount) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val contactViewHolder = ContactViewHolder(
            MyNetworkSearchContactListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        return contactViewHolder
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // Captured by the CTA click listener below, so a tap reports the invite-again state worked
        // out in this bind.
        var isInviteAgain = false
        val contact = getItem(position)
        val binding = holder.binding
        with(binding) {
            tvContactName.text = contact?.contactName
            val headerTextView = tvRegisteredContactsHeader
            // Example with registeredContactsSize 3: row 0 gets registeredHeaderText, row 3 gets
            // nonRegisteredHeaderText, and rows 1, 2 and 4 onward hide the header. With size 0,
            // row 0 takes the first branch and shows nonRegisteredHeaderText.
            if(position == 0) {
                if(registeredContactsSize == 0){
                    headerTextView.text = nonRegisteredHeaderText
                    headerTextView.visibility = View.VISIBLE
                }else {
                    headerTextView.text = registeredHeaderText
                    headerTextView.visibility = View.VISIBLE
                }
            }else if(position == registeredContactsSize) {
                headerTextView.text = nonRegisteredHeaderText
                headerTextView.visibility = View.VISIBLE
            }else {
                // Views are recycled, so the header must be hidden explicitly or a previous row's
                // header would remain.
                headerTextView.visibility = View.GONE
            }
            // Contacts without a picture URI fall back to defaultProfilePicUrl.
            if (contact?.profilePicUri.isNullOrEmpty()) {
                ivProfileImage.loadImageWOPlaceHolder(defaultProfilePicUrl)
            } else {
                ivProfileImage.loadImageWOPlaceHolder(contact?.profilePicUri)
            }

            val isSmUser = contact?.isSmUser == true
            val tvCtaText = tvCtaText
            val ivCtaIcon = ivShareCtaIcon
            val tvPhoneNumber = tvContactNumber
            val tvUserNotJoined = tvUserNotJoined
            val llShareCta = cvShareCta
            val rvMiniUserProperties = rvMiniUserProperties

            if (isSmUser) {
                rvMiniUserProperties.visibility = View.VISIBLE
                tvPhoneNumber.visibility = View.GONE
                // Share CTA is shown only when the config marks it active; a null shareCta hides
                // it.
                if (shareCta?.isActive == true) {
                    llShareCta.visibility = View.VISIBLE
                    tvCtaText.text = shareCta.text
                    val ctaIconUrl = shareCta.iconUrl
                    if (ctaIconUrl.isNullOrEmpty().not()) {
                        ivCtaIcon.visibility = View.VISIBLE
                        ivCtaIcon.loadSVGImage(ctaIconUrl)
                    } else {
                        ivCtaIcon.visibility = View.GONE
                    }
                } else {
                    llShareCta.visibility = View.GONE
                }
                // Each bind creates a fresh MiniUserPropertiesAdapter and horizontal layout
                // manager for the nested list.
                val userPropertyList =
                    contact?.properties?.userPropertiesInContactList.orEmpty()
                if (userPropertyList.isNotEmpty()) {
                    rvMiniUserProperties.visibility = View.VISIBLE
                    rvMiniUserProperties.adapter = MiniUserPropertiesAdapter(userPropertyList)
                    rvMiniUserProperties.layoutManager =
                        LinearLayoutManager(
                            rvMiniUserProperties.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                } else {
                    rvMiniUserProperties.visibility = View.GONE
                }
                tvUserNotJoined.visibility = View.GONE
            } else {
                rvMiniUserProperties.visibility = View.GONE
                tvPhoneNumber.visibility = View.VISIBLE
                tvPhoneNumber.text = contact?.phoneNumber
                var ctaText: String? = null
                var ctaIconUrl: String? = null
                // A contact counts as not invited when lastInvitedAt is null or isInvited is
                // false, and then gets the plain invite CTA.
                if (contact?.lastInvitedAt == null || contact.isInvited.not()) {
                    ctaText = inviteCtaStates?.invite?.text
                    ctaIconUrl = inviteCtaStates?.invite?.iconUrl
                    tvUserNotJoined.visibility = View.GONE
                } else {
                    // Window is 24*60*60*1000 = 86,400,000 ms. Example: an invite 10 hours ago
                    // gives 36,000,000 ms, which is within the window, so the row shows the
                    // invite-again state. An invite 30 hours ago falls back to the plain invite
                    // state.
                    val currentTime = System.currentTimeMillis()
                    val lastInvitedTime = contact.lastInvitedAt!!
                    // Within a day of the last invite the CTA switches to "invite again"
                    if (currentTime - lastInvitedTime <= 24 * 60 * 60 * 1000) {
                        ctaText = inviteCtaStates?.inviteAgain?.text
                        ctaIconUrl = inviteCtaStates?.inviteAgain?.iconUrl
                        isInviteAgain = true
                        tvUserNotJoined.text = memberNotJoinedText
                        tvUserNotJoined.visibility = View.VISIBLE
                    } else {
                        ctaText = inviteCtaStates?.invite?.text
                        ctaIconUrl = inviteCtaStates?.invite?.iconUrl
                        tvUserNotJoined.visibility = View.GONE
                    }

                }

                // Empty CTA text hides the whole card. Icon visibility is still set below on its
                // own.
                if (ctaText.isNullOrEmpty()) {
                    llShareCta.visibility = View.GONE
                } else {
                    llShareCta.visibility = View.VISIBLE
                    tvCtaText.text = ctaText
                }

                if (ctaIconUrl.isNullOrEmpty().not()) {
                    ivCtaIcon.visibility = View.VISIBLE
                    ivCtaIcon.loadSVGImage(ctaIconUrl)
                } else {
                    ivCtaIcon.visibility = View.GONE
                }
            }

            // For unregistered contacts, a tap switches the visible text and icon to the invited
            // state at once. The Contact is not changed here, so a later rebind redraws the row
            // from the contact's own fields.
            llShareCta.setOnClickListener {
                if (contact?.isSmUser == false) {
                    tvCtaText.text = inviteCtaStates?.invited?.text
                    val ctaIcon = inviteCtaStates?.invited?.iconUrl
                    if(ctaIcon.isNullOrEmpty().not()) {
                        ivCtaIcon.visibility = View.VISIBLE
                        ivCtaIcon.loadSVGImage(ctaIcon)
                    }else{
                        ivCtaIcon.visibility = View.GONE
                    }
                }
                // Called for every contact, registered or not, after any local view update.
                onContactClickListener.setOnCtaClickListener(
                    contact,
                    isSmUser = contact?.isSmUser == true,
                    isInviteAgain = isInviteAgain
                )
            }

            // Taps on the property list and on the row reach the listener only for registered
            // contacts.
            rvMiniUserProperties.setOnClickListener {
                if (contact?.isSmUser == true) {
                    onContactClickListener.setOnContactClickListener(contact)
                }
            }

            root.setOnClickListener {
                if (contact?.isSmUser == true) {
                    onContactClickListener.setOnContactClickListener(contact)
                }
            }

        }
    }

    /**
     * Callback for row taps on registered contacts and for CTA taps. isInviteAgain defaults to
     * false when the caller omits it.
     */
    interface OnShareContactClickListener {
        fun setOnContactClickListener(contact: Contact)
        fun setOnCtaClickListener(
            contact: Contact?,
            isSmUser: Boolean,
            isInviteAgain: Boolean = false
        )
    }
}
