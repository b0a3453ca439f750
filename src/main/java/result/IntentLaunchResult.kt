/*
 * Result carrying an intent URL and the target app's package name.
 */
package result

import result.ResultBase as EmojiCallback

class IntentLaunchResult(
    val intentUrl: String,
    val targetAppPackageName: String
) : EmojiCallback()
