package http

/** The path segments of the root path "/": one empty segment (as ktor's URLBuilder keeps it). */
val ROOT_PATH: List<String> = listOf("")
