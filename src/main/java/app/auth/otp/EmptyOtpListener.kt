/*
 * A ResultCallback whose start and stop calls both do nothing.
 */
package app.auth.otp

class EmptyOtpListener : ResultCallback {

    override fun stopListening() {
    }

    override fun startListening(onOtpReceived: (String) -> Unit) {
    }
}
