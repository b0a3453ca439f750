// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package retry

/** How many times a failed or lost connection is tried again before the client gives up. */
class RetryConfig(val maxRetryCount: Int)
