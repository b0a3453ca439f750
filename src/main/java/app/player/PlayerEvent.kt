package app.player

/**
 * One-off event from the ringtone player to its screen (AutoplayStarted, OpenPaywall, SetResult,
 * PermissionResult).
 */
interface PlayerEvent
