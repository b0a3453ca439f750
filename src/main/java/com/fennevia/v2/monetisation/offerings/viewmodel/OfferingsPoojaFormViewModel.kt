/*
 * Validates pooja form input lists, checking names by length and forbidden characters and phone
 * numbers by length only. Each check returns false at the first failing entry and true for an
 * empty list.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.ViewModel
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import java.util.HashMap
import java.util.regex.Pattern

/**
 * This is a character class, so any digit or any listed symbol anywhere in the text counts as a
 * match.
 */
const val REGEX_PATTERN = "[0123456789$&+,:;=?@#|/'<>.^*()%!-]"

class OfferingsPoojaFormViewModel(
    private val offeringsRepository: OfferingsRepository,
) : ViewModel() {
    val poojaNameMap = HashMap<Int, String>()

    fun checkForValidNameAndText(nameText: List<String>, minLength: Int, maxLength: Int): Boolean {
        nameText.forEach { name ->
            if (name.length < minLength || name.length > maxLength || !checkForValidText(nameText)) {
                return false
            }
        }
        return true
    }

    fun checkForValidPhoneNumber(phoneNumberList: List<String>): Boolean {
        phoneNumberList.forEach { phoneNo ->
            if (phoneNo.length < 10 || phoneNo.length > 15) {
                return false
            }
        }
        return true
    }

    fun checkForValidText(textList: List<String>): Boolean {
        textList.forEach {
            val p = Pattern.compile(REGEX_PATTERN)
            val m = p.matcher(it)
            if (m.find()) {
                return false
            }
        }
        return true
    }
}
