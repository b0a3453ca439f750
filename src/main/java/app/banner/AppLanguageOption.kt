/*
 * Holds one language choice as a display name, an alternate name and a code.
 */
package app.banner

public data class AppLanguageOption(
    public val altName: String,
    public val name: String,
    public val code: String,
)
