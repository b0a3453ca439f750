/*
 * Serializable phone OTP verification body with snake_case keys country_code, phone_number and
 * otp.
 */
package auth.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.auth.network.request.VerifyOtpRequest")
data class VerifyOtpRequest(

        @SerialName("country_code")
        val countryCode: String,

        @SerialName("phone_number")
        val phoneNumber: String,

        @SerialName("otp")
        val otp: String
) {
  /**
   * This overload fills country_code with the fixed "91" when only the phone number and code are
   * passed.
   */
  constructor(
      `phone_number`: String,
      `otp`: String,
  ) : this("91", `phone_number`, `otp`)
}
