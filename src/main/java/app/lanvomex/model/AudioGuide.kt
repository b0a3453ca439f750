/*
 * Carries an AudioGuidePayload as a HomeRoute subtype.
 */
package app.lanvomex.model

data class AudioGuide(
    val payload: AudioGuidePayload
) : HomeRoute()
