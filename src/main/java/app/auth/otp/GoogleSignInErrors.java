/*
 * Turns a numeric Google sign-in status code into a message for the user. Codes 7, 8, 10, 12501
 * and 12502 each get a fixed text.
 */
package app.auth.otp;


public abstract class GoogleSignInErrors {
    public static final String getErrorMessage(int i) {
        if (i != 7) {
            if (i != 8) {
                if (i != 10) {
                    if (i != 12501) {
                        if (i != 12502) {
                            // Any other code keeps its number in the text: code 4, for example,
                            // gives "Google sign-in failed (code: 4)".
                            return "Google sign-in failed (code: " + i + ")";
                        }
                        return "Sign-in already in progress";
                    }
                    return "Google sign-in was cancelled";
                }
                return "Google sign-in configuration error. Please contact support";
            }
            return "An internal error occurred. Please try again";
        }
        return "Network error. Please check your connection and try again";
    }
}
