/*
 * Pairs a login-finished flag with hitGodsApi, which defaults to true.
 */
package com.fennevia.v2.musicplayer.model

data class LoginCompletedModel(var loginFinished: Boolean, var hitGodsApi: Boolean = true)
