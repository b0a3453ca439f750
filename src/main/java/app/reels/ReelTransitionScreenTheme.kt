/*
 * Holds optional title and subtitle text themes and an optional continueCta theme, all null by
 * default, and is serialized through ReelTransitionScreenThemeSerializer. equals compares all
 * three properties, and hashCode folds them with factor 31. If only subtitle is set and it hashes
 * to 2, the result is (0*31+2)*31+0 = 62.
 */
package app.reels

import kotlinx.serialization.Serializable

@Serializable(with = ReelTransitionScreenThemeSerializer::class)
class ReelTransitionScreenTheme(
    val title: ReelTextTheme? = null,
    val subtitle: ReelTextTheme? = null,
    val continueCta: ReelContinueCtaTheme? = null,
    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
                return true
        } else if (other !is ReelTransitionScreenTheme) {
                return false
        }
        if (this.title != other.title) {
                return false
        }
        if (this.subtitle != other.subtitle) {
                return false
        }
        if (this.continueCta != other.continueCta) {
                return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result: Int = this.title?.hashCode() ?: 0
        result = result * 31 + (this.subtitle?.hashCode() ?: 0)
        result = result * 31 + (this.continueCta?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReelTransitionScreenTheme(title=" + this.title + ", subtitle=" + this.subtitle + ", continueCta=" + this.continueCta + ")"
    }
    
    companion object
}
