package app.wallpaper

/** Names of the shared preferences the wallpaper code keeps (set-wallpaper state, live wallpaper). */
object PrefsKeys {
    /** The wallpaper ids saved before the system picker opens, read back by the live wallpaper. */
    const val WALLPAPER_PREFS = "wallpaper_prefs"
}
