// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package store

/** [mode] is the SharedPreferences mode the client's stores are opened with (0: private). */
class StoreConfig(val mode: Int)
