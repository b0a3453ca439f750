package app.ui6

import pj.c_2
import r50.n_2

object ErrorLogger : n_2 {
    fun logError(tag: String, message: String) {
        val attributes = buildMap { put("tag", tag) }
        val exception = Exception("[$tag] $message")
        // The tag attribute is attached before the exception is recorded, so the report carries
        // it.
        attributes?.forEach { (key, value) ->
            c_2.a().c(key, value)
        }
        c_2.a().b(exception)
    }
    override fun a(message: String) {
        // Messages are discarded.
    }
}
