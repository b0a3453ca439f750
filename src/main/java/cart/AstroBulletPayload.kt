package cart

/**
 * All properties default to null, so an empty input object decodes to an instance with every field
 * null.
 */
@u90.h
data class AstroBulletPayload(
    val iconUrl: String? = null,
    val text: String? = null,
    val textColor: String? = null,
) {
    companion object
}
