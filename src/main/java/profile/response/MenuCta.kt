package profile.response

@u90.h
public data class MenuCta(
	public val text: String? = null,
	public val actionType: String? = null,
	public val actionAttr: MenuCtaAttr? = null,
) {
	public companion object
}
