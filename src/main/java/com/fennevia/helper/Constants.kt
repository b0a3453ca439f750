package com.fennevia.helper

object Constants {
    // The backend environment: topics and the broker user name carry it (app/mqtt2/MqttAuthConfig: "prod").
    const val env = "prod"

    // The broker's password for the custom authorizer; it is not in the tree, so none is sent.
    const val password = ""

    // CourierConnection subscribes to "$env/system/message/<user id>"; messages on it are the user's.
    const val SYSTEM_MESSAGE_SUBSCRIPTION_TOPIC = "$env/system/message/"

    // Remote-config key of the avatar collection's CTA deeplink (AvatarCollectionFragment prefers it over the server's).
    const val AVATAR_NAVIGATION_DEEPLINK = "avatar_navigation_deeplink"
}
