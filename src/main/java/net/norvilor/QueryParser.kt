package net.norvilor

import android.os.Build
import androidx.compose.runtime.Composable
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import app.strings.Res.font as FontRes
import app.strings.bold
import app.strings.medium
import app.strings.regular
import app.strings.semiBold
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import org.jetbrains.compose.resources.Font

object QueryParser {

    /**
     * Parses a query string into parameters. Keys and values are not decoded.
     * At most 1000 pairs are read.
     */
    fun parseQuery(query: String): Parameters {
        if (query.length <= 0) return Parameters.Empty
        val qpb = ParametersBuilder(4)
        var pairStart = 0             // Start index of the current pair.
        var separator = -1           // Index of '=' separator if any.
        var index = -1
        var pairCount = 0             // Only the first 1000 pairs are parsed.


        // While not reaching the end of the query String.
        while (++index <= query.lastIndex) {
            // Stops once 1000 pairs have been read; the rest of the string is ignored.
            if (pairCount == 1000) return qpb.build()

            when (query[index]) {
                '&' -> {
                    // Empty pairs such as "a=1&&b=2" reach parsePair and add nothing because their
                    // trimmed key is empty.
                    parsePair(qpb, query, pairStart, separator, index)
                    pairStart = index + 1
                    // Resets so the next pair's first '=' becomes its separator.
                    separator = -1
                    pairCount++
                }

                '=' -> {
                    // Only take the first '=' as separator between key and value.
                    if (separator == -1) separator = index
                }
            }
        }
        // If we still have some characters pairStart-index they comprise the last pair.
        if (pairCount != 1000) {
            parsePair(qpb, query, pairStart, separator, query.length)
        }
        return qpb.build()
    }

    /**
     * Parses a single key-value pair.
     *
     * Whitespace is trimmed at the pair's boundaries by index, so no trimmed copies are allocated
     * before it is known whether the pair is non-empty.
     *
     * @param idxStart Marks the first char of the pair.
     * @param idxSeparator The separator between key and value (or -1 if the pair does not contain a separator).
     * @param idxEnd Marks the index after the end of the whole pair.
     */
    fun parsePair(qpb: ParametersBuilder, input: String, idxStart: Int, idxSeparator: Int, idxEnd: Int) {
        // A bare key like "flag" is stored with an empty value list, not an empty string.
        if (idxSeparator == -1) {
            // Parameter is without a '='.
            val startTrimmed = findTrimmedStart(idxStart, idxEnd, input)
            val endTrimmed = findTrimmedEnd(startTrimmed, idxEnd, input)
            if (endTrimmed > startTrimmed) {
                val keyTrimmed = input.substring(startTrimmed, endTrimmed)
                qpb.appendAll(keyTrimmed, emptyList())
            }
        } else {
            // Key and value are separated by the '='.
            val keyStartTrimmed = findTrimmedStart(idxStart, idxSeparator, input)
            val keyEndTrimmed = findTrimmedEnd(keyStartTrimmed, idxSeparator, input)
            // Pairs with a blank key, like "=x", are dropped whole.
            if (keyEndTrimmed > keyStartTrimmed) {


                val key = input.substring(keyStartTrimmed, keyEndTrimmed)
                val valueStartTrimmed = findTrimmedStart(idxSeparator + 1, idxEnd, input)
                val valueEndTrimmed = findTrimmedEnd(valueStartTrimmed, idxEnd, input)
                // The value may be empty: "a=" gives key "a" with value "".
                val value = input.substring(valueStartTrimmed, valueEndTrimmed)
                qpb.append(key, value)
            }
        }
    }

    fun findTrimmedStart(idxStart: Int, idxEnd: Int, input: String): Int {
        var idx = idxStart
        while (idx < idxEnd && input[idx].isWhitespace())
            idx++
        return idx
    }

    fun findTrimmedEnd(idxStart: Int, idxEnd: Int, input: String): Int {
        var idx = idxEnd
        // Never moves below idxStart, so the result is at least the trimmed start and the
        // substring is never reversed.
        while (idx > idxStart && input[idx - 1].isWhitespace())
            idx--
        return idx
    }

    // Resource fonts need API 26; older devices get the default family.
    @Composable
    fun createFontFamilies(): FontFamily =
        if (Build.VERSION.SDK_INT >= 26) {
            FontFamily(
                listOf(
                    Font(FontRes.regular, FontWeight.Normal),
                    Font(FontRes.medium, FontWeight.Medium),
                    Font(FontRes.semiBold, FontWeight.SemiBold),
                    Font(FontRes.bold, FontWeight.Bold)
                )
            )
        } else {
            FontFamily.Default
        }
}
