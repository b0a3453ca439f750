package strings

import app.strings.Res
import app.strings.something_went_wrong

/** The music queue sheet's texts. */
object QueueStrings {
    val errorMessage get() = Res.string.something_went_wrong
}
