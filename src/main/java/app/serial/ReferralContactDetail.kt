/*
 * Optional contact name and phone number, serialized by ReferralContactDetailSerializer with the
 * phone stored under phone_num.
 */
package app.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ReferralContactDetailSerializer::class)
public data class ReferralContactDetail(
    val name: String? = null,
    @SerialName("phone_num") val phoneNum: String? = null
)
