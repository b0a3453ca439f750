/*
 * Helpers for a contact sync and invite flow: picking contacts whose last sync is stale,
 * normalising phone numbers to a "+91" form, choosing the WhatsApp share text from a share model,
 * and splitting contacts by a registration flag. The object keeps no mutable state, only the count
 * placeholder. Besides their arguments, the functions read only the system clock and the passed
 * PackageManager. updateLastSyncAt takes an ArrayList<Contact?>, the same type the two expiry
 * selectors return second, so it can stamp the contacts they chose.
 */
package com.fennevia.v2.mynetwork.util

import android.content.pm.PackageManager
import android.text.TextUtils
import com.fennevia.helper.Utils
import com.fennevia.v2.intermediatesharingscreen.model.ShareAppModel
import com.fennevia.v2.intermediatesharingscreen.model.ShareTextsItem
import com.fennevia.v2.mynetwork.model.contactrequest.ContactDetails
import com.fennevia.v2.mynetwork.model.contactresponse.Contact
import java.util.regex.Pattern

object MyNetworkUtil {
    private const val REPLACE_PLACEHOLDER = "<<count>>"
    /**
     * A contact is selected when lastSyncAt is null or 0, or when now minus lastSyncAt is at least
     * bufferTime. For example, with a bufferTime of 86400000, a sync 90000000 ms ago is selected.
     * A null contact also passes the null-safe check and adds ContactDetails with a null name and
     * number. Both returned lists stay index-aligned.
     */
    fun getExpiredContactDetails(bufferTime: Long, contacts: List<Contact?>): Pair<ArrayList<ContactDetails>, ArrayList<Contact?>> {
        val contactDetailsList = ArrayList<ContactDetails>()
        val contactsList = ArrayList<Contact?>()
        contacts.forEach { contact ->
            if (contact?.lastSyncAt == null || contact.lastSyncAt == 0L || System.currentTimeMillis() - contact.lastSyncAt!! >= bufferTime) {
                contactDetailsList.add(ContactDetails(contact?.contactName, contact?.phoneNumber))
                contactsList.add(contact)
            }
        }
        return Pair(contactDetailsList, contactsList)
    }

    /**
     * The selection matches getExpiredContactDetails, except that expired = true selects every
     * contact whatever its sync time, and this returns phone numbers instead of ContactDetails.
     */
    fun getExpiredContactNumbers(bufferTime: Long, contacts: List<Contact?>, expired: Boolean): Pair<ArrayList<String?>, ArrayList<Contact?>> {
        val contactNumbersList = ArrayList<String?>()
        val contactsList = ArrayList<Contact?>()
        contacts.forEach { contact ->
            if (contact?.lastSyncAt == null || contact.lastSyncAt == 0L || System.currentTimeMillis() - contact.lastSyncAt!! >= bufferTime || expired) {
                contactNumbersList.add(contact?.phoneNumber ?: null)
                contactsList.add(contact)
            }
        }
        return Pair(contactNumbersList, contactsList)
    }

    // Normalises an Indian number to "+91" followed by ten digits, or returns null.
    fun getFormattedPhoneNumber(phoneNumber: String): String? {
        return try {
            // Stripping spaces, dashes and brackets first lets formatted input reach the length
            // cases, so "98765 43210" becomes "9876543210" and then "+919876543210".
            var phoneNumberCleaned = phoneNumber.replace(" ", "")
            phoneNumberCleaned = phoneNumberCleaned.replace("-", "")
            phoneNumberCleaned = phoneNumberCleaned.replace("(", "")
            phoneNumberCleaned = phoneNumberCleaned.replace(")", "")

            // Lengths outside 10..13 and numbers starting "1800" are rejected up front. A
            // 13-character "+919876543210" keeps its last ten characters. An 11-character number
            // with a leading "0" drops the zero, and a 12-character number starting "00" keeps the
            // ten characters after it.
            val phoneNumberWithPlus91 = if (phoneNumberCleaned.length in 10..13 && !phoneNumberCleaned.startsWith("1800")) {
                when {
                    (phoneNumberCleaned.length == 10 && TextUtils.isDigitsOnly(phoneNumberCleaned)) -> "+91" + phoneNumberCleaned.substring(0..9)
                    (phoneNumberCleaned.length == 13 && TextUtils.isDigitsOnly(phoneNumberCleaned.substring(1..11)) && phoneNumberCleaned.substring(1..2) == "91") -> "+91" + phoneNumberCleaned.substring(3..12)
                    (phoneNumberCleaned.length == 11 && phoneNumberCleaned[0].toString() == "0") -> "+91" + phoneNumberCleaned.substring(1..10)
                    (phoneNumberCleaned.length == 12 && phoneNumberCleaned.startsWith("00")) -> "+91" + phoneNumberCleaned.substring(2..11)
                    else -> null
                }
            } else {
                null
            }

            // The 11- and 12-length branches never check for digits, so this regex is what makes
            // the ten kept characters digits. The prefix that reaches it is always "+91".
            val pattern = Pattern.compile("^[+91]{3}\\d{10}$")
            val isValidNumber = phoneNumberWithPlus91 != null && pattern.matcher(phoneNumberWithPlus91).matches()
            if (isValidNumber) phoneNumberWithPlus91 else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Looks up the WhatsApp entry's shareTextId among the shareTexts keys. With no id, it falls
     * back to the first value in the map's iteration order. An id with no matching key gives null.
     */
    fun getWhatsAppShareText(shareAppResponse: ShareAppModel?): ShareTextsItem? {
        val shareTextId = shareAppResponse?.shareApps?.find { it?.packageName == Utils.whatsappPackageName }?.shareTextId
        return if (shareTextId.isNullOrEmpty()) {
            if (shareAppResponse?.shareTexts.isNullOrEmpty()) {
                null
            } else {
                shareAppResponse?.shareTexts?.values?.first()
            }
        } else {
            val data = shareAppResponse?.shareTexts?.entries?.find { it.key == shareTextId }?.value
            data
        }
    }

    /**
     * Presence is inferred from whether getPackageInfo throws NameNotFoundException.
     */
    fun isWhatsAppInstalled(packageManager: PackageManager): Boolean {
        var isWhatsAppInstalled: Boolean
        try {
            packageManager.getPackageInfo(Utils.whatsappPackageName, PackageManager.GET_ACTIVITIES)
            isWhatsAppInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
            isWhatsAppInstalled = false
        }
        return isWhatsAppInstalled
    }

    /**
     * "+91" on its own gives null, and "+91 98765 43210" gives "9876543210". Input without "+91"
     * keeps any other prefix and only loses its spaces.
     */
    fun removeCountryCodeAndSpace(phoneNumber: String): String? {
        var phoneNumberWithOutCountryCodeAndSpace: String?
        phoneNumberWithOutCountryCodeAndSpace = if (phoneNumber.startsWith("+91")) {
            if (phoneNumber.length >= 4) {
                phoneNumber.substring(3)
            } else {
                null
            }
        } else {
            phoneNumber
        }

        return if (phoneNumberWithOutCountryCodeAndSpace?.contains(" ") == true) {
            phoneNumberWithOutCountryCodeAndSpace.replace(" ", "")
        } else {
            phoneNumberWithOutCountryCodeAndSpace
        }
    }

    /**
     * Empty text and text without "<<count>>" both return null. "Invite <<count>> friends" with a
     * count of 3 gives "Invite 3 friends".
     */
    fun replaceCount(text: String?, count: Int): String? {
        return if (text.isNullOrEmpty()) {
            null
        } else {
            if (text.contains(REPLACE_PLACEHOLDER)) {
                text.replace(REPLACE_PLACEHOLDER, count.toString())
            } else {
                null
            }
        }
    }

    fun separateRegisteredContacts(contacts: List<Contact>): Pair<ArrayList<Contact>, ArrayList<Contact>> {
        val registeredContacts = ArrayList<Contact>()
        val unregisteredContacts = ArrayList<Contact>()
        contacts.forEach { contact: Contact ->
            if (contact.isSmUser == true) {
                registeredContacts.add(contact)
            } else {
                unregisteredContacts.add(contact)
            }
        }
        return Pair(registeredContacts, unregisteredContacts)
    }

    /**
     * Mutates the given list in place, skips null entries, and returns the same list.
     */
    fun updateLastSyncAt(contacts: ArrayList<Contact?>, currentMillis: Long): ArrayList<Contact?> {
        contacts.forEach { contact ->
            contact?.let {
                it.lastSyncAt = currentMillis
            }
        }
        return contacts
    }
}
