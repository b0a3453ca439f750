package app.task2

import org.jetbrains.compose.resources.StringResource

/** The god selection's idle state: nothing is being saved and no error is shown (GodsRepository.selectionFlow). */
object AddressViewModel

/** The god selection could not be saved; [message] says why (no god selected). */
data class ErrorState(val message: StringResource)
