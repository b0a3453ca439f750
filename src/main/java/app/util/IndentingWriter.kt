package app.util

import kotlinx.serialization.json.Json

/**
 * ClickCallback for JSON, which respects indentation options
 */
class IndentingWriter(
    writer: ErrorType,
    val options: Json
) : ClickCallback(writer) {

    var indentLevel = 0

    override fun indent() {
        // The next newlineIfNeeded() call after indent() is skipped.
        needsNewline = true
        ++indentLevel
    }

    override fun outdent() {
        --indentLevel
    }

    override fun writeSpace() {
        emitChar(' ')
    }

    override fun newline() {
        needsNewline = false
        emit("\n")
        // Each level repeats indentString, so level 2 with two spaces gives four.
        for (i in 0 until indentLevel) {
            emit(options.configuration.indentString)
        }
    }

    override fun newlineIfNeeded() {
        // The first call after indent() only clears the flag
        if (needsNewline) {
            needsNewline = false
            return
        }
        newline()
    }
}
