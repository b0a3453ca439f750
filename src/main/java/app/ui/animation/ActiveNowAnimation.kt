package app.ui.animation

/**
 * The "active now" animation of the Ralmeto important-time row. No file of the tree names its asset,
 * so there is none to read: null, and the row's red dot stands in.
 */
suspend fun loadActiveNowAnimation(): ByteArray? = null
