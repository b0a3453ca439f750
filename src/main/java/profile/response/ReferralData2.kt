package profile.response

import com.moengage.inapp.internal.engine.o_2

@u90.h
public data class ReferralData(
	public val headerText: String? = null,
	public val tutorial: ReferralTutorial? = null,
	public val inviteCard: ReferralInviteCard? = null,
	public val allowContactsPermissionSheet: ReferralContactsPermissionSheet? = null,
	public val userProperties: List<ReferralContactProperties> = emptyList(),
	public val referralBonus: ReferralBonus? = null,
	public val copiedToClipboardToast: ReferralClipboardToast? = null,
	public val myNetwork: ReferralMyNetwork? = null,
	public val shareCta: ReferralShareCta? = null,
) {
	public companion object {
		@JvmField
		public val lazySerializers: Array<Lazy<Any?>?> = arrayOf<Lazy<Any?>?>(null,
			null, null, null, v70.n_2.a(v70.o_2.PUBLICATION,
			o_2(24)), null, null, null, null)
	}
}
