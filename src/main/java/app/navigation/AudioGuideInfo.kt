/*
 * Holds one audio guide's id, language, date stamp and length in milliseconds, with value equality
 * over all four fields, so two instances match only when every field does.
 */
package app.navigation

class AudioGuideInfo(
    val durationMs: Long,
    val id: String,
    val language: String?,
    val date: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioGuideInfo) return false
        if (id != other.id) return false
        if (language != other.language) return false
        if (date != other.date) return false
        return durationMs == other.durationMs
    }

    override fun hashCode(): Int {
        // The hash folds the same four fields that equals compares, multiplying by 31 between
        // steps. A null language contributes 0, so equal objects always hash alike.
        var result = id.hashCode()
        result = result * 31 + (language?.hashCode() ?: 0)
        result = result * 31 + date.hashCode()
        return result * 31 + durationMs.hashCode()
    }

    override fun toString(): String =
        "AudioGuideInfo(id=$id, language=$language, date=$date, durationMs=$durationMs)"
}
