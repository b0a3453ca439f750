package app.auth.otp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Listens for the sign-in OTP: startListening hands each code read to the callback,
 * stopListening ends the listening.
 */
public interface ResultCallback {
    void stopListening();

    void startListening(Function1<? super String, Unit> onOtpReceived);
}
