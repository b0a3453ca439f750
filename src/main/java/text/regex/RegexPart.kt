/*
 * Holds a regex string with its capturing group count; the first constructor can wrap it in
 * parentheses, which adds one group.
 */
package text.regex

class RegexPart {
    val groupCount: Int
    val pattern: String

    constructor(regexRaw: String, groups: Int = 0, csk: Boolean = false) {
        pattern = if (csk) "($regexRaw)" else regexRaw
        groupCount = if (csk) groups + 1 else groups
    }

    constructor(groupCount: Int, pattern: String) {
        this.groupCount = groupCount
        this.pattern = pattern
    }
}
