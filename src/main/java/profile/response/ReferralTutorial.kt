/*
 * Tutorial response model with an active flag defaulting to false and two optional URLs, encoded
 * by ReferralTutorialSerializer.
 */
package profile.response

import kotlinx.serialization.Serializable

@Serializable(with = ReferralTutorialSerializer::class)
public data class ReferralTutorial public constructor(
    public val isActive: Boolean = false,
    public val iconUrl: String? = null,
    public val videoUrl: String? = null
)
