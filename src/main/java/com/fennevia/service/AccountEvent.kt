package com.fennevia.service

/** What PushNotificationService's account calls (FirebaseMessagingAuthHelper) answer: a success with its data, or a failure. */
sealed class AccountEvent<out T> {
    data class Success<out T>(val data: T?) : AccountEvent<T>()
    data class Failure(val message: String?) : AccountEvent<Nothing>()
}
