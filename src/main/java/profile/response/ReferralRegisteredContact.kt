package profile.response

@u90.h
public data class ReferralRegisteredContact(
	public val isSmUser: Boolean? = null,
	public val phoneNumber: String,
	public val properties: ReferralContactProperties? = null,
) {
	public companion object
}
