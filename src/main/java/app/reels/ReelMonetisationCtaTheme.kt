/*
 * Groups five optional theme values, label, icon, bgColor, borderRadiusDp and socialProof, all
 * null by default. The SerialName annotations give three of them snake_case keys. equals, hashCode
 * and toString each go over all five properties in the same order.
 */
package app.reels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ReelMonetisationCtaTheme(
    val label: ReelTextTheme? = null,
    val icon: ReelIconTheme? = null,
    @SerialName(value = "bg_color") val bgColor: ReelGradientTheme? = null,
    @SerialName(value = "border_radius_dp") val borderRadiusDp: Int? = null,
    @SerialName(value = "social_proof") val socialProof: ReelTextTheme? = null,
    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
                return true
        } else if (other !is ReelMonetisationCtaTheme) {
                return false
        }
        if (this.label != other.label) {
                return false
        }
        if (this.icon != other.icon) {
                return false
        }
        if (this.bgColor != other.bgColor) {
                return false
        }
        if (this.borderRadiusDp != other.borderRadiusDp) {
                return false
        }
        if (this.socialProof != other.socialProof) {
                return false
        }
        return true
    }

    /**
     * Folds the five hashes with factor 31, counting null as 0. With only borderRadiusDp = 8 set,
     * the steps are 0, 0, 0, 8, and then 8*31 = 248.
     */
    override fun hashCode(): Int {
        var result: Int = this.label?.hashCode() ?: 0
        result = result * 31 + (this.icon?.hashCode() ?: 0)
        result = result * 31 + (this.bgColor?.hashCode() ?: 0)
        result = result * 31 + (this.borderRadiusDp?.hashCode() ?: 0)
        result = result * 31 + (this.socialProof?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReelMonetisationCtaTheme(label=" + this.label + ", icon=" + this.icon + ", bgColor=" + this.bgColor + ", borderRadiusDp=" + this.borderRadiusDp + ", socialProof=" + this.socialProof + ")"
    }
    
    companion object
}
