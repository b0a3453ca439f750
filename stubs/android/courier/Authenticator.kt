// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package courier

import options.ConnectOptions

/**
 * Gives the options to connect with before each connect try; [forceRefresh] is true when the broker
 * refused the previous credentials.
 */
interface Authenticator {
    fun authenticate(connectOptions: ConnectOptions, forceRefresh: Boolean): ConnectOptions
}
