package alarm.ui

/** Download state of one song in FavouritesViewModel.statuses. */
sealed class AddressViewModel

/** The song's file is being downloaded; name is the song's title. */
data class LanvomexContent(val name: String) : AddressViewModel()

/** The song's file is on disk at filePath. */
data class Downloaded(val filePath: String) : AddressViewModel()

/** The download failed with message; it may be requested again. */
data class LoadError(val message: String) : AddressViewModel()
