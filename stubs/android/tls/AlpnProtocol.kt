// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package tls

/** A protocol name offered by TLS application-layer protocol negotiation on an "ssl" server URI. */
class AlpnProtocol(val protocol: String = "mqtt")
