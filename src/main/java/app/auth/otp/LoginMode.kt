package app.auth.otp

/** Which OTP the verification step checks: one sent by SMS to a phone number, or by email. */
enum class LoginMode {
    PHONE,
    EMAIL,
}
