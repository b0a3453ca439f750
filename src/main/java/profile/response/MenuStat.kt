/*
 * Menu statistic with three required strings; withValue returns a copy that differs only in value.
 */
package profile.response

import kotlinx.serialization.Serializable

@Serializable
public data class MenuStat(
	public val title: String,
	public val `value`: String,
	public val icon: String,
) {
    /**
     * Returns a copy with [value] replaced.
     */
    public fun withValue(value: String): MenuStat = copy(value = value)

    public companion object
}
