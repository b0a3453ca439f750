/*
 * Plain holder for a name, an image URL and a bio, any of which may be null.
 */
package app.ui6

data class Profile(
    val fullName: String?,
    val imageUrl: String?,
    val bio: String?,
)
