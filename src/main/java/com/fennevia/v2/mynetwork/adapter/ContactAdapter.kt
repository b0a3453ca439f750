/*
 * Renders contact rows in one of two modes, fixed at construction. Registered contacts show a
 * horizontal strip of user properties and an optional share CTA. Unregistered contacts show the
 * phone number and an invite CTA whose state depends on how long ago the contact was last invited.
 * Each bind rebuilds the row's views and listeners from the Contact and the constructor's CTA
 * settings, and it reports taps to OnContactClickListener. Tapping the invite CTA switches the row
 * to the invited text and a small icon at once, and the next bind restores the icon size saved in
 * ContactViewHolder.
 */
package com.fennevia.v2.mynetwork.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.v2.common.loadImageWOPlaceHolder
import com.fennevia.v2.common.loadSVGImage
import com.fennevia.v2.mynetwork.model.configresponse.InviteCtaStates
import com.fennevia.v2.mynetwork.model.configresponse.ShareCta
import com.fennevia.v2.mynetwork.model.contactresponse.Contact
import databinding.ContactItemBinding
import logging.AppLogger

/**
 * isContactsRegistered picks the row mode for every item. When one of the nullable CTA settings or
 * texts is null, the matching view stays hidden or empty.
 */
class ContactAdapter(
    private val isContactsRegistered: Boolean,
    private val inviteCtaStates: InviteCtaStates?,
    private val shareCta: ShareCta?,
    private val onContactClickListener: OnContactClickListener,
    private val defaultProfilePicUrl: String?,
    private val memberNotJoinedText: String?
) : ListAdapter<Contact, ContactAdapter.ContactViewHolder>(DIFF_UTIL) {

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val currentItem = getItem(position)
        // The listeners set below capture these locals, so each bind gets its own touch origin and
        // invite-again flag. isInviteAgain becomes true only for an unregistered contact invited
        // within the time limit.
        var downX = 0f
        var downY = 0f
        var isInviteAgain = false

        holder.binding?.apply {
            tvContactName.text = currentItem?.contactName
            // The size comes from the inflated layout and was saved once in ContactViewHolder.
            ivShareCtaIcon.layoutParams = ivShareCtaIcon.layoutParams.apply { width = holder.iconWidth; height = holder.iconHeight }
            // Falls back to defaultProfilePicUrl when the picture URI is null or empty.
            currentItem?.profilePicUri.let {
                if (it.isNullOrEmpty()) {
                    ivProfileImage.loadImageWOPlaceHolder(defaultProfilePicUrl)
                } else {
                    ivProfileImage.loadImageWOPlaceHolder(currentItem?.profilePicUri)
                }
            }

            // In registered mode the phone number is hidden and the CTA depends only on shareCta,
            // never on invite state.
            if (isContactsRegistered) {
                rvMiniUserProperties.visibility = View.VISIBLE
                tvContactNumber.visibility = View.GONE
                if (shareCta?.isActive == true) {
                    cvShareCta.visibility = View.VISIBLE
                    tvCtaText.text = shareCta.text
                    if(shareCta.iconUrl.isNullOrEmpty().not()){
                        ivShareCtaIcon.visibility = View.VISIBLE
                        ivShareCtaIcon.loadSVGImage(shareCta.iconUrl)
                    }else{
                        ivShareCtaIcon.visibility = View.GONE
                    }
                } else {
                    cvShareCta.visibility = View.GONE
                }

                val data = currentItem?.properties?.userPropertiesInContactList
                // A new adapter and horizontal layout manager are set on every bind, so the strip
                // always matches this contact. Without properties the strip is hidden, which
                // overrides the VISIBLE set above.
                if (data.isNullOrEmpty().not() && currentItem != null) {
                    rvMiniUserProperties.visibility = View.VISIBLE
                    rvMiniUserProperties.adapter = MiniUserPropertiesAdapter(data!!)
                    rvMiniUserProperties.layoutManager = LinearLayoutManager(
                        rvMiniUserProperties.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                } else {
                    rvMiniUserProperties.visibility = View.GONE
                }

            } else {
                rvMiniUserProperties.visibility = View.GONE
                tvContactNumber.visibility = View.VISIBLE
                tvContactNumber.text = currentItem?.phoneNumber
                AppLogger.tree.tag("Contactz")
                AppLogger.tree.log("current name : ${currentItem?.contactName} is Invited : ${currentItem?.isInvited}")
                var ctaText: String? = null
                var iconUrl: String? = null
                // Only a contact marked as invited and carrying a timestamp can reach the
                // invite-again state. Every other case shows the plain invite CTA.
                if (currentItem?.lastInvitedAt != null && currentItem?.isInvited == true) {
                    AppLogger.tree.tag("Contactz")
                    AppLogger.tree.log("${System.currentTimeMillis()} - ${currentItem?.lastInvitedAt} = ${System.currentTimeMillis() - currentItem?.lastInvitedAt!!} ? ${tInDays}")
                    // difference is less than 1 day means We are showing invite again state
                    if (System.currentTimeMillis() - currentItem?.lastInvitedAt!! <= tInDays) {
                        // Example: a contact invited 3,600,000 ms ago gives 3,600,000 <=
                        // 86,400,000, so this branch runs. One invited 90,000,000 ms ago falls to
                        // the plain invite state.
                        isInviteAgain = true
                        ctaText = inviteCtaStates?.inviteAgain?.text
                        iconUrl = inviteCtaStates?.inviteAgain?.iconUrl
                        tvUserNotJoined.text = memberNotJoinedText
                        tvUserNotJoined.visibility = View.VISIBLE
                    } else {
                        ctaText = inviteCtaStates?.invite?.text
                        iconUrl = inviteCtaStates?.invite?.iconUrl
                        tvUserNotJoined.visibility = View.GONE
                    }
                } else {
                    ctaText = inviteCtaStates?.invite?.text
                    iconUrl = inviteCtaStates?.invite?.iconUrl
                    tvUserNotJoined.visibility = View.GONE
                }

                // The CTA card is hidden when the chosen state has no text. The icon is set below,
                // independently of the text.
                if(ctaText.isNullOrEmpty()){
                    cvShareCta.visibility = View.GONE
                }else{
                    cvShareCta.visibility = View.VISIBLE
                    tvCtaText.text = ctaText
                }

                if(iconUrl.isNullOrEmpty().not()){
                    ivShareCtaIcon.visibility = View.VISIBLE
                    ivShareCtaIcon.loadSVGImage(iconUrl)
                }else{
                    ivShareCtaIcon.visibility = View.GONE
                }
            }


            // Only unregistered rows change their own views on tap, switching to the invited text
            // and icon. Both modes then notify the listener with the isInviteAgain value worked
            // out during this bind.
            cvShareCta.setOnClickListener {
                if(isContactsRegistered.not()){
                    val contactsInviteText = inviteCtaStates?.invited?.text
                    tvCtaText.text = contactsInviteText
                    val ctaFinalUrl = inviteCtaStates?.invited?.iconUrl
                    if (ctaFinalUrl.isNullOrEmpty()) {
                        ivShareCtaIcon.visibility = View.GONE
                    } else {
                        ivShareCtaIcon.visibility = View.VISIBLE
                        ivShareCtaIcon.loadSVGImage(inviteCtaStates?.invited?.iconUrl)
                        // Binding restores the original icon size, so a recycled holder does not
                        // keep the 12dp icon size in later rows.
                        val params: ViewGroup.LayoutParams = ivShareCtaIcon.layoutParams
                        // 12dp rounded to whole pixels
                        val px = (12 * ivShareCtaIcon.context.resources.displayMetrics.density + 0.5f).toInt()
                        // Example: at a density of 2.0, 12 * 2.0 + 0.5 = 24.5, which truncates to
                        // 24 px.
                        params.width = px
                        params.height = px
                        ivShareCtaIcon.layoutParams = params
                    }
                }
                onContactClickListener.setOnCtaClickListener(currentItem, isContactsRegistered, isInviteAgain)
            }
            // A touch that ends where it started counts as a tap on the contact
            rvMiniUserProperties.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // On ACTION_UP the coordinates must match exactly, so any movement between
                    // down and up, however small, is not a tap.
                    downX = event.x
                    downY = event.y
                } else if (event.action == MotionEvent.ACTION_UP && downX == event.x && downY == event.y) {
                    if (isContactsRegistered) {
                        onContactClickListener.setOnContactClickListener(currentItem)
                    }
                }
                // Returning true consumes every event at this listener, including those that do
                // not end in a tap.
                return@setOnTouchListener true
            }

            // For unregistered contacts, taps outside the CTA do nothing.
            root.setOnClickListener {
                if (isContactsRegistered) {
                    onContactClickListener.setOnContactClickListener(currentItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding =
            ContactItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactViewHolder(binding)
    }

    companion object {
        /**
         * The limit for the invite-again state, in milliseconds. It is compared with
         * currentTimeMillis minus lastInvitedAt.
         */
        private val tInDays = 86400000
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Contact>() {
            override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean {
                // Rows are matched by phone number, so a contact whose name or invite state
                // changes is updated in place. Two contacts with the same number would be treated
                // as one item.
                return oldItem.phoneNumber == newItem.phoneNumber
            }

            override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean {
                return oldItem == newItem
            }

        }
    }

    inner class ContactViewHolder(val binding: ContactItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * These are read once when the holder is created, before any CTA tap can resize the icon.
         * Every later bind therefore gets the layout's original size.
         */
        val iconWidth = binding.ivShareCtaIcon.layoutParams.width
        val iconHeight = binding.ivShareCtaIcon.layoutParams.height
    }

    /**
     * Implemented by the host. setOnContactClickListener fires only for registered rows, while
     * setOnCtaClickListener fires in both modes. isInviteAgain defaults to false.
     */
    interface OnContactClickListener {
        fun setOnContactClickListener(item: Contact?)
        fun setOnCtaClickListener(item: Contact?, isContactsRegistered: Boolean, isInviteAgain: Boolean = false)
    }
}
