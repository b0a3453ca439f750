/*
 * Combines a theme with an int id into a key whose equality and hash use both fields, so the same
 * theme and id look up the same entry.
 */
package app.vector

import android.content.res.Resources

class ThemeKey(val theme: Resources.Theme, val id: Int) {
    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (other !is ThemeKey) return false
        if (theme != other.theme) return false
        if (id != other.id) return false
        return true
    }
    /**
     * Follows the same 31-multiplier scheme as `equals`, keeping equal keys' hashes equal.
     */
    override fun hashCode(): Int{
        var result = theme.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }
    override fun toString(): String {
        return "Key(theme=$theme, id=$id)"
    }
}
