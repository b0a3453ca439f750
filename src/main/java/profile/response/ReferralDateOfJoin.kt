package profile.response

@u90.h
public data class ReferralDateOfJoin(
	public val text: String? = null,
) {
	public companion object
}
