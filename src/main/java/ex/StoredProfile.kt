/*
 * Holds a saved profile's name, about and picture, each possibly null, with a short toString.
 */
package ex

data class StoredProfile(
    val name: String?,
    val about: String?,
    val pictureUrl: String?,
) {
    override fun toString(): String =
        "Stored(name=$name, about=$about, pictureUrl=$pictureUrl)"
}
