/*
 * Describes one place as serialized JSON, mapping snake_case keys onto Kotlin properties; every
 * property has a default, so a missing key decodes to that default instead of failing.
 */
package app.localities.di

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName names the type for serialization descriptors and polymorphic
 * discriminators, not a JSON key; lat and lng stay null when coordinates are absent.
 */
@Serializable
@SerialName("com.fennevia.common.location.Locality")
data class Locality(
    @SerialName("id") val id: String = "",
    @SerialName("display_name") val displayName: String = "",
    @SerialName("place_name") val placeName: String? = null,
    @SerialName("locality_name") val localityName: String? = null,
    @SerialName("district_name") val districtName: String? = null,
    @SerialName("district_slug") val districtSlug: String? = null,
    @SerialName("state_name") val stateName: String? = null,
    @SerialName("country_name") val countryName: String? = null,
    @SerialName("postal_code") val postalCode: String? = null,
    @SerialName("lat") val lat: Double? = null,
    @SerialName("lng") val lng: Double? = null,
    @SerialName("popular") val popular: Boolean = false,
)
