/*
 * Turns a URLBuilder's parts into a URL string, and splits a path string back into segments.
 * appendUrl writes the scheme, then either a short form for mailto, tel, data, file and about, or
 * the authority, path, query and fragment built by buildAuthority and buildEncodedPath. Two
 * composable readers return the typography and padding locals from ThemeLocals.
 */
package net.norvilor

import net.norvilor.ThemeLocals.shapesLocal
import net.norvilor.ThemeLocals.typographyLocal
import androidx.compose.runtime.Composable
import io.ktor.http.URLBuilder
import http.ROOT_PATH
import app.theme.PaddingValues
import app.theme.ThemeMarker

/** Builds the full URL string from the [URLBuilder]'s raw components. */
object UrlStringBuilder {
    fun appendUrl(urlBuilder: URLBuilder, builder: StringBuilder) {


        builder.append(urlBuilder.protocol.name)


        // Schemes matched here return early, so they never get a port, query or fragment; any
        // other name falls through to the authority form.
        when (urlBuilder.protocol.name) {
            "mailto" -> {
                val user = urlBuilder.user
                val password = urlBuilder.password
                val usernamePassword = buildString {
                    if (user != null) {
                        append(user)
                        if (password != null) append(':').append(password)
                        append("@")
                    }
                }

                // User "a", password "b" and host "x" give "mailto:a:b@x"; with no user, only the
                // host follows the colon.
                builder.append(":").append(usernamePassword).append(urlBuilder.host)
                return
            }

            "tel" -> {
                builder.append(":").append(urlBuilder.host)
                return
            }

            "data" -> {
                builder.append(":").append(urlBuilder.host)
                return
            }

            "file" -> {
                val host = urlBuilder.host
                val path = buildEncodedPath(urlBuilder)

                builder.append("://").append(host)
                if (!path.startsWith('/')) builder.append('/')
                builder.append(path)
                return
            }

            "about" -> {
                builder.append(":").append(urlBuilder.host)
                return
            }
        }

        builder.append("://").append(buildAuthority(urlBuilder))

        val encodedPath = buildEncodedPath(urlBuilder)
        val queryParams = urlBuilder.encodedParameters
        val wasQuery = urlBuilder.trailingQuery

        if (encodedPath.isNotBlank() && !encodedPath.startsWith("/")) {
            builder.append('/')
        }
        builder.append(encodedPath)

        // A bare "?" is still written when trailingQuery is set, even with no parameters.
        if (!queryParams.isEmpty() || wasQuery) builder.append("?")
        // Each value becomes its own pair, so key k with values 1 and 2 gives "k=1&k=2", and a key
        // with no values is written alone as "k".
        queryParams.entries().flatMap { (key, values) ->
            if (values.isEmpty()) listOf(key to null)
            else values.map { key to it }
        }.joinTo(builder, "&") { (k, v) -> if (v == null) k else "$k=$v" }


        if (urlBuilder.fragment.isNotEmpty()) {
            builder.append('#')
            builder.append(urlBuilder.fragment)
        }

    }

    fun buildAuthority(urlBuilder: URLBuilder): String {
        val result = StringBuilder()

        val user = urlBuilder.user
        val password = urlBuilder.password

        val usernamePassword = buildString {
            if (user != null) {
                append(user)
                if (password != null) {
                    append(':')
                    append(password)
                }
                append("@")
            }
        }

        result.append(usernamePassword)
        result.append(urlBuilder.host)
        val port = urlBuilder.port
        // Port 0 and the scheme's default port are left out, so http on port 80 gets no ":80".
        if (port != 0 && port != urlBuilder.protocol.defaultPort) {
            result.append(":").append(port.toString())
        }

        return result.toString()
    }


    fun buildEncodedPath(urlBuilder: URLBuilder): String {
        val pathSegments = urlBuilder.encodedPathSegments
        // A single empty segment stands for the root and becomes "/"; segments ["a","b"] join to
        // "a/b", and appendUrl then adds the leading slash.
        return when {
            pathSegments.isEmpty() -> ""
            pathSegments.size == 1 -> {
                return if (pathSegments[0].isEmpty()) "/"
                else pathSegments[0]
            }

            else -> pathSegments.joinToString("/")
        }
    }

    @Composable
    fun readLocalTypography(): ThemeMarker {
        return typographyLocal.current
    }

    @Composable
    fun readLocalShapes(): PaddingValues {
        return shapesLocal.current
    }


    fun setEncodedPath(urlBuilder: URLBuilder, encodedPath: String) {
        if (encodedPath.isBlank()) {
            urlBuilder.pathSegments = emptyList()
            return
        }

        // Splitting keeps empty parts, so "/a/b" gives ["", "a", "b"], which buildEncodedPath
        // joins back into "/a/b".
        val pathSegments = if (encodedPath == "/") ROOT_PATH else encodedPath.split('/').toMutableList()
        urlBuilder.encodedPathSegments = pathSegments
    }
}
