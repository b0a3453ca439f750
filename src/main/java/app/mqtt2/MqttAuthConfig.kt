package app.mqtt2

class MqttAuthConfig {

    override fun equals(other: Any?): Boolean {
        // Carries no fields, so every instance equals every other.
        return this === other || other is MqttAuthConfig
    }

    // Hash of the fixed environment value "prod"
    override fun hashCode(): Int {
        // Must stay constant so equal instances share one hash.
        return 3449687
    }

    override fun toString(): String {
        return "MqttAuthConfig(environment=prod)"
    }
}
