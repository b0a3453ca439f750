package paywall.model

/**
 * items defaults to an empty list, never null.
 */
@u90.h
data class MembershipCardDetailsV0(val items: List<MembershipCardItem> = emptyList()) {
  companion object
}
