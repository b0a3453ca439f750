package app.mqtt2

class MqttAuthConfig {

    /** The user's system-message topic, as the app's courier connection names it: prod/system/message/{userId}. */
    fun systemMessageTopic(userId: String): String = "prod/system/message/$userId"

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
