/*
 * Menu call-to-action model whose text, action_type and action_attr keys are all optional and
 * default to null.
 */
package profile.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
public data class MenuCta(
	public val text: String? = null,
	@SerialName("action_type") public val actionType: String? = null,
	@SerialName("action_attr") public val actionAttr: MenuCtaAttr? = null,
) {
	public companion object
}
