package player

/**
 * The player's Koin module; its callers name only its PlayerConfig (MusicPlayerBottomSheetFragment's
 * `by inject()`, whose delegate lambda is MusicPlayerInjectPlayerConfig), and read none of its members.
 */
class PlayerModule {
    class PlayerConfig
}
