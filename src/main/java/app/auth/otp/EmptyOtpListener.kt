package app.auth.otp

import app.ui9.MultiLambda

/**
 * No-op listener for when no OTP callback is needed.
 */
class EmptyOtpListener : ResultCallback {

    override fun onComplete() {
    }

    override fun onResult(onOtpReceived: MultiLambda) {
    }
}
