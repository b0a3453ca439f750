package profile.response

import kotlinx.serialization.Serializable

@Serializable
public data class MenuStat(
	public val title: String,
	public val `value`: String,
	public val icon: String,
) {
    public companion object {
        /**
         * Returns a copy with [value] replaced.
         */
        public fun withValue(menuStat: MenuStat, value: String): MenuStat =
            menuStat.copy(value = value)
    }
}
