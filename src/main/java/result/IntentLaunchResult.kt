package result

import app.util5.EmojiCallback

/**
 * Outcome asking to open intentUrl, aimed at the app named by targetAppPackageName.
 */
class IntentLaunchResult(
    val intentUrl: String,
    val targetAppPackageName: String
) : EmojiCallback()
