package app.data

/**
 * Where a value was loaded from. Only NETWORK is named in the tree (app/mandir/NetworkStateSwitchMap
 * maps it); no file gives the other sources.
 */
enum class DataSource {
    NETWORK,
}
