/*
 * Restricts TLS hostname checks to one domain suffix. Accepted names go to the platform's default
 * HttpsURLConnection verifier, and rejected ones are logged.
 */
package app.security.ssl

import android.text.TextUtils
import app.logging2.Logger2
import app.sdk.InitRequest
import app.sdk.InitResponse
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

class TrustedHostVerifier : HostnameVerifier, ObjectFactoryInitializationStrategy {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        // Starts false so that every rejected host falls through to a false return.
        var flag = false
        // Only hostnames ending in ".valdano.com" reach the platform default check; empty, null or
        // other hosts return false.
        if (!TextUtils.isEmpty(hostname) && hostname!!.endsWith(".valdano.com")) {
            // For "api.valdano.com" the suffix matches, and the default verifier then checks the
            // name against the session's certificate. The bare "valdano.com" fails the suffix
            // test.
            flag = HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        } else {
            Logger2.log("CustomHostNameVerifier", "Detected an SSLSession coming from an unknown host. Aborting !!!, hostname = " + hostname)
        }
        return flag
    }

    /**
     * Deliberate no-op; both arguments are ignored.
     */
    override fun d(request: InitRequest, response: InitResponse) {}

    /**
     * Reports false unconditionally.
     */
    override fun b(): Boolean {
        return false
    }
}
