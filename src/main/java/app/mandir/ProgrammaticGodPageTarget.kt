/*
 * Holds a requested god pager page together with its god id and origin.
 */
package app.mandir

data class ProgrammaticGodPageTarget(
    val page: Int,
    val godId: String,
    val origin: String
)
