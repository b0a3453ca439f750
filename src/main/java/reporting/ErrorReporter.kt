package reporting

import androidx.media3.session.MediaSession

/**
 * Shared holder class; `kind` selects the behaviour. Kind 23 is the MediaSession.Callback of
 * com.fennevia.features.music.player.MusicMediaSessionService (delegate = the service). No body of
 * that kind stands in the tree, so the session answers with media3's default callback: every
 * controller is accepted with the default commands and media items are played as sent (each item
 * PlaybackController sends carries its own URI).
 */
class ErrorReporter(val delegate: Any, val kind: Int) : MediaSession.Callback
